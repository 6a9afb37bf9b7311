package com.library.zomato.ordering.menucart.helpers

import androidx.recyclerview.widget.RecyclerView

object MenuCartUIHelper {
    @JvmStatic
    fun refreshRecyclerView(list: RecyclerView?, adapter: RecyclerView.Adapter<*>?) {
        if (list?.adapter === adapter) adapter?.notifyDataSetChanged()
    }
}
