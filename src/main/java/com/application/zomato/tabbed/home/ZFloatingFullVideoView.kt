/*
 * A frame holding a VideoView wrapped in a BaseVideoViewModel, with a full-screen text label on
 * top. Clicks on the frame go to one dispatcher and clicks on the label go to another.
 */
package com.application.zomato.tabbed.home

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.VideoView
import com.application.zomato.R
import com.application.zomato.faq.views.ClickActionListener
import com.application.zomato.feedingindia.cartPage.view.ActionClickListener
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.BaseVideoViewModel

class ZFloatingFullVideoView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val viewModel: BaseVideoViewModel? = BaseVideoViewModel(VideoView(context).also { addView(it) })

    /**
     * Alias of viewModel; both return the instance created at construction.
     */
    val videoViewModel get() = viewModel

    init {
        setOnClickListener(ClickActionListener(this, 4))
        addView(ZTextView(context).apply { setText(R.string.video_full_screen); setOnClickListener(ActionClickListener(this@ZFloatingFullVideoView, 4)) })
    }
}
