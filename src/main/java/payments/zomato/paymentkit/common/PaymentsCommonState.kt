package payments.zomato.paymentkit.common

/** State shared across the payment kit. */
object PaymentsCommonState {
    /** Whether Google Pay can pay on this device, as its health check said; null until it answers. */
    @JvmStatic
    var gpayHealthStatus: Boolean? = null
}
