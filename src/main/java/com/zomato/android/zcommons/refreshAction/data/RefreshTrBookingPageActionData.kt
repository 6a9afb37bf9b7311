package com.zomato.android.zcommons.refreshAction.data

/** Asks the table booking page, on the app's bus, to load again. */
class RefreshTrBookingPageActionData(val postBody: String? = null)
