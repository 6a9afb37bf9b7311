package com.zomato.chatsdk.activities

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.commonskit.PageApi
import com.zomato.chatsdk.chatuikit.rv.viewholders.AudioItemVH
import com.zomato.chatsdk.chatuikit.snippets.ChatSDKNoContentView
import com.zomato.chatsdk.chatuikit.snippets.ExpandableBanner
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.button
import com.zomato.ui.atomiclib.utils.column

/** A support chat from the app's API ("chat"). */
class ChatActivity : FragmentActivity(), AudioItemVH.Interaction, AudioItemVH.ItemInteractionListener, TextInputBottomSheetChatSDKFragment.Listener {
    class ChatPage(val banner: ExpandableBanner.Data?, val audios: List<AudioItemVH.AudioData>?)

    private val status by lazy { ZTextView(this) }
    private var audios = listOf<AudioItemVH.AudioData>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val banner = ExpandableBanner(this)
        val empty = ChatSDKNoContentView(this) { load() }.apply { visibility = View.GONE }
        val list = RecyclerView(this).apply { layoutManager = LinearLayoutManager(context) }
        list.adapter = object : RecyclerView.Adapter<AudioItemVH>() {
            override fun getItemCount() = audios.size
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = AudioItemVH(parent, this@ChatActivity).also { it.itemInteractionListener = this@ChatActivity }
            override fun onBindViewHolder(holder: AudioItemVH, position: Int) = holder.bind(audios[position])
        }
        setContentView(column(this, banner, empty, list, status, button(this, getString(R.string.ticket_reply)) {
            TextInputBottomSheetChatSDKFragment().show(supportFragmentManager, "reply")
        }))
        loadInto = { page ->
            banner.data = page?.banner
            audios = page?.audios.orEmpty()
            list.adapter?.notifyDataSetChanged()
            empty.visibility = if (audios.isEmpty()) View.VISIBLE else View.GONE
        }
        load()
    }

    private var loadInto: (ChatPage?) -> Unit = {}

    private fun load() = PageApi.fetch("chat", ChatPage::class.java) { loadInto(it) }

    override fun onPlayPauseClicked() = status.setText(R.string.chat_playing)

    override fun onAudioItemClicked(data: AudioItemVH.AudioData) = startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(data.url)))

    override fun onTextSubmitted(data: TextInputBottomSheetChatSDKFragment.InputData?) {
        status.text = data?.editableText
    }
}
