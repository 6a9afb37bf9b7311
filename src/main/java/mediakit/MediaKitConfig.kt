package mediakit

import com.library.zomato.jumbo2.Jumbo

/** The media kit's way into the app. */
object MediaKitConfig {
    object Communicator {
        /** The user finished picking media. */
        fun onDoneClicked() = Jumbo.logEvent("media_done_clicked", null, "")
    }

    val communicator = Communicator
}
