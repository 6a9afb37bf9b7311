/*
 * Replaces all of a UniversalAdapter's data with the given rows through setData.
 */
package com.library.zomato.ordering.dine

import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

object DineUtils {
    @JvmStatic
    fun applyRvPayloads(adapter: UniversalAdapter, payload: List<UniversalRvData>) = adapter.setData(payload)
}
