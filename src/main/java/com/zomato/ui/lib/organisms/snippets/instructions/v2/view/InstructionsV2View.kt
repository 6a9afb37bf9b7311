/*
 * A button showing ButtonData text whose click is wrapped in a SwitchingClickListener.
 * onButtonClicked resolves the button's click action against the view's context.
 */
package com.zomato.ui.lib.organisms.snippets.instructions.v2.view

import android.content.Context
import com.application.zomato.faq.views.SwitchingClickListener
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.button.ButtonData

class InstructionsV2View(context: Context) : ZButton(context) {
    fun setData(button: ButtonData?) {
        text = button?.text
        setOnClickListener(SwitchingClickListener(18, this, button))
    }

    companion object {
        @JvmStatic
        fun onButtonClicked(view: InstructionsV2View?, button: ButtonData?) {
            // A null view returns, since there is no context to resolve with. A null button still
            // reaches ActionItemResolver, with a null action.
            view ?: return
            ActionItemResolver.resolve(button?.clickAction, view.context)
        }
    }
}
