/*
 * A failed cart payment's title and message, each null unless given.
 */
package payments.zomato.paymentkit.basePaymentHelper

class CartPaymentFailureData(val title: String? = null, val message: String? = null)
