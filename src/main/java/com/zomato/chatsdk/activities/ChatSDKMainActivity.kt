package com.zomato.chatsdk.activities

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.library.zomato.commonskit.PageLoader
import com.zomato.chatsdk.chatuikit.snippets.WebViewBubbleSnippet
import com.zomato.chatsdk.viewmodels.ChatSDKMainActivityVM
import com.zomato.ui.atomiclib.utils.column

/** The chat (its link's "conversation_id"): its messages from the API, and the state of its live connection. */
class ChatSDKMainActivity : FragmentActivity() {
    class Page(val messages: List<WebViewBubbleSnippet.BubbleData>?)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val reconnecting = TextView(this).apply { setText(R.string.chat_reconnecting); visibility = View.GONE }
        val status = TextView(this)
        val messages = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        setContentView(column(this, reconnecting, status, messages))
        val viewModel = ViewModelProvider(this).get(ChatSDKMainActivityVM::class.java)
        viewModel.showReconnectingLiveData.observe(this) { reconnecting.visibility = if (it) View.VISIBLE else View.GONE }
        viewModel.connectionMessageLiveData.observe(this) { status.setText(it) }
        PageLoader.load("chat/" + intent.getStringExtra("conversation_id"), Page::class.java) { page ->
            page?.messages?.forEach { messages.addView(WebViewBubbleSnippet(this).apply { setData(it) }) }
        }
    }
}
