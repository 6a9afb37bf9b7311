package payments.zomato.paymentkit.basePaymentHelper

/** A failed payment as shown: its title and message, the retry button's and the change-method button's texts. */
class PaymentFailureData(val title: String? = null, val message: String? = null, val buttonText: String? = null, val tryAgainText: String? = null)
