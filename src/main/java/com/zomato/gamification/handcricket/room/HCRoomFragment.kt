package com.zomato.gamification.handcricket.room

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.calvizo.calvizoCommonsKit.ui.snippets.orderrefund.ActionDispatchClickListener
import com.library.zomato.commonskit.PageApi
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.action.ActionItemData

class HCRoomFragment : Fragment() {
    var gameButton: ZButton? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ZButton(inflater.context).also { gameButton = it }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        PageApi.fetch("hand_cricket/room", HCRoomState::class.java) { state ->
            val button = gameButton ?: return@fetch
            button.text = state?.centerContainer?.buttonContainer1?.enabledButton?.text
            button.setOnClickListener(state?.let { ActionDispatchClickListener(8, this, it) })
        }
    }

    companion object {
        @JvmStatic
        fun handleClickAction(fragment: HCRoomFragment, action: ActionItemData?) = ActionItemResolver.resolve(action, fragment.requireActivity())
    }
}
