package com.zomato.android.zcommons.recyclerview

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** An item of a list whose view is chosen by its [type]. */
interface RecyclerItem : UniversalRvData {
    val type: Int
}
