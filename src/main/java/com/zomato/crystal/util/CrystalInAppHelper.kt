package com.zomato.crystal.util

/** The order page's in-app review prompt: whether it has been shown. */
object CrystalInAppHelper {
    @JvmField
    var inAppShown = false
}
