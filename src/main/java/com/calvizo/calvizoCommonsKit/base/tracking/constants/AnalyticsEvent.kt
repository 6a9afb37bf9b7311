/*
 * Analytics event names kept as compile-time string constants.
 */
package com.calvizo.calvizoCommonsKit.base.tracking.constants

object AnalyticsEvent {
    const val PrintFAQClicked = "Print FAQ Clicked"
}
