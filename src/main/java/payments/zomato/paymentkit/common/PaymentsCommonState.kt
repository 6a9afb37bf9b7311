/*
 * Process-wide health flag; null means no status has been set yet.
 */
package payments.zomato.paymentkit.common

object PaymentsCommonState {
    @JvmStatic
    var gpayHealthStatus: Boolean? = null
}
