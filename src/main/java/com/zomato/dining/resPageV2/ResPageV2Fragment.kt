package com.zomato.dining.resPageV2

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.application.zomato.faq.views.SwitchingClickListener
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.ActionDataHandler
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type35.ImageTextType35Snippet
import com.zomato.ui.lib.organisms.snippets.instructions.v2.view.InstructionsV2View
import com.zomato.ui.atomiclib.utils.button
import com.zomato.ui.atomiclib.utils.column

/** A restaurant's page: its header's button, its top's tag, its instructions and its offer, each with the link the page's link gives it. */
class ResPageV2Fragment : Fragment(), ActionDataHandler, ImageTextType35Snippet.Interaction {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val header = HeaderSnippetType1Data(buttonData(HEADER_BUTTON, HEADER_LINK))
        val top = TopContainer(buttonData(TAG, TAG_LINK))
        return column(context, button(context, header.bottomButton?.text, SwitchingClickListener(8, this, header)),
            button(context, top.bottomTag?.text, SwitchingClickListener(11, this, top)),
            InstructionsV2View(context).apply { setData(buttonData(INSTRUCTIONS, INSTRUCTIONS_LINK)) },
            ImageTextType35Snippet(context, this).apply { setData(buttonData(OFFER, OFFER_LINK)) })
    }

    override fun onV3ImageTextSnippetType35ButtonClicked(clickAction: ActionItemData) = handleActionData(clickAction)

    private fun buttonData(text: String, link: String) = ButtonData(arguments?.getString(text), ActionItemData("deeplink", arguments?.getString(link)))

    override fun handleActionData(actionItemData: ActionItemData?) = resolveClickAction(this, actionItemData, activity)

    companion object {
        const val HEADER_BUTTON = "header_button"
        const val HEADER_LINK = "header_link"
        const val TAG = "tag"
        const val TAG_LINK = "tag_link"
        const val INSTRUCTIONS = "instructions"
        const val INSTRUCTIONS_LINK = "instructions_link"
        const val OFFER = "offer"
        const val OFFER_LINK = "offer_link"

        @JvmStatic
        fun resolveClickAction(fragment: ResPageV2Fragment, clickAction: ActionItemData?, activity: Activity?) {
            if (fragment.isAdded && activity != null) ActionItemResolver.resolve(clickAction, activity)
        }
    }
}
