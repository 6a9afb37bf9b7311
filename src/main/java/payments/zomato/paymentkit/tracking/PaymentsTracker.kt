/*
 * Logs an event to Jumbo under payments_tracking, with the four values as a JSON array that keeps
 * nulls: ["a",null,null,null].
 */
package payments.zomato.paymentkit.tracking

import com.google.gson.Gson
import com.library.zomato.jumbo2.Jumbo

object PaymentsTracker {
    @JvmStatic
    fun trackEvent(eventName: String, value1: String?, value2: String?, value3: String?, value4: String?, defaults: Int) =
        Jumbo.logEvent(eventName, "payments_tracking", Gson().toJson(listOf(value1, value2, value3, value4)))
}
