/*
 * Pairs an item id with the highest quantity allowed for it.
 */
package com.library.zomato.ordering.menucart.rv.data

class MenuItemMaxQuantityAllowedPayload(val id: String?, val maxQuantity: Int)
