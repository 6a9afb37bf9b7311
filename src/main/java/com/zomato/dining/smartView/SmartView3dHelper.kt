/*
 * Starts a Lottie load from a URL unless [lottieCache] already holds that URL, handing the URL and
 * this helper to the listener that receives the loaded composition.
 */
package com.zomato.dining.smartView

import android.content.Context
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieListener
import com.application.zomato.user.drawer.DrawerLottieListener

class SmartView3dHelper(private val context: Context) {
    /**
     * Keyed by URL; this class reads it only to skip loads.
     */
    val lottieCache = HashMap<String, LottieComposition>()

    fun preloadLottie(url: String) {
        if (url in lottieCache) return
        @Suppress("UNCHECKED_CAST")
        LottieCompositionFactory.fromUrl(context, url).addListener(DrawerLottieListener(1, url, this) as LottieListener<LottieComposition>)
    }
}
