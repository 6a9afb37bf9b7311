package com.zomato.android.zcommons.refreshAction.data

/** Asks the table booking page, on the app's bus under [RefreshTrBookingPageActionData], to load again with [postBody]. */
class RefreshTrBookingPageActionData(val postBody: String? = null)
