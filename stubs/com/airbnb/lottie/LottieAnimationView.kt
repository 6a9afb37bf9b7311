// Stand-in for Lottie's animation view.
package com.airbnb.lottie

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import org.json.JSONObject

open class LottieAnimationView(context: Context, attrs: AttributeSet? = null) : ImageView(context, attrs) {
    private val lottieDrawable = LottieDrawable().also { setImageDrawable(it) }

    /**
     * Parses the raw resource on the calling thread; Lottie loads it asynchronously.
     */
    fun setAnimation(rawRes: Int) {
        val json = JSONObject(resources.openRawResource(rawRes).bufferedReader().use { it.readText() })
        lottieDrawable.setComposition(LottieComposition(json.getDouble("fr").toFloat(), json.getDouble("ip").toFloat(), json.getDouble("op").toFloat()))
        lottieDrawable.playAnimation()
    }

    fun b() = lottieDrawable.playAnimation()

    fun setAnimationFromUrl(url: String) {
        LottieCompositionFactory.fromUrl(context, url).addListener { lottieDrawable.setComposition(it); lottieDrawable.playAnimation() }
    }
}
