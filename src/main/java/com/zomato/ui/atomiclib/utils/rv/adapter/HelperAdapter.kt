package com.zomato.ui.atomiclib.utils.rv.adapter

object HelperAdapter {
    /** A list's adapter that takes more items at its end. */
    interface ItemAdapter<T> {
        fun addItems(list: List<T>)
    }

    /** Adds [item] at the end of [adapter]'s list. */
    @JvmStatic
    fun <T> addItem(adapter: ItemAdapter<T>, item: T) = adapter.addItems(listOf(item))
}
