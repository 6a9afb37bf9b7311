package com.zomato.chatsdk.activities.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.application.zomato.faq.views.SwitchingClickListener
import com.application.zomato.red.thankyoupage.viewholders.ThankYouClickListener
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.button
import com.zomato.ui.atomiclib.utils.column
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.bindIconData

/** Feedback on a chat message: its icon takes the action it carries. */
class MessageFeedbackFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val icon = requireArguments().getSerializable(ICON) as IconData
        val iconView = ZIconFontTextView(requireContext()).apply {
            bindIconData(icon)
            setOnClickListener(ThankYouClickListener(7, this@MessageFeedbackFragment, icon))
        }
        val feedbackButton = requireArguments().getSerializable(BUTTON) as ButtonData? ?: return iconView
        return column(requireContext(), button(requireContext(), feedbackButton.text, SwitchingClickListener(10, this, feedbackButton)), iconView)
    }

    fun handleClickAction(clickAction: ActionItemData?) {
        ActionItemResolver.resolve(clickAction, requireContext())
    }

    companion object {
        private const val ICON = "icon"
        private const val BUTTON = "button"

        fun newInstance(icon: IconData, button: ButtonData? = null) =
            MessageFeedbackFragment().apply { arguments = Bundle().apply { putSerializable(ICON, icon); putSerializable(BUTTON, button) } }
    }
}
