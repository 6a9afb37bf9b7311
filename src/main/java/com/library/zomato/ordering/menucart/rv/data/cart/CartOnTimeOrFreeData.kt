package com.library.zomato.ordering.menucart.rv.data.cart

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** The on-time-or-free promise: its [title], the [itemName] given free when late and the [details] of the terms. */
class CartOnTimeOrFreeData(val title: String? = null, val itemName: String? = null, val details: String? = null) : UniversalRvData
