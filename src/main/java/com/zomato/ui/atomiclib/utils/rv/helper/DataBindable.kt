package com.zomato.ui.atomiclib.utils.rv.helper

/** A view that shows the data it is given. */
interface DataBindable<T> {
    fun setData(data: T?)
}
