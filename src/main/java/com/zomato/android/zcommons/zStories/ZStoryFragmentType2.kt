package com.zomato.android.zcommons.zStories

import android.animation.Animator
import android.animation.ObjectAnimator
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.camera.core.SwitchTask
import androidx.fragment.app.Fragment

/** A story ([TITLE]) under its progress bar, which fills over [STORY_MS] once the story is in front. */
class ZStoryFragmentType2 : Fragment() {
    var storyAnimator: Animator? = null
        private set
    lateinit var progressBar: ProgressBar
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        progressBar = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal).apply { max = 100 }
        storyAnimator = ObjectAnimator.ofInt(progressBar, "progress", 0, 100).setDuration(STORY_MS)
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(progressBar)
            addView(TextView(context).apply { text = arguments?.getString(TITLE) })
        }
    }

    override fun onResume() {
        super.onResume()
        view?.post(SwitchTask(this, 14))
    }

    companion object {
        const val TITLE = "title"
        const val STORY_MS = 5000L
    }
}
