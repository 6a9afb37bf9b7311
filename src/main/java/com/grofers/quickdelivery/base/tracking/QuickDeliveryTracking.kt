/*
 * Builds product tracking properties. The quantity comes from the argument, not the entry: product
 * 7 with a stored quantity of 2, tracked with 5, records quantity 5.
 */
package com.grofers.quickdelivery.base.tracking

import com.grofers.quickdelivery.service.database.cart.CartItemEntry

enum class AnalyticsEvent(val event: String) {
    BuyMoreProductAdded("Buy More Product Added")
}

object QuickDeliveryTracking {
    @JvmStatic
    fun getProductTrackingMap(product: CartItemEntry, quantity: Int): Map<String, Any?> =
        mapOf("product_id" to product.productId, "name" to product.name, "quantity" to quantity)
}
