package com.zomato.notifications

object NotificationKitUiKit {
    @JvmField
    var tracker: NotificationKitTracker? = null

    @JvmStatic
    fun getTracker() = tracker

    interface NotificationKitTracker
}
