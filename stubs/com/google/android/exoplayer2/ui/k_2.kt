// Stand-in for ExoPlayer UI's renamed controls (k_2) and time bar animation (r).
package com.google.android.exoplayer2.ui

import android.animation.Animator
import android.content.Context
import android.view.View
import android.widget.FrameLayout

class k_2(context: Context) : FrameLayout(context) {
    fun o() {
        visibility = View.GONE
    }
}

/** The controls' layout: [m] and [n] animate its bars in and out; [i] sets its state (2: all bars shown). */
class r(@JvmField val m: Animator) {
    @JvmField val n: Animator = android.animation.ValueAnimator.ofFloat(1f, 0f)
    var uxState = 0
        private set
    fun i(state: Int) { uxState = state }
}
