/*
 * Shows a TV show's detail screen: a back button, the title from the intent, a header image, a
 * play button, two subtitle views, a separator, a tab strip and a pager, all placed in one column.
 * onCreate builds the views, gets the TvShowDetailViewModel, observes its four LiveData streams
 * and then calls load with the intent's "id". The model is scoped to this activity, so the pager's
 * tab fragments get the same instance and can read the rows stored on it.
 */
package com.library.zomato.ordering.watch.tvShowDetailPage

import android.content.Intent
import android.net.Uri
import com.application.zomato.bookmarks.views.actionsheets.DispatchingObserver
import com.application.zomato.bookmarks.views.actionsheets.LiveDataDispatcher
import com.zomato.ui.atomiclib.atom.ZTextView
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.camera.view.SwitchingObserver
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import com.application.zomato.R
import com.application.zomato.bookmarks.views.actionsheets.LiveDataObserverDispatcher
import com.application.zomato.language.sideProfile.genericFormV2.ClickDispatcher
import com.google.android.material.tabs.TabLayout
import com.zomato.ui.atomiclib.utils.button
import com.zomato.ui.atomiclib.utils.column

class TvShowDetailActivity : FragmentActivity() {
    var viewModel: TvShowDetailViewModel? = null
    val tabLayout by lazy { TabLayout(this) }
    val bottomSheetSubtitle3 by lazy { TextView(this) }
    val separator by lazy { View(this).apply { visibility = View.GONE } }
    val headerImage by lazy { ImageView(this) }
    /**
     * A ViewPager that hosts fragments needs a view id so its pages can be attached to it and
     * restored into it.
     */
    val viewpager by lazy { ViewPager(this).apply { id = R.id.tv_show_pager } }
    /**
     * Starts hidden. A tap fires an ACTION_VIEW intent for a fixed in-app URI instead of playing
     * anything on this screen.
     */
    val playButton by lazy { button(this, getString(R.string.video_play)) { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("zomato://video"))) }.apply { visibility = View.GONE } }
    val bottomSheetSubtitle1 by lazy { ZTextView(this) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(column(this, button(this, getString(R.string.back), ClickDispatcher(this, 21)), TextView(this).apply { text = intent.getStringExtra("title") },
            headerImage, playButton, bottomSheetSubtitle1, bottomSheetSubtitle3, separator, tabLayout, viewpager))
        // ViewPager provider instances survive configuration changes, so a rotation reuses this
        // model instead of creating a new one.
        val model = ViewModelProvider(this).get(TvShowDetailViewModel::class.java).also { viewModel = it }
        model.tabTitles.observe(this, LiveDataObserverDispatcher(this, 24))
        model.bannerLiveData.observe(this, SwitchingObserver(this, 16))
        model.playableLiveData.observe(this, DispatchingObserver(this, 16))
        model.subtitleLiveData.observe(this, LiveDataDispatcher(this, 21))
        // Runs on every onCreate, so a rotation fetches the page again even though the model is
        // kept.
        model.load(intent.getStringExtra("id"))
    }
}
