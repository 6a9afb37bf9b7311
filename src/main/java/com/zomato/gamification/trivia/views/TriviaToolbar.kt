/*
 * A horizontal row with a left button rebuilt from each ButtonBar and a single right button whose
 * label follows ToolbarData; only the first entry of each icon list is used. Left clicks go
 * through a ClickActionListener bound to this toolbar, and right clicks through a
 * ViewClickDispatcher bound to it.
 */
package com.zomato.gamification.trivia.views

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import com.application.zomato.faq.views.ClickActionListener
import com.application.zomato.feedingindia.cartPage.view.ViewClickDispatcher
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.button

class TriviaToolbar(context: Context) : LinearLayout(context) {
    class ButtonBar(val leftIconArray: List<ButtonData>?)

    class ToolbarData(val rightIconArray: List<ButtonData>?)

    interface Interaction {
        fun onIconClicked(view: View, data: ButtonData?)
    }

    var interaction: Interaction? = null
    private val rightIcon = button(context, null, ViewClickDispatcher(this, 27))
    var toolbarData: ToolbarData? = null
        set(value) {
            field = value
            rightIcon.text = value?.rightIconArray?.firstOrNull()?.text
            // The right button is detached before it is added, so addView never receives a child
            // that already has a parent, and the button always ends up as the last child.
            removeView(rightIcon)
            addView(rightIcon)
        }

    interface ToolbarListener {
        fun onLeftIconClicked(view: View, buttonData: ButtonData?)
    }

    var toolbarListener: ToolbarListener? = null
    var buttonBar: ButtonBar? = null
        set(value) {
            field = value
            // Clearing all children also drops the right button until toolbarData is set again.
            removeAllViews()
            addView(button(context, value?.leftIconArray?.firstOrNull()?.text, ClickActionListener(this, 23)))
        }
}
