/*
 * Redraws a whole list. The given adapter is used first, otherwise the list's own adapter; with
 * neither, nothing happens.
 */
package com.library.zomato.ordering.menucart.helpers

import androidx.recyclerview.widget.RecyclerView

object MenuCartUIHelper {
    @JvmStatic
    fun refreshRecyclerView(list: RecyclerView?, adapter: RecyclerView.Adapter<*>?) = (adapter ?: list?.adapter)?.notifyDataSetChanged()
}
