package com.zomato.android.zcommons.utils

import com.application.zomato.R

object LottieUtils {
    /** The animation shown while a page loads. */
    @JvmStatic
    fun getLoadingAnimation(): Int = R.raw.loading_animation
}
