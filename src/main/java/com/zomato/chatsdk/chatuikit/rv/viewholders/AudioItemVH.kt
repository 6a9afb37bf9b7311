/*
 * A chat list row for one audio: a title and a play button in a horizontal LinearLayout. The whole
 * row gets its click listener once at creation, while the play button's listener is set again on
 * every bind. interaction and itemInteractionListener are the hooks a host supplies for play
 * clicks and item clicks.
 */
package com.zomato.chatsdk.chatuikit.rv.viewholders

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import android.widget.LinearLayout
import com.application.zomato.R
import com.application.zomato.faq.views.ClickActionListener
import com.application.zomato.feedingindia.cartPage.view.ActionClickListener
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView

class AudioItemVH(parent: ViewGroup, val interaction: Interaction?) : RecyclerView.ViewHolder(LinearLayout(parent.context)) {
    class AudioData(val url: String?, val title: String?)

    interface Interaction {
        fun onPlayPauseClicked()
    }

    interface ItemInteractionListener {
        fun onAudioItemClicked(data: AudioData)
    }

    var audioData: AudioData? = null
        private set
    /**
     * A read-only view of audioData.
     */
    val item get() = audioData
    var itemInteractionListener: ItemInteractionListener? = null
    private val title = ZTextView(parent.context)
    private val play = ZButton(parent.context).apply { setText(R.string.video_play) }

    init {
        (itemView as LinearLayout).apply { addView(title); addView(play) }
        itemView.setOnClickListener(ActionClickListener(this, 18))
    }

    fun bind(data: AudioData?) {
        // Null data is allowed; it clears the title.
        audioData = data
        title.text = data?.title
        play.setOnClickListener(ClickActionListener(this, 22))
    }
}
