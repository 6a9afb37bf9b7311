/*
 * Namespace for one enum of notification event source types, with two constants.
 */
package com.library.zomato.jumbo2.tables

object NotificationTracking {
    enum class NotificationEventSourceType { TYPE_UNSPECIFIED, NOTIFICATION_PERMISSION_CRYSTAL_SCREEN }
}
