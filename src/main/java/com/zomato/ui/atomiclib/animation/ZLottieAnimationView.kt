/*
 * A LottieAnimationView whose g makes the view visible and then calls b.
 */
package com.zomato.ui.atomiclib.animation

import android.content.Context
import android.util.AttributeSet
import com.airbnb.lottie.LottieAnimationView

class ZLottieAnimationView(context: Context, attrs: AttributeSet? = null) : LottieAnimationView(context, attrs) {
    fun g() {
        visibility = VISIBLE
        b()
    }
}
