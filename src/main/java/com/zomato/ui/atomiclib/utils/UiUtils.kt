/*
 * Screen pixel helpers: a view's bottom edge (its on-screen top y plus its height) and the display
 * height.
 */
package com.zomato.ui.atomiclib.utils

import android.content.res.Resources
import android.view.View

object UiUtils {
    @JvmStatic
    fun getBottomOnScreen(view: View) = IntArray(2).also(view::getLocationOnScreen)[1] + view.height

    @JvmStatic
    fun getScreenHeight(): Int = Resources.getSystem().displayMetrics.heightPixels
}
