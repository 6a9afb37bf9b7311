/*
 * Callback that the thank-you screen uses to open a deeplink string.
 */
package com.application.zomato.red.thankyoupage

interface ThankYouActionListener {
    fun openDeeplink(deeplink: String)
}
