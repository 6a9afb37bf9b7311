/*
 * Open, serializable base carrying an optional map configuration for subclasses.
 */
package com.zomato.android.locationkit.utils

import com.zomato.android.locationkit.data.MapConfig
import java.io.Serializable

open class LocationSearchActivityStarterConfig : Serializable {
    var mapConfig: MapConfig? = null
}
