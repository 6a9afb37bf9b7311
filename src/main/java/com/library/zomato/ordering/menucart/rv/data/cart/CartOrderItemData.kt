/*
 * Wraps one OrderItem as a list row; CartRepository.update builds one per cart item.
 */
package com.library.zomato.ordering.menucart.rv.data.cart

import com.library.zomato.ordering.data.OrderItem
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class CartOrderItemData(val orderItem: OrderItem) : UniversalRvData
