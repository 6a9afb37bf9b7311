/*
 * Implementers supply an integer dataId alongside RecyclerItem's own members.
 */
package com.zomato.ui.android.mvvm.recyclerview

import com.zomato.android.zcommons.recyclerview.RecyclerItem

/** A list item whose data is known by [dataId]. */
interface DataIdRecyclerItem : RecyclerItem {
    val dataId: Int
}
