/*
 * Shows a horizontal progress bar driven by a ValueAnimator from 0 to 100 over the duration
 * argument. The fragment marks the animation as running once its view is built.
 */
package com.zomato.android.zcommons.zStories

import android.animation.ValueAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.camera.camera2.internal.y2
import androidx.fragment.app.Fragment
import com.application.zomato.activities.ViewClickRouter

class ZStoryFragmentType1 : Fragment() {
    var isUserPaused = false
    var isAnimationRunning = false
    var progressAnimator: ValueAnimator? = null
        private set
    val storyAnimator get() = progressAnimator

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val progress = ProgressBar(inflater.context, null, android.R.attr.progressBarStyleHorizontal).apply { max = 100 }
        progressAnimator = ValueAnimator.ofInt(0, 100).apply {
            // The duration argument is stored as a string. A missing or non-numeric value gives
            // 5000 ms, while "3000" gives 3 seconds.
            duration = arguments?.getString(ARG_DURATION_MS)?.toLongOrNull() ?: 5000L
            addUpdateListener { progress.progress = it.animatedValue as Int }
        }
        // The y2 task is posted only after the animator exists. isAnimationRunning is set to true
        // right after posting, before that task runs.
        progress.post(y2(this, 15))
        isAnimationRunning = true
        progress.setOnClickListener(ViewClickRouter(this, 14))
        return progress
    }

    companion object {
        const val ARG_DURATION_MS = "duration_ms"
    }
}
