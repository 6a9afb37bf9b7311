/*
 * A linear layout holding a VideoView, a play/pause label and a hide label. The VideoData playing
 * listener switches the label text, the controls view model's alpha listener hides the label when
 * the controls fade out completely, and the hide label calls closeCallback.
 */
package com.application.zomato.tabbed.home

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.VideoView
import com.application.zomato.R
import com.application.zomato.feedingindia.cartPage.view.ViewClickDispatcher
import com.application.zomato.language.sideProfile.genericFormV2.ClickDispatcher
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoAllControlsType1VM
import com.zomato.ui.lib.organisms.snippets.video.data.VideoData
import com.zomato.zdatakit.interfaces.SimpleCallback

class ZFloatingVideoView(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    var closeCallback: SimpleCallback? = null
    val playButton = TextView(context).apply { setText(R.string.video_play) }
    /**
     * When the listener reports true the label shows the pause string; otherwise it shows the play
     * string.
     */
    var videoData: VideoData? = VideoData(playingListener = { playButton.setText(if (it) R.string.video_pause else R.string.video_play) })
    val videoAllControlsType1VM: VideoAllControlsType1VM? = VideoAllControlsType1VM(false, VideoView(context).also { addView(it) }).apply {
        setShowControls(true)
        setControlsListener(object : VideoAllControlsType1VM.ControlsListener {
            override fun onAlphaChanged(alpha: Float) {
                // Any alpha above zero, even 0.1, keeps the label visible; only exactly zero hides
                // it, and GONE means it takes no space.
                playButton.visibility = if (alpha > 0f) View.VISIBLE else View.GONE
            }
        })
    }

    init {
        // The label is added after the VideoView, which joined the layout when the property above
        // was initialised, so the video comes first.
        addView(playButton)
        addView(TextView(context).apply {
            setText(R.string.video_hide)
            // Does nothing while closeCallback is null.
            setOnClickListener { closeCallback?.call() }
        })
        playButton.setOnClickListener(ClickDispatcher(this, 4))
        setOnClickListener(ViewClickDispatcher(this, 4))
    }
}
