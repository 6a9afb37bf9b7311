/*
 * Wraps a cart order row, but is not itself a list row.
 */
package com.library.zomato.ordering.menucart.rv.data.cart

class CartOrderUpdateItemData(val cartOrderItemData: CartOrderItemData)
