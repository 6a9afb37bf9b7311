/*
 * Logs drawer bottom-button taps with the button text; @JvmStatic makes it callable from Java as a
 * static method.
 */
package com.application.zomato.user.drawer.tracking

import com.library.zomato.jumbo2.Jumbo

object DrawerTracker {
    @JvmStatic
    fun trackBottomButton(text: String) = Jumbo.logEvent("drawer_bottom_button_tap", null, text)
}
