package com.library.zomato.ordering.watch.tvShowDetailPage

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.application.zomato.R
import com.application.zomato.bookmarks.views.actionsheets.DispatchingObserver
import com.application.zomato.bookmarks.views.actionsheets.LiveDataDispatcher
import com.application.zomato.language.sideProfile.genericFormV2.ClickDispatcher
import com.library.zomato.commonskit.PageApi
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.button
import com.zomato.ui.atomiclib.utils.column

class TvShowDetailActivity : FragmentActivity() {
    class Page(val playable: Boolean? = null, val subtitle: TextData? = null)

    val playableLiveData = MutableLiveData<Boolean?>()
    val subtitleLiveData = MutableLiveData<ZTextData?>()
    lateinit var playButton: ZButton
    lateinit var bottomSheetSubtitle1: ZTextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        playButton = button(this, getString(R.string.tv_show_play)) { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("zomato://video"))) }.apply { visibility = View.GONE }
        bottomSheetSubtitle1 = ZTextView(this)
        setContentView(column(this, button(this, getString(R.string.back), ClickDispatcher(this, 21)), TextView(this).apply { text = intent.getStringExtra("title") },
            playButton, bottomSheetSubtitle1))
        playableLiveData.observe(this, DispatchingObserver(this, 16))
        subtitleLiveData.observe(this, LiveDataDispatcher(this, 21))
        PageApi.fetch("tv_show/" + intent.getStringExtra("id"), Page::class.java) { page ->
            playableLiveData.value = page?.playable
            page?.subtitle?.let { subtitleLiveData.value = ZTextData.create(13, it) }
        }
    }
}
