package com.zomato.android.locationkit.utils

import java.io.Serializable

/** How the location search screen is started. */
open class LocationSearchActivityStarterConfig : Serializable
