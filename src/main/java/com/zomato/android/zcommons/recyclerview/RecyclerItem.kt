/*
 * A list row model that adds an integer type to UniversalRvData.
 */
package com.zomato.android.zcommons.recyclerview

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

interface RecyclerItem : UniversalRvData {
    val type: Int
}
