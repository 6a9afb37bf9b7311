package com.library.zomato.ordering.watch.fullScreenVideoPlayer1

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
import com.application.zomato.language.sideProfile.genericFormV2.ClickDispatcher
import com.library.zomato.commonskit.PageApi
import com.library.zomato.ordering.watch.fullScreenVideoPlayer2.PlaylistData
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.utils.button
import com.zomato.ui.atomiclib.utils.column

/** A video over the whole screen (its link's "title"), sized to the screen's ratio once laid out, and the playlist's videos up next; its options open in a sheet; the close button leaves it as back does. */
class FullScreenVideoPlayer1Activity : FragmentActivity() {
    /** The player's state: the screen's width over its height (status bar left out) and orientation, told on [update]. */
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
        private val playlist = MutableLiveData<Any?>()
        /** The videos up next: the playlist's, once it has loaded. */
        val upNext: LiveData<Any?> = Transformations.map(playlist, p0(2))

        fun loadPlaylist() = PageApi.fetch("v2/watch/playlist", PlaylistData::class.java) { playlist.value = if (it != null) Resource.success(it) else Resource.error(null) }
    }

    /** The video's options. */
    class OptionsSheet : DialogFragment() {
        override fun onCreateView(inflater: android.view.LayoutInflater, container: android.view.ViewGroup?, savedInstanceState: Bundle?): View =
            TextView(requireContext()).apply { setText(R.string.video_options) }
    }

    var viewModel: PlayerViewModel? = null
        private set
    val bottomSheetFragment: DialogFragment? get() = OptionsSheet().takeIf { supportFragmentManager.findFragmentByTag(SHEET_TAG) == null }
    lateinit var playerView: TextView
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this).get(PlayerViewModel::class.java)
        playerView = TextView(this)
        val upNext = TextView(this)
        viewModel?.upNext?.observe(this) { upNext.text = (it as List<*>?)?.joinToString("\n") }
        if (savedInstanceState == null) viewModel?.loadPlaylist()
        setContentView(column(this, TextView(this).apply { text = intent.getStringExtra("title") }, playerView, upNext,
            button(this, getString(R.string.video_options)) { it.post(SwitchTask(this, 12)) }, button(this, getString(R.string.close_button), ClickDispatcher(this, 20))))
        viewModel?.state?.updates?.observe(this) { playerView.text = getString(R.string.video_ratio, it.aspectRatio) }
        window.decorView.post(m0(this, 10))
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() = handleBackPress()

    fun handleBackPress() = finish()

    companion object {
        const val SHEET_TAG = "bottomSheetFragmentTag"
    }
}
