/*
 * Keeps events in memory: trackEvent("pay", "a", null) adds ["pay", "a", null].
 */
package payments.zomato.paymentkit.tracking

object PaymentTracker {
    val events = mutableListOf<List<String?>>()

    @JvmStatic
    fun trackEvent(eventName: String, vararg values: String?) {
        events.add(listOf(eventName, *values))
    }
}
