package payments.zomato.paymentkit.basePaymentHelper

/** A failed payment's texts, as shown. */
class PaymentFailureData(val title: String? = null, val message: String? = null, val buttonText: String? = null, val tryAgainText: String? = null)
