package com.application.zomato.user.drawer.tracking

import com.library.zomato.jumbo2.Jumbo

/** Tracks the drawer's taps. */
object DrawerTracker {
    @JvmStatic
    fun trackBottomButton(text: String) = Jumbo.logEvent("drawer_bottom_button_tap", null, text)
}
