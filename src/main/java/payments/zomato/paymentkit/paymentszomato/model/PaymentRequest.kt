package payments.zomato.paymentkit.paymentszomato.model

import java.io.Serializable

/** A payment's amount and the credits that go towards it. */
class PaymentRequest(val amount: String?, val credits: String?) : Serializable
