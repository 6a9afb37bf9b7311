package com.zomato.ui.atomiclib.utils.rv.adapter

object HelperAdapter {
    interface ItemAdapter<T> {
        fun addItems(list: List<T>)
    }

    @JvmStatic
    fun <T> addItem(adapter: ItemAdapter<T>, item: T) = adapter.addItems(listOf(item))
}
