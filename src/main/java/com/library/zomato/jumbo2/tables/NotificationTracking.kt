package com.library.zomato.jumbo2.tables

/** The notification tracking table's values. */
object NotificationTracking {
    /** Where a notification event came from. */
    enum class NotificationEventSourceType { TYPE_UNSPECIFIED, NOTIFICATION_PERMISSION_CRYSTAL_SCREEN }
}
