/*
 * Shows a button whose clicks go to ViewClickRouter with this fragment and 15. The story's
 * call-to-action is a deeplink read from the arguments. CtaResolver, set in onAttach, resolves it
 * against the attaching context.
 */
package com.zomato.android.zcommons.zStories

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import com.application.zomato.activities.ViewClickRouter
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.ui.atomiclib.data.action.ActionItemData

class ZStoryFragmentType6 : Fragment() {
    var storyInteraction: StoryInteraction? = null
    /**
     * Rebuilt on every read; null when the cta_deeplink argument is missing.
     */
    val storyData: ZStoryType6Data?
        get() = arguments?.getString(ARG_CTA_DEEPLINK)?.let { ZStoryType6Data(ActionItemData("deeplink", it)) }

    interface StoryInteraction {
        fun onStoryCtaClicked(data: ZStoryType6Data?)
    }

    class CtaResolver(private val context: Context) : StoryInteraction {
        override fun onStoryCtaClicked(data: ZStoryType6Data?) = ActionItemResolver.resolve(data?.ctaAction, context)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Replaced on every attach, so a fragment that attaches again resolves with its new
        // context.
        storyInteraction = CtaResolver(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        Button(inflater.context).apply { setOnClickListener(ViewClickRouter(this@ZStoryFragmentType6, 15)) }

    companion object {
        const val ARG_CTA_DEEPLINK = "cta_deeplink"
    }
}

class ZStoryType6Data(val ctaAction: ActionItemData?)
