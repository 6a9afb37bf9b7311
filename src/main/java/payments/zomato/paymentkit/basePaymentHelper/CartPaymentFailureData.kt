package payments.zomato.paymentkit.basePaymentHelper

/** Why a cart's payment failed, as shown to the user. */
class CartPaymentFailureData(val title: String? = null, val message: String? = null)
