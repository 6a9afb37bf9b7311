package payments.zomato.paymentkit.basePaymentHelper

/** The outcome of a payment, as its flow hands it back. */
interface PaymentResult
