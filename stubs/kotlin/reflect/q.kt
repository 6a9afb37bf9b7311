// Stand-in for a renamed library internal: the UI kit's click tracking hook.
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

    class ClickTracker {
        val tracked = mutableListOf<Any?>()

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

        fun trackEvent(data: Any?, event: String, extras: Map<String, Any?>) {
            tracked.add(Triple(data, event, extras))
        }

        fun trackSecondaryClick(data: Any?) {
            tracked.add(data)
        }
    }
}
