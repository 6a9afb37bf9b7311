/*
 * An empty-state block with a message and a try-again button stacked vertically. The host's
 * IActionHandlerListener is kept as a field for the bottom button. Because it is a fun interface,
 * a lambda can be passed in, as the chat screen does.
 */
package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.widget.LinearLayout
import com.application.zomato.R
import com.application.zomato.feedingindia.cartPage.view.ActionClickListener
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.button

class ChatSDKNoContentView(context: Context, val iActionHandlerListener: IActionHandlerListener?) : LinearLayout(context) {
    fun interface IActionHandlerListener {
        fun onBottomButtonClicked()
    }

    init {
        orientation = VERTICAL
        addView(ZTextView(context).apply { setText(R.string.chat_empty) })
        addView(button(context, context.getString(R.string.try_again), ActionClickListener(this, 19)))
    }
}
