package com.calvizo.calvizoCommonsKit.base.tracking.helpers

import java.io.Serializable

/** What a widget tells its tracking: its name, and properties of its own. */
class WidgetMeta(val name: String? = null, val customData: Map<String, String>? = null) : Serializable

object CalvizoTrackingHelper {
    /** A widget's tracking properties, for its impression or its click. */
    @JvmStatic
    fun getWidgetTrackingMap(widgetMeta: WidgetMeta, isImpression: Boolean): Map<String, Any?> =
        mapOf("widget_name" to widgetMeta.name, "widget_event" to if (isImpression) "impression" else "click")
}
