package com.zomato.gamification.handcricket.gameplay

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import com.application.zomato.npsreview.view.DispatchRunnable
import com.application.zomato.user.drawer.DrawerClickListener
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.android.zcommons.data.GameButtonDataType1
import com.zomato.ui.atomiclib.data.action.ActionItemData

class HCGamePlayFragment : Fragment() {
    private val handler = Handler(Looper.getMainLooper())

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(inflater.context).apply {
            visibility = View.INVISIBLE
            @Suppress("UNCHECKED_CAST")
            (arguments?.getSerializable(BUTTONS) as? List<GameButtonDataType1>).orEmpty().forEach { button ->
                addView(Button(context).apply {
                    text = button.text
                    setOnClickListener(DrawerClickListener(8, this@HCGamePlayFragment, button))
                })
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        postWhileActive(MATCH_START_DELAY_MS) { view.visibility = View.VISIBLE }
    }

    fun postWhileActive(delayMs: Long, action: () -> Unit) {
        handler.postDelayed(DispatchRunnable(12, this, action), delayMs)
    }

    fun handleClickAction(clickAction: ActionItemData?) {
        ActionItemResolver.resolve(clickAction, requireActivity())
    }

    companion object {
        const val MATCH_START_DELAY_MS = 1000L
        private const val BUTTONS = "buttons"

        fun newInstance(buttons: ArrayList<GameButtonDataType1>) =
            HCGamePlayFragment().apply { arguments = Bundle().apply { putSerializable(BUTTONS, buttons) } }
    }
}
