package com.library.zomato.ordering.watch.fullScreenVideoPlayer1

import android.os.Bundle
import android.widget.TextView
import android.widget.VideoView
import androidx.camera.core.SwitchTask
import androidx.camera.core.m0
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.application.zomato.feedingindia.cartPage.view.CartPageObserver
import com.application.zomato.feedingindia.cartPage.view.ViewClickDispatcher
import com.application.zomato.language.sideProfile.genericFormV2.ClickDispatcher
import com.google.android.exoplayer2.ui.PlayerView
import com.zomato.ui.atomiclib.utils.button
import com.zomato.ui.atomiclib.utils.column
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoAllControlsType1VM

class FullScreenVideoPlayer1Activity : FragmentActivity() {
    class PlayerState {
        var aspectRatio = 0f
        var orientation = 0
        val updates = MutableLiveData<PlayerState>()

        fun update() {
            updates.value = this
        }
    }

    class PlayerViewModel : ViewModel() {
        val state = PlayerState()
        var videoViewModel: VideoAllControlsType1VM? = null
        val fitToScreenLD = MutableLiveData<Void?>()
    }

    var viewModel: PlayerViewModel? = null
        private set
    val pageViewModel get() = viewModel
    val bottomSheetFragment: DialogFragment? get() = TvShowDetailBottomSheetFragment().takeIf { supportFragmentManager.findFragmentByTag(SHEET_TAG) == null }
    var playerView: PlayerView? = null
    lateinit var ratioView: TextView
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val vm = ViewModelProvider(this).get(PlayerViewModel::class.java).also { viewModel = it }
        val player = PlayerView(this).also { playerView = it }
        vm.videoViewModel = VideoAllControlsType1VM(false, VideoView(this).also { player.addView(it) })
        player.setOnClickListener(ViewClickDispatcher(this, 18))
        vm.fitToScreenLD.observe(this, CartPageObserver(this, 17))
        ratioView = TextView(this)
        setContentView(column(this, TextView(this).apply { text = intent.getStringExtra("title") }, ratioView, player,
            button(this, getString(R.string.video_fit)) { vm.fitToScreenLD.value = null },
            button(this, getString(R.string.video_options)) { it.post(SwitchTask(this, 12)) }, button(this, getString(R.string.close_button), ClickDispatcher(this, 20))))
        vm.state.updates.observe(this) { ratioView.text = getString(R.string.video_ratio, it.aspectRatio) }
        window.decorView.post(m0(this, 10))
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() = handleBackPress()

    fun handleBackPress() = finish()

    companion object {
        const val SHEET_TAG = "bottomSheetFragmentTag"
    }
}
