/*
 * Process-wide mutable holder for loosely typed kit state and a cached flag.
 */
package com.zomato.android.locationkit.utils

object LocationKitState {
    var tracker: Any? = null
    var config: Any? = null
    var locationCached = false
}
