package com.application.zomato.app.notifications

import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.NotificationTracking
import com.zomato.notifications.NotificationKitUiKit

object NotificationKitTrackerImpl : NotificationKitUiKit.NotificationKitTracker {
    fun trackPermissionResult(granted: Boolean, source: NotificationTracking.NotificationEventSourceType) =
        Jumbo.logEvent("notification_permission_result", "notification_tracking", """{"granted":$granted,"source":"$source"}""")
}
