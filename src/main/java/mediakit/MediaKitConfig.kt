/*
 * Logs a named event with no extra data when the done action is reported.
 */
package mediakit

import com.library.zomato.jumbo2.Jumbo

object MediaKitConfig {
    object Communicator {
        fun onDoneClicked() = Jumbo.logEvent("media_done_clicked", null, "")
    }

    val communicator = Communicator
}
