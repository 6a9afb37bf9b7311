/*
 * Splits the failure pair and passes its flag and its failure data, in that order, to the
 * fragment's onPaymentFailure.
 */
package com.library.zomato.ordering.menucart.views

import payments.zomato.paymentkit.basePaymentHelper.CartPaymentFailureData

internal class PaymentFailureHandler(private val fragment: BaseCartFragment) : (Pair<Boolean, CartPaymentFailureData>) -> Unit {
    override fun invoke(failure: Pair<Boolean, CartPaymentFailureData>) {
        fragment.onPaymentFailure(failure.first, failure.second)
    }
}
