package payments.zomato.paymentkit.models.Response

import java.io.Serializable

/** The answer to a payment, with its message. */
class MakePaymentResponse(val message: String? = null) : Serializable
