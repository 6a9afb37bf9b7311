package com.zomato.ui.atomiclib.utils.rv.adapter

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

object HelperAdapter {
    interface ItemAdapter<T> {
        fun addItems(list: List<T>)
    }

    @JvmStatic
    fun <T> addItem(adapter: ItemAdapter<T>, item: T) = adapter.addItems(listOf(item))

    @JvmStatic
    fun addAllData(adapter: UniversalAdapter, list: List<UniversalRvData>) = adapter.addItems(list)
}
