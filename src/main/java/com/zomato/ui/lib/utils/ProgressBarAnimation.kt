/*
 * Animates a ProgressBar between two values by linear interpolation at each frame.
 */
package com.zomato.ui.lib.utils

import android.view.animation.Animation
import android.view.animation.Transformation
import android.widget.ProgressBar
import com.application.zomato.npsreview.view.DispatchRunnable

class ProgressBarAnimation(private val progressBar: ProgressBar, private val from: Float, private val to: Float) : Animation() {
    override fun applyTransformation(interpolatedTime: Float, t: Transformation?) {
        // From 20 to 80 at time 0.5 this sets 50; fractions are cut by toInt.
        progressBar.progress = (from + (to - from) * interpolatedTime).toInt()
    }

    fun play(durationMs: Long) {
        // Duration is set before the runnable is posted.
        duration = durationMs
        progressBar.post(DispatchRunnable(7, progressBar, this))
    }
}
