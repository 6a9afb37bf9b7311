package com.application.zomato.red.thankyoupage

/** What the gold thank-you page's rows ask of the page. */
interface ThankYouActionListener {
    fun openDeeplink(deeplink: String)
}
