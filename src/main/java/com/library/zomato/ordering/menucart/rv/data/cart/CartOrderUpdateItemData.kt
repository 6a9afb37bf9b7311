package com.library.zomato.ordering.menucart.rv.data.cart

/** A changed cart row. */
class CartOrderUpdateItemData(val cartOrderItemData: CartOrderItemData)
