package com.application.zomato.tabbed.home

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.VideoView
import com.application.zomato.R
import com.application.zomato.feedingindia.cartPage.view.ViewClickDispatcher
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoAllControlsType1VM

/** The home screen's floating video with its controls: a tap shows or hides them. */
class ZFloatingVideoView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val controls = ZTextView(context).apply { setText(R.string.video_controls); visibility = View.GONE }
    val videoAllControlsType1VM: VideoAllControlsType1VM? = VideoAllControlsType1VM(VideoView(context).also { addView(it) }, controls)

    init {
        addView(controls)
        setOnClickListener(ViewClickDispatcher(this, 4))
    }
}
