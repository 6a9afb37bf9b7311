package com.zomato.gamification.handcricket.gameplay

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.application.zomato.user.drawer.DrawerClickListener
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.data.GameButtonDataType1
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The hand cricket game's play screen: its buttons, each running its action when clicked. */
class HCGamePlayFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(inflater.context).apply {
            @Suppress("UNCHECKED_CAST")
            (requireArguments().getSerializable(BUTTONS) as List<GameButtonDataType1>).forEach { button ->
                addView(Button(context).apply {
                    text = button.text
                    setOnClickListener(DrawerClickListener(8, this@HCGamePlayFragment, button))
                })
            }
        }

    fun handleClickAction(clickAction: ActionItemData?) {
        ActionItemResolver.resolve(clickAction, context = requireActivity(), flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER)
    }

    companion object {
        private const val BUTTONS = "buttons"

        fun newInstance(buttons: ArrayList<GameButtonDataType1>) =
            HCGamePlayFragment().apply { arguments = Bundle().apply { putSerializable(BUTTONS, buttons) } }
    }
}
