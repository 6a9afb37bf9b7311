// Stand-in for a renamed library internal: the UI kit's click tracking hook, keeping what is tracked.
package kotlin.reflect

object q {
    @JvmField
    var c: Communicator? = Communicator()

    class Communicator {
        private val tracker = ClickTracker()

        fun getActionTracker(): ClickTracker = tracker

        fun getTracker(): ClickTracker = tracker

        fun provideActionTracker(): ClickTracker = tracker
    }

    /** Keeps each tracked click's data, in order. */
    class ClickTracker {
        val tracked = mutableListOf<Any?>()

        /** The extras of each click tracked with them. */
        val extras = mutableListOf<Map<String, Any>?>()

        fun trackClick(data: Any?) {
            tracked.add(data)
        }

        fun trackClick(data: Any?, extras: Map<String, Any>?) {
            trackClick(data)
            this.extras.add(extras)
        }

        fun trackButtonClick(data: Any?) = trackClick(data)

        fun track(data: Any?) = trackClick(data)

        /** An [event] of [data], with its [extras]. */
        fun trackEvent(data: Any?, event: String, extras: Map<String, Any?>) {
            tracked.add(Triple(data, event, extras))
        }

        /** A click's second event, for data tracked twice. */
        fun trackSecondaryClick(data: Any?) {
            tracked.add(data)
        }
    }
}
