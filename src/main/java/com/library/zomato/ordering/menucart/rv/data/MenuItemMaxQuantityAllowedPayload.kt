package com.library.zomato.ordering.menucart.rv.data

/** The most of the dish [id] that one order may hold. */
class MenuItemMaxQuantityAllowedPayload(val id: String?, val maxQuantity: Int)
