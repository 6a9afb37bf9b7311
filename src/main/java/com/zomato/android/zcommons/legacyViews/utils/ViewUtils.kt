/*
 * Sets a view's height on its layout params and reassigns them; a null view is ignored.
 */
package com.zomato.android.zcommons.legacyViews.utils

import android.view.View

object ViewUtils {
    @JvmStatic
    fun setViewHeight(view: View?, height: Int) {
        view ?: return
        view.layoutParams = view.layoutParams.also { it.height = height }
    }
}
