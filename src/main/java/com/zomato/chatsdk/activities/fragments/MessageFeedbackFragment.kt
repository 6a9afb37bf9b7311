package com.zomato.chatsdk.activities.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.application.zomato.red.thankyoupage.viewholders.ThankYouClickListener
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.bindIconData

/** Feedback on a chat message: its icon takes the action it carries. */
class MessageFeedbackFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val icon = requireArguments().getSerializable(ICON) as IconData
        return ZIconFontTextView(requireContext()).apply {
            bindIconData(icon)
            setOnClickListener(ThankYouClickListener(7, this@MessageFeedbackFragment, icon))
        }
    }

    fun handleClickAction(clickAction: ActionItemData?) {
        ActionItemResolver.resolve(clickAction, requireContext())
    }

    companion object {
        private const val ICON = "icon"

        fun newInstance(icon: IconData) = MessageFeedbackFragment().apply { arguments = Bundle().apply { putSerializable(ICON, icon) } }
    }
}
