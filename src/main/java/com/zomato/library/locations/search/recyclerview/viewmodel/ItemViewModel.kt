/*
 * Base for item view models: it keeps the last bound item, which only setData can change.
 */
package com.zomato.library.locations.search.recyclerview.viewmodel

import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

open class ItemViewModel<T> : DataBindable<T> {
    var item: T? = null
        private set

    override fun setData(data: T?) {
        item = data
    }
}
