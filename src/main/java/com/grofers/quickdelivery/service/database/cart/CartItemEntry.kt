/*
 * Cart entries, and an in-memory cart that keeps one entry per product id.
 */
package com.grofers.quickdelivery.service.database.cart

import androidx.lifecycle.MutableLiveData
import java.io.Serializable

class CartItemEntry(val productId: Int? = null, val quantity: Int? = null, val name: String? = null) : Serializable

class CartRepository {
    val cartItems = MutableLiveData<List<CartItemEntry>>()

    fun setItem(item: CartItemEntry) {
        // Drops any entry with the same productId and appends the new one, so a cart of [A, B]
        // plus a new A becomes [B, A]. Entries with a null id replace each other.
        cartItems.postValue(cartItems.value.orEmpty().filter { it.productId != item.productId } + item)
    }
}
