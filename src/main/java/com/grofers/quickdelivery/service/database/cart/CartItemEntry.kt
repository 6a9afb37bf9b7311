package com.grofers.quickdelivery.service.database.cart

import androidx.lifecycle.MutableLiveData
import java.io.Serializable

/** A product in the cart and how many. */
class CartItemEntry(val productId: Int? = null, val quantity: Int? = null, val name: String? = null) : Serializable

/** The quick delivery cart's products. */
class CartRepository {
    val cartItems = MutableLiveData<List<CartItemEntry>>()

    /** Puts [item] in the cart in place of the same product. */
    fun setItem(item: CartItemEntry) {
        cartItems.postValue(cartItems.value.orEmpty().filter { it.productId != item.productId } + item)
    }
}
