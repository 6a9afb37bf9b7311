package com.zomato.notifications

/** The notification kit's hooks: the tracker the app gives it. */
object NotificationKitUiKit {
    @JvmField
    var tracker: NotificationKitTracker? = null

    @JvmStatic
    fun getTracker() = tracker

    /** Tracks the kit's events. */
    interface NotificationKitTracker
}
