package com.library.zomato.ordering.dine

import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

object DineUtils {
    /** Shows [payload], a tab's rows, in its list. */
    @JvmStatic
    fun applyRvPayloads(adapter: UniversalAdapter, payload: List<UniversalRvData>) = adapter.setData(payload)
}
