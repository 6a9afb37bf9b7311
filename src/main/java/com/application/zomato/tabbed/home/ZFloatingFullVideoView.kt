package com.application.zomato.tabbed.home

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.VideoView
import com.application.zomato.faq.views.ClickActionListener
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.BaseVideoViewModel

/** The home screen's floating video: a tap plays it, or pauses it while it plays. */
class ZFloatingFullVideoView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val viewModel: BaseVideoViewModel? = BaseVideoViewModel(VideoView(context).also { addView(it) })

    init {
        setOnClickListener(ClickActionListener(this, 4))
    }
}
