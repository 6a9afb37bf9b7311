package com.zomato.notifications.permission

import com.library.zomato.jumbo2.tables.NotificationTracking
import java.io.Serializable

/** What the permission popup asks ([title]), and where it was shown from. */
class NotificationPermissionFragmentData(val title: String?, val source: NotificationTracking.NotificationEventSourceType) : Serializable
