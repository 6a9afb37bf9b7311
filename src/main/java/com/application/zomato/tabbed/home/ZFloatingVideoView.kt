package com.application.zomato.tabbed.home

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.application.zomato.R
import com.application.zomato.language.sideProfile.genericFormV2.ClickDispatcher
import com.zomato.ui.lib.organisms.snippets.video.data.VideoData
import com.zomato.zdatakit.interfaces.SimpleCallback

/** The home screen's floating video: a tap plays or pauses it; its close button calls [closeCallback]. */
class ZFloatingVideoView(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    var closeCallback: SimpleCallback? = null
    val playButton = TextView(context).apply { setText(R.string.video_play) }
    var videoData: VideoData? = VideoData(playingListener = { playButton.setText(if (it) R.string.video_pause else R.string.video_play) })

    init {
        addView(playButton)
        addView(TextView(context).apply {
            setText(R.string.video_hide)
            setOnClickListener { closeCallback?.call() }
        })
        playButton.setOnClickListener(ClickDispatcher(this, 4))
    }
}
