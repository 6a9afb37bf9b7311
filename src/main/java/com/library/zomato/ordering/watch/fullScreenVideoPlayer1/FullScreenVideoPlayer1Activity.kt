package com.library.zomato.ordering.watch.fullScreenVideoPlayer1

import android.os.Bundle
import android.widget.TextView
import android.widget.VideoView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.application.zomato.R
import com.application.zomato.feedingindia.cartPage.view.CartPageObserver
import com.application.zomato.feedingindia.cartPage.view.ViewClickDispatcher
import com.application.zomato.language.sideProfile.genericFormV2.ClickDispatcher
import com.google.android.exoplayer2.ui.PlayerView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.button
import com.zomato.ui.atomiclib.utils.column
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoAllControlsType1VM

/** A video over the whole screen (its link's "title"): a tap on the player plays or pauses it, its fit button fits the video to the screen, its details open the show's sheet; the close button leaves it as back does. */
class FullScreenVideoPlayer1Activity : FragmentActivity() {
    class PageViewModel(val videoViewModel: VideoAllControlsType1VM?) {
        val fitToScreenLD = MutableLiveData<Void?>()
    }

    var playerView: PlayerView? = null
    var pageViewModel: PageViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val player = PlayerView(this).also { playerView = it }
        val video = VideoView(this).also { player.addView(it) }
        val page = PageViewModel(VideoAllControlsType1VM(video, ZTextView(this))).also { pageViewModel = it }
        player.setOnClickListener(ViewClickDispatcher(this, 18))
        page.fitToScreenLD.observe(this, CartPageObserver(this, 17))
        setContentView(column(this, TextView(this).apply { text = intent.getStringExtra("title") }, player,
            button(this, getString(R.string.video_fit)) { page.fitToScreenLD.value = null },
            button(this, getString(R.string.video_details)) { TvShowDetailBottomSheetFragment().show(supportFragmentManager, "bottomSheetFragmentTag") },
            button(this, getString(R.string.close_button), ClickDispatcher(this, 20))))
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() = handleBackPress()

    fun handleBackPress() = finish()
}
