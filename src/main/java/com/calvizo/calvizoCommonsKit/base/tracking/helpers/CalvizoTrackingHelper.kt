/*
 * Builds analytics maps for widget events from a serializable widget description.
 */
package com.calvizo.calvizoCommonsKit.base.tracking.helpers

import java.io.Serializable

class WidgetMeta(val name: String? = null, val customData: Map<String, String>? = null) : Serializable

object CalvizoTrackingHelper {
    /**
     * customData is left out; isImpression picks "impression" over "click".
     */
    @JvmStatic
    fun getWidgetTrackingMap(widgetMeta: WidgetMeta, isImpression: Boolean): Map<String, Any?> =
        mapOf("widget_name" to widgetMeta.name, "widget_event" to if (isImpression) "impression" else "click")
}
