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

class r(@JvmField val m: Animator)
