/*
 * A button that shows ButtonData text. When the button has a click action, it sets a
 * SwitchingClickListener built from this view and that action.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type35

import android.content.Context
import com.application.zomato.faq.views.SwitchingClickListener
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.button.ButtonData

class ImageTextType35Snippet(context: Context, val interaction: Interaction?) : ZButton(context) {
    interface Interaction {
        fun onV3ImageTextSnippetType35ButtonClicked(clickAction: com.zomato.ui.atomiclib.data.action.ActionItemData)
    }

    fun setData(button: ButtonData?) {
        text = button?.text
        // A missing action passes null, dropping any listener left from an earlier bind.
        setOnClickListener(button?.clickAction?.let { SwitchingClickListener(17, this, it) })
    }
}
