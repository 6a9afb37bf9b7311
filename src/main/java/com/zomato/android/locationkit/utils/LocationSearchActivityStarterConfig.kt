package com.zomato.android.locationkit.utils

import com.zomato.android.locationkit.data.MapConfig
import java.io.Serializable

/** How the location search screen is started. */
open class LocationSearchActivityStarterConfig : Serializable {
    /** What the map of the confirm screen starts from. */
    var mapConfig: MapConfig? = null
}
