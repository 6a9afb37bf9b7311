// Stand-in for the Facebook SDK's AttributionIdentifiers: the device's advertising id (a), read through its renamed companion (a_2) from the app's settings.
package com.facebook.internal

import android.content.Context

class AttributionIdentifiers(private val advertiserId: String?) {
    fun a() = advertiserId

    object a_2 {
        /**
         * Reads preferences; the SDK asks Google Play services.
         */
        @JvmStatic fun a(context: Context) = AttributionIdentifiers(context.getSharedPreferences("com.facebook.sdk.attributionTracking", Context.MODE_PRIVATE).getString("advertiser_id", null))
    }
}
