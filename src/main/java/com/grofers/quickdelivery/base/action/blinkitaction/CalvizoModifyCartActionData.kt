/*
 * Serializable cart-change action. Its payload's add_item is the entry that ActionManager puts
 * into the cart.
 */
package com.grofers.quickdelivery.base.action.blinkitaction

import com.grofers.quickdelivery.service.database.cart.CartItemEntry
import java.io.Serializable

class CalvizoModifyCartActionData(val payload: Payload? = null) : Serializable {
    class Payload(val add_item: CartItemEntry? = null) : Serializable
}
