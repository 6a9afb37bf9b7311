package com.zomato.chatsdk.chatuikit.rv.viewholders

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.faq.views.ClickActionListener
import com.zomato.ui.atomiclib.atom.ZTextView

/** A voice message in the chat; a tap plays or pauses it through [interaction]. */
class AudioItemVH(parent: ViewGroup, val interaction: Interaction?) : RecyclerView.ViewHolder(ZTextView(parent.context)) {
    /** A voice message by its [url]. */
    class AudioData(val url: String?, val title: String?)

    interface Interaction {
        fun onPlayPauseClicked()
    }

    var audioData: AudioData? = null
        private set

    fun bind(data: AudioData?) {
        audioData = data
        (itemView as ZTextView).text = data?.title
        itemView.setOnClickListener(ClickActionListener(this, 22))
    }
}
