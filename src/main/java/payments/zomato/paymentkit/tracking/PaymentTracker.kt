package payments.zomato.paymentkit.tracking

/** The payment kit's tracking; it keeps each event (its name and values), in order. */
object PaymentTracker {
    val events = mutableListOf<List<String?>>()

    @JvmStatic
    fun trackEvent(eventName: String, vararg values: String?) {
        events.add(listOf(eventName, *values))
    }
}
