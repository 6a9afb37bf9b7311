/*
 * Builds a child layout animation: each child slides up 100 px or fades in over 300 ms, the next
 * starting 30 ms later.
 */
package com.zomato.ui.lib.utils

import android.view.animation.AlphaAnimation
import android.view.animation.LayoutAnimationController
import android.view.animation.TranslateAnimation

object ZLayoutAnimationUtils {
    @JvmStatic
    fun getLayoutAnimation(fromBottom: Boolean) = LayoutAnimationController(
        if (fromBottom) TranslateAnimation(0f, 0f, 100f, 0f).apply { duration = 300 } else AlphaAnimation(0f, 1f).apply { duration = 300 }, 0.1f
    )
}
