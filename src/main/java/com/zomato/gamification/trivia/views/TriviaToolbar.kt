package com.zomato.gamification.trivia.views

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import com.application.zomato.faq.views.ClickActionListener
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.button

/** The trivia game's toolbar: its left icon gives [toolbarListener] the second left icon's data. */
class TriviaToolbar(context: Context) : LinearLayout(context) {
    class ButtonBar(val leftIconArray: List<ButtonData>?)

    interface ToolbarListener {
        fun onLeftIconClicked(view: View, buttonData: ButtonData?)
    }

    var toolbarListener: ToolbarListener? = null
    var buttonBar: ButtonBar? = null
        set(value) {
            field = value
            removeAllViews()
            addView(button(context, value?.leftIconArray?.firstOrNull()?.text, ClickActionListener(this, 23)))
        }
}
