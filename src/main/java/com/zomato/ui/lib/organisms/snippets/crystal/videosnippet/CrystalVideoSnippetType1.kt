/*
 * Shows video controls on a frame and links them to a VideoAllControlsType1VM. The view is the
 * model's ControlsListener, so alpha changes from the model reach controlsView, which starts fully
 * transparent. A click goes through a ViewClickRouter. onVideoClicked shows the controls,
 * refreshes them, then posts a task on the view's queue to run after CONTROLS_HIDE_DELAY_MS.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.videosnippet

import android.content.Context
import android.widget.FrameLayout
import android.widget.TextView
import androidx.camera.camera2.internal.y2
import androidx.room.s
import com.application.zomato.R
import com.application.zomato.activities.ViewClickRouter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoAllControlsType1VM

class CrystalVideoSnippetType1(context: Context) : FrameLayout(context), DataBindable<CrystalVideoSnippetDataType1>,
    VideoAllControlsType1VM.ControlsListener {
    val controlsView = TextView(context).apply { setText(R.string.video_controls) }
    val controlsVM = VideoAllControlsType1VM(true).also { it.setControlsListener(this) }

    init {
        addView(controlsView)
        controlsView.alpha = 0f
        setOnClickListener(ViewClickRouter(this, 29))
    }

    override fun setData(data: CrystalVideoSnippetDataType1?) {
        // The url is kept as contentDescription; null data clears it.
        contentDescription = data?.url
        post(y2(this, 18))
    }

    /**
     * Playing shows the pause label and stopped shows the play label.
     */
    fun updateVideoState(isPlaying: Boolean, isMuted: Boolean) {
        controlsView.setText(if (isPlaying) R.string.video_pause else R.string.video_play)
        // The muted state is carried as isSelected, not as text.
        controlsView.isSelected = isMuted
    }

    override fun onAlphaChanged(alpha: Float) {
        controlsView.alpha = alpha
    }

    companion object {
        const val CONTROLS_HIDE_DELAY_MS = 3000L

        @JvmStatic
        fun onVideoClicked(snippet: CrystalVideoSnippetType1) {
            snippet.controlsVM.setShowControls(true)
            snippet.controlsVM.refreshControls()
            snippet.postDelayed(s(snippet.controlsVM, 17), CONTROLS_HIDE_DELAY_MS)
        }
    }
}

class CrystalVideoSnippetDataType1(val url: String? = null) : UniversalRvData
