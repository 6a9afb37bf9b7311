package com.zomato.android.zcommons.zStories

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.calvizo.calvizoCommonsKit.ui.snippets.typeFaqCard.TypeFaqCardClickListener
import com.library.zomato.commonskit.PageApi
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.zStories.data.ZStoryType2Data
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** A story page: a background, the app's logo, a title, a subtitle and a button that takes the story's action. */
class ZStoryFragmentType2 : Fragment() {
    val pageName = "story"
    var screenshotContainer: ViewGroup? = null
    var backgroundView: View? = null
    var logoView: View? = null
    var titleView: ZTextView? = null
    var subtitleView: ZTextView? = null
    var buttonView: ZButton? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        backgroundView = View(context).apply { setBackgroundColor(Color.rgb(203, 32, 45)) }
        logoView = ImageView(context).apply { setImageResource(android.R.drawable.star_big_on) }
        titleView = ZTextView(context)
        subtitleView = ZTextView(context)
        buttonView = ZButton(context)
        val content = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            listOf(logoView, titleView, subtitleView, buttonView).forEach(::addView)
        }
        return FrameLayout(context).apply {
            addView(backgroundView)
            addView(content)
            screenshotContainer = this
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        PageApi.fetch("story", ZStoryType2Data::class.java) { story ->
            val button = buttonView ?: return@fetch
            titleView?.text = story?.title
            subtitleView?.text = story?.subtitle
            button.text = story?.bottomContainer?.text
            button.setOnClickListener(story?.let { TypeFaqCardClickListener(10, this, it) })
        }
    }

    fun resolveClickAction(action: ActionItemData?, flowType: FLOW_TYPE, extra: Any?) = ActionItemResolver.resolve(action, requireActivity())
}
