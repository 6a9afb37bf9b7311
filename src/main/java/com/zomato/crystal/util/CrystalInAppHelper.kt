/*
 * A process-wide flag recording whether the in-app has been shown.
 */
package com.zomato.crystal.util

object CrystalInAppHelper {
    @JvmField
    var inAppShown = false
}
