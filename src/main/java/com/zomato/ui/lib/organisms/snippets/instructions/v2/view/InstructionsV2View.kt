package com.zomato.ui.lib.organisms.snippets.instructions.v2.view

import android.content.Context
import com.application.zomato.faq.views.SwitchingClickListener
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.button.ButtonData

/** Instructions with a button that takes its action. */
class InstructionsV2View(context: Context) : ZButton(context) {
    fun setData(button: ButtonData?) {
        text = button?.text
        setOnClickListener(SwitchingClickListener(18, this, button))
    }

    companion object {
        /** Without a view there is nothing to act from. */
        @JvmStatic
        fun onButtonClicked(view: InstructionsV2View?, button: ButtonData?) {
            view ?: return
            ActionItemResolver.resolve(button?.clickAction, view.context)
        }
    }
}
