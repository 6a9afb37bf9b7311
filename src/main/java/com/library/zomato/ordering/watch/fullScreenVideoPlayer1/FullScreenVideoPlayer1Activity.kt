/*
 * Plays a video full screen in a column that holds a title from the "title" extra, an aspect-ratio
 * label, an up-next list, the player and the fit, options, close and share buttons.
 * PlayerViewModel holds what survives recreation: share data and a threshold action fetched from
 * "watch/video", a playlist fetched once and mapped into upNext, player state, and signal LiveData
 * for completion and fit-to-screen. The share button reads the current share URL only when
 * clicked.
 */
package com.library.zomato.ordering.watch.fullScreenVideoPlayer1

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.camera.camera2.internal.p0
import androidx.camera.core.SwitchTask
import androidx.camera.core.m0
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.application.zomato.brandreferral.view.SwitchingObserver
import com.application.zomato.collections.v14.views.ObserverDispatcher
import com.library.zomato.commonskit.PageApi
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.video.ShareData
import com.application.zomato.feedingindia.cartPage.view.CartPageObserver
import com.application.zomato.feedingindia.cartPage.view.ViewClickDispatcher
import com.application.zomato.language.sideProfile.genericFormV2.ClickDispatcher
import com.google.android.exoplayer2.ui.PlayerView
import com.zomato.android.zmediakit.video.view.ZomatoVideoPlayerView
import com.library.zomato.ordering.watch.fullScreenVideoPlayer2.PlaylistData
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.utils.button
import com.zomato.ui.atomiclib.utils.column
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoAllControlsType1VM

class FullScreenVideoPlayer1Activity : FragmentActivity() {
    /**
     * Republishes itself through updates when update is called, so observers receive this same
     * instance. Changing a field alone notifies nobody.
     */
    class PlayerState {
        var aspectRatio = 0f
        var orientation = 0
        val updates = MutableLiveData<PlayerState>()

        fun update() {
            updates.value = this
        }
    }

    class ThresholdAction(val successAction: ActionItemData?)

    class VideoPage(val thresholdAction: ThresholdAction?, val share: ShareData?)

    class PlayerViewModel : ViewModel() {
        var thresholdAction: ThresholdAction? = null
        val shareLD = MutableLiveData<ShareData?>()
        /**
         * Set to null when playback completes. setValue notifies observers even with null, so the
         * set itself is the event.
         */
        val thresholdLD = MutableLiveData<Any?>()
        val state = PlayerState()
        var videoViewModel: VideoAllControlsType1VM? = null
        /**
         * Only ever set to null, so each set acts as a fit-to-screen event.
         */
        val fitToScreenLD = MutableLiveData<Void?>()
        private val playlist = MutableLiveData<Any?>()
        /**
         * Derived from playlist. Transformations.map follows its source only while upNext has
         * active observers.
         */
        val upNext: LiveData<Any?> = Transformations.map(playlist, p0(2))

        /**
         * A fetched playlist becomes Resource.success, and a null result becomes
         * Resource.error(null).
         */
        fun loadPlaylist() = PageApi.fetch("v2/watch/playlist", PlaylistData::class.java) { playlist.value = if (it != null) Resource.success(it) else Resource.error(null) }
    }

    var viewModel: PlayerViewModel? = null
        private set
    val pageViewModel get() = viewModel
    /**
     * Each read builds a new sheet, or returns null while a fragment tagged SHEET_TAG already
     * exists.
     */
    val bottomSheetFragment: DialogFragment? get() = TvShowDetailBottomSheetFragment().takeIf { supportFragmentManager.findFragmentByTag(SHEET_TAG) == null }
    var playerView: PlayerView? = null
    lateinit var ratioView: TextView
        private set
    var shareButton: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // ViewModelProvider returns the same instance after rotation, and the field is a second
        // handle to it.
        val vm = ViewModelProvider(this).get(PlayerViewModel::class.java).also { viewModel = it }
        val player = PlayerView(this).also { playerView = it }
        // The video view is nested in the PlayerView and started immediately. Completion signals
        // thresholdLD, and the video view's own ViewModel is kept on vm.
        vm.videoViewModel = ZomatoVideoPlayerView(this).also { player.addView(it); it.play(); it.viewModel.player?.setOnCompletionListener { vm.thresholdLD.value = null } }.viewModel
        vm.shareLD.observe(this, SwitchingObserver(this, 17))
        vm.thresholdLD.observe(this, ObserverDispatcher(this, 17))
        shareButton = button(this, getString(R.string.feed_share)) {
            // A click before "watch/video" returns shares a null text.
            startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, vm.shareLD.value?.url), null))
        }
        // Fetched on every creation, unlike the playlist.
        PageApi.fetch("watch/video", VideoPage::class.java) { vm.thresholdAction = it?.thresholdAction; vm.shareLD.value = it?.share }
        player.setOnClickListener(ViewClickDispatcher(this, 18))
        vm.fitToScreenLD.observe(this, CartPageObserver(this, 17))
        ratioView = TextView(this)
        val upNext = TextView(this)
        // The cast throws if the mapped value is neither a List nor null. Each item goes on its
        // own line.
        vm.upNext.observe(this) { upNext.text = (it as List<*>?)?.joinToString("\n") }
        // Only on first creation. After recreation the retained ViewModel still holds the
        // playlist.
        if (savedInstanceState == null) vm.loadPlaylist()
        setContentView(column(this, TextView(this).apply { text = intent.getStringExtra("title") }, ratioView, upNext, player,
            button(this, getString(R.string.video_fit)) { vm.fitToScreenLD.value = null },
            button(this, getString(R.string.video_options)) { it.post(SwitchTask(this, 12)) }, button(this, getString(R.string.close_button), ClickDispatcher(this, 20)), shareButton!!))
        // Refreshes the label with the video_ratio format string each time PlayerState.update is
        // called.
        vm.state.updates.observe(this) { ratioView.text = getString(R.string.video_ratio, it.aspectRatio) }
        window.decorView.post(m0(this, 10))
    }

    /**
     * Back always finishes the activity through handleBackPress instead of the default back
     * handling.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() = handleBackPress()

    fun handleBackPress() = finish()

    companion object {
        // bottomSheetFragment looks up this tag so that no second sheet is built.
        const val SHEET_TAG = "bottomSheetFragmentTag"
    }
}
