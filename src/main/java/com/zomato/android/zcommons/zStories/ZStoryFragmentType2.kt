/*
 * Builds a story page in code: a red background behind a column holding a progress bar, logo,
 * title, subtitle and button, all inside a frame kept as screenshotContainer. Once the view
 * exists, it fetches the story page as ZStoryType2Data and fills in the texts and the button
 * click. On every resume it posts a SwitchTask with this fragment and 14.
 */
package com.zomato.android.zcommons.zStories

import android.animation.Animator
import android.animation.ObjectAnimator
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.camera.core.SwitchTask
import androidx.fragment.app.Fragment
import com.calvizo.calvizoCommonsKit.ui.snippets.typeFaqCard.TypeFaqCardClickListener
import com.library.zomato.commonskit.PageApi
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.zStories.data.ZStoryType2Data
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData

class ZStoryFragmentType2 : Fragment() {
    val pageName = "story"
    var screenshotContainer: ViewGroup? = null
    var backgroundView: View? = null
    var logoView: View? = null
    var titleView: ZTextView? = null
    var subtitleView: ZTextView? = null
    var buttonView: ZButton? = null
    /**
     * Set in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var progressBar: ProgressBar
        private set
    var storyAnimator: Animator? = null
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        backgroundView = View(context).apply { setBackgroundColor(Color.rgb(203, 32, 45)) }
        logoView = ImageView(context).apply { setImageResource(android.R.drawable.star_big_on) }
        titleView = ZTextView(context)
        subtitleView = ZTextView(context)
        buttonView = ZButton(context)
        progressBar = ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal).apply { max = 100 }
        // Animates the bar's progress property from 0 to 100 over STORY_MS (5000 ms), which is one
        // step every 50 ms.
        storyAnimator = ObjectAnimator.ofInt(progressBar, "progress", 0, 100).setDuration(STORY_MS)
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            listOf(progressBar, logoView, titleView, subtitleView, buttonView).forEach(::addView)
        }
        return FrameLayout(context).apply {
            addView(backgroundView)
            addView(content)
            // screenshotContainer refers to the outer frame, so it covers the background and the
            // content together.
            screenshotContainer = this
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        PageApi.fetch("story", ZStoryType2Data::class.java) { story ->
            val button = buttonView ?: return@fetch
            titleView?.text = story?.title
            subtitleView?.text = story?.subtitle
            button.text = story?.bottomContainer?.text
            // The listener receives 10, this fragment and the fetched story.
            button.setOnClickListener(story?.let { TypeFaqCardClickListener(10, this, it) })
        }
    }

    override fun onResume() {
        super.onResume()
        // Posted on every resume, not just the first, so the task runs again whenever the page
        // returns.
        view?.post(SwitchTask(this, 14))
    }

    /**
     * Resolves against the host activity; flowType and extra do not change the result.
     */
    fun resolveClickAction(action: ActionItemData?, flowType: FLOW_TYPE, extra: Any?) = ActionItemResolver.resolve(action, requireActivity())

    companion object {
        const val STORY_MS = 5000L
    }
}
