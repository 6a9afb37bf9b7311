package com.calvizo.calvizoCommonsKit.base.tracking.constants

/** The names of the kit's analytics events. */
object AnalyticsEvent {
    const val PrintFAQClicked = "Print FAQ Clicked"
}
