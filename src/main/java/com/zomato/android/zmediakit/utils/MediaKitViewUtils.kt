/*
 * Static helper, callable from Java, that sets a view's visibility value.
 */
package com.zomato.android.zmediakit.utils

import android.view.View

object MediaKitViewUtils {
    @JvmStatic
    fun setVisibility(view: View, visibility: Int) {
        view.visibility = visibility
    }
}
