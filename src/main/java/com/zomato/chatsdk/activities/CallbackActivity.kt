/*
 * Shows two buttons: a restart button, and an agent button that stacks a ParticipantInfoFragment
 * over the content with a back-stack entry, so Back removes it. dialogData builds dialog contents
 * from the TITLE and RESTART_LINK extras.
 */
package com.zomato.chatsdk.activities

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.application.zomato.R
import com.application.zomato.faq.views.ClickActionListener
import com.zomato.chatsdk.activities.fragments.ParticipantInfoFragment
import com.zomato.chatsdk.chatuikit.data.ChatSDKDialogViewData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.button
import com.zomato.ui.atomiclib.utils.column

class CallbackActivity : AppCompatActivity() {
    /**
     * Null when there is no TITLE extra. The restart button carries a deeplink action built from
     * RESTART_LINK, and the cancel button has no action. The final false marks the dialog as
     * non-blocking, so ChatSDKDialogFragment lets the user cancel it.
     */
    val dialogData: ChatSDKDialogViewData? get() = intent.getStringExtra(TITLE)?.let {
        ChatSDKDialogViewData(null, TextData(it), null, ButtonData(getString(R.string.callback_restart), ActionItemData("deeplink", intent.getStringExtra(RESTART_LINK))),
            ButtonData(getString(R.string.callback_cancel)), false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(column(this, button(this, getString(R.string.callback_restart), ClickActionListener(this, 20)),
            button(this, getString(R.string.callback_agent)) {
                supportFragmentManager.beginTransaction().add(android.R.id.content, ParticipantInfoFragment()).addToBackStack(null).commit()
            }))
    }

    companion object {
        const val TITLE = "title"
        const val RESTART_LINK = "restart_link"
    }
}
