/*
 * A reply button and a hidden text field stacked vertically. showInputField swaps which of the two
 * is visible.
 */
package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import com.application.zomato.R
import com.application.zomato.activities.ViewClickRouter

class TicketInputSnippet(context: Context) : LinearLayout(context) {
    val replyButton = Button(context).apply { setText(R.string.ticket_reply) }
    val inputField = EditText(context).apply { visibility = View.GONE }

    init {
        orientation = VERTICAL
        addView(replyButton)
        addView(inputField)
        replyButton.setOnClickListener(ViewClickRouter(this, 16))
    }

    /**
     * After each call exactly one of the two views is visible: true shows the field and moves
     * focus to it, and false hides the field and brings back the button.
     */
    fun showInputField(show: Boolean) {
        inputField.visibility = if (show) View.VISIBLE else View.GONE
        replyButton.visibility = if (show) View.GONE else View.VISIBLE
        if (show) inputField.requestFocus()
    }
}
