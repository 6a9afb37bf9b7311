// Stand-in for the Amazon Pay SDK's entry point: the custom tab the app set for its browsing.
package com.amazon.apay.hardened.external

import android.content.Intent

object AmazonPayManager {
    @JvmStatic
    var customTabsIntent: Intent? = null
}
