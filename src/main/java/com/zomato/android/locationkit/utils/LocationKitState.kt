package com.zomato.android.locationkit.utils

/** The location kit's state: the tracker and config the app set, and whether a location is cached. */
object LocationKitState {
    /** Hears the kit's events (null: nothing is tracked). */
    var tracker: Any? = null
    /** The kit's config, set once the app hands over its communicator. */
    var config: Any? = null
    var locationCached = false
}
