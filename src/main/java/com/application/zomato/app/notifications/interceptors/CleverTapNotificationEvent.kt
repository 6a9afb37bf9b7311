/*
 * Holds a campaign's id, type, image key and channel-active flag; only the type is non-null.
 */
package com.application.zomato.app.notifications.interceptors

data class CleverTapNotificationEvent(
    val campaignId: String?,
    val campaignType: String,
    val campaignImageKey: String?,
    val isNotificationChannelActive: Boolean
)
