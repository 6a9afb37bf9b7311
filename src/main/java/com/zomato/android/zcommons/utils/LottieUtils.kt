/*
 * Gives Java and Kotlin callers one raw resource id for the loading animation.
 */
package com.zomato.android.zcommons.utils

import com.application.zomato.R

object LottieUtils {
    @JvmStatic
    fun getLoadingAnimation(): Int = R.raw.loading_animation
}
