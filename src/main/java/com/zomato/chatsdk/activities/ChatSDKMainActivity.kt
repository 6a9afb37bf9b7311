/*
 * Runs the chat screen as one column: a reconnecting notice, an expandable banner, page bubbles,
 * an empty state, an audio list, a status line, the message list, a type-message button and a
 * ticket input. The load lambda fetches the "chat" page, fills the banner, audios and bubbles, and
 * posts ZMqttEvent values on the app bus, comparing each result with the previous one kept in
 * connected. Typed text arrives through TextInputBottomSheetChatSDKFragment's Listener and is
 * appended to messages, which the chat adapter reads. That input dialog is declared after the
 * activity.
 */
package com.zomato.chatsdk.activities

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.feedingindia.cartPage.view.ViewClickDispatcher
import com.application.zomato.language.sideProfile.genericFormV2.ClickDispatcher
import com.library.zomato.commonskit.PageApi
import com.application.zomato.routers.FragmentHostActivity
import com.zomato.chatsdk.activities.fragments.ReadReceiptsFragment
import com.zomato.chatsdk.chatuikit.chatwindow.ChatWindow
import com.zomato.chatsdk.chatuikit.rv.viewholders.AudioItemVH
import com.zomato.chatsdk.chatuikit.snippets.ChatSDKNoContentView
import com.zomato.chatsdk.chatuikit.snippets.ExpandableBanner
import com.zomato.chatsdk.chatuikit.snippets.TicketInputSnippet
import com.zomato.chatsdk.chatuikit.rv.viewholders.ChatViewHolder
import com.zomato.chatsdk.chatuikit.snippets.WebViewBubbleSnippet
import com.zomato.chatsdk.viewmodels.ChatSDKMainActivityVM
import com.zomato.chatsdk.chatcorekit.mqtt.ZMqttEvent
import com.zomato.commons.events.AppEventBus
import com.zomato.commons.events.BusEvent
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.ui.atomiclib.utils.button
import com.zomato.ui.atomiclib.utils.column

class ChatSDKMainActivity : AppCompatActivity(), TextInputBottomSheetChatSDKFragment.Listener, ChatViewHolder.Interaction, AudioItemVH.Interaction, AudioItemVH.ItemInteractionListener, ActionInputBottomSheetFragmentType1.Listener {
    class ChatPage(val banner: ExpandableBanner.Data?, val audios: List<AudioItemVH.AudioData>?, val messages: List<WebViewBubbleSnippet.BubbleData>?)

    /**
     * Messages sent from this screen, oldest first. The chat adapter reads this list directly, so
     * each append needs an insert notice on chatWindow.
     */
    val messages = mutableListOf<String>()
    private var audios = listOf<AudioItemVH.AudioData>()
    private val status by lazy { ZTextView(this) }
    /**
     * The retry callback calls load through the property, so it runs the fetch assigned in
     * onCreate and not the initial no-op.
     */
    private val empty by lazy { ChatSDKNoContentView(this) { load() } }
    private val audioAdapter = object : RecyclerView.Adapter<AudioItemVH>() {
        override fun getItemCount() = audios.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = AudioItemVH(parent, this@ChatSDKMainActivity).also { it.itemInteractionListener = this@ChatSDKMainActivity }

        override fun onBindViewHolder(holder: AudioItemVH, position: Int) = holder.bind(audios[position])
    }
    private val adapter = object : RecyclerView.Adapter<ChatViewHolder>() {
        override fun getItemCount() = messages.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ChatViewHolder(parent, this@ChatSDKMainActivity)

        override fun onBindViewHolder(holder: ChatViewHolder, position: Int) = holder.bind(messages[position])
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reading the lazy chatWindow here builds it, with the chat adapter created at
        // construction already attached.
        val list = chatWindow
        val banner = ExpandableBanner(this)
        val audioList = RecyclerView(this).apply { layoutManager = LinearLayoutManager(context); adapter = audioAdapter }
        val reconnecting = ZTextView(this).apply { setText(R.string.chat_reconnecting); visibility = View.GONE }
        val bubbles = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        val viewModel = ViewModelProvider(this).get(ChatSDKMainActivityVM::class.java)
        viewModel.showReconnectingLiveData.observe(this) { reconnecting.visibility = if (it) View.VISIBLE else View.GONE }
        viewModel.connectionMessageLiveData.observe(this) { status.setText(it) }
        setContentView(column(this, reconnecting, banner, bubbles, empty, audioList, status, list, button(this, getString(R.string.type_message)) { TextInputBottomSheetChatSDKFragment().show(supportFragmentManager, null) }, TicketInputSnippet(this)))
        // Only on first creation, an EXTRA_ARGS bundle, when present, becomes the arguments of an
        // action-input dialog, so it must carry that dialog's button list. This activity
        // implements that dialog's Listener, so the dialog picks the activity up on attach.
        intent.getBundleExtra(FragmentHostActivity.EXTRA_ARGS)?.takeIf { savedInstanceState == null }?.let { ActionInputBottomSheetFragmentType1().apply { arguments = it }.show(supportFragmentManager, null) }
        load = {
            PageApi.fetch("chat", ChatPage::class.java) { page ->
                val loaded = page != null
                // A null page counts as a failed load. Success publishes Connected. A failure
                // right after a success publishes Disconnected. A failure before any success, or
                // after an earlier failure, publishes ConnectFailed.
                AppEventBus.publish(BusEvent(ZMqttEvent::class.java, if (loaded) ZMqttEvent.Connected else if (connected) ZMqttEvent.Disconnected else ZMqttEvent.ConnectFailed))
                // StatusChanged is published only when the result flips. Starting from false, a
                // first success sends StatusChanged(true, true), a second success sends nothing,
                // and a later failure sends StatusChanged(false, true).
                if (loaded != connected) AppEventBus.publish(BusEvent(ZMqttEvent::class.java, ZMqttEvent.StatusChanged(loaded, true)))
                connected = loaded
                // Setting the banner's data collapses it and shows only the title.
                banner.data = page?.banner
                audios = page?.audios.orEmpty()
                audioAdapter.notifyDataSetChanged()
                page?.messages?.forEach { bubbles.addView(WebViewBubbleSnippet(this).apply { setData(it) }) }
                // The empty state depends only on audios and on messages sent here; page bubbles
                // do not hide it.
                empty.visibility = if (audios.isEmpty() && messages.isEmpty()) View.VISIBLE else View.GONE
            }
        }
        load()
    }

    private var load: () -> Unit = {}
    /**
     * Result of the last load, false before any load has finished; it decides which events load
     * publishes.
     */
    private var connected = false
    private val chatWindow by lazy { ChatWindow(this).apply { adapter = this@ChatSDKMainActivity.adapter } }

    override fun onPlayPauseClicked() = status.setText(R.string.chat_playing)

    override fun onAudioItemClicked(data: AudioItemVH.AudioData) = startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(data.url)))

    override fun onTextSubmitted(data: TextInputBottomSheetChatSDKFragment.InputData?) {
        val text = data?.editableText
        // Null or blank input is ignored, so no empty message is ever added.
        if (text.isNullOrBlank()) return
        messages += text
        empty.visibility = View.GONE
        // After a single append, addMessages(1) reports an insert at itemCount minus one: with 3
        // messages now in the list, the new row is at index 2.
        chatWindow.addMessages(1)
    }

    override fun onActionInputResult(result: ActionItemData?) = ActionItemResolver.resolve(result, this)

    override fun onItemClicked() {
        // The transaction passed to show carries a back-stack entry, so Back dismisses the sheet
        // by popping that entry.
        ReadReceiptsFragment().show(supportFragmentManager.beginTransaction().addToBackStack(null), null)
    }
}

/**
 * A dialog with a text field, a send button and a close button; typed text is meant to reach the
 * host through Listener.
 */
class TextInputBottomSheetChatSDKFragment : DialogFragment() {
    class InputData(var editableText: String? = null)

    interface Listener {
        fun onTextSubmitted(data: InputData?)
    }

    var listener: Listener? = null
    var editText: EditText? = null
    val inputData: InputData? = InputData()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A listener set before attach takes priority; otherwise the host is used if it implements
        // Listener, as ChatSDKMainActivity does.
        listener = listener ?: context as? Listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        editText = EditText(inflater.context)
        val send = button(inflater.context, getString(R.string.send_message), ViewClickDispatcher(this, 25))
        return column(inflater.context, editText!!, send, button(inflater.context, getString(R.string.close_button), ClickDispatcher(this, 27)))
    }
}
