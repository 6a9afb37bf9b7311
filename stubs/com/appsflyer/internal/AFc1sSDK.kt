// Stand-in for AppsFlyer's renamed internal: c sends its queued launch report.
package com.appsflyer.internal

class AFc1sSDK {
    val queued = ArrayList<String>()
    val sent = ArrayList<String>()

    companion object {
        @JvmStatic fun c(sdk: AFc1sSDK) { sdk.sent += sdk.queued; sdk.queued.clear() }
    }
}
