package com.library.zomato.ordering.watch.tvShowDetailPage

import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.camera.view.SwitchingObserver
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.application.zomato.R
import com.application.zomato.language.sideProfile.genericFormV2.ClickDispatcher
import com.library.zomato.commonskit.PageApi
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.utils.button
import com.zomato.ui.atomiclib.utils.column

/** A show's page (its link's "title" and "id"), with a back button and its banner from the API. */
class TvShowDetailActivity : FragmentActivity() {
    class Page(val bannerImage: ZImageData?)

    val bannerLiveData = MutableLiveData<ZImageData?>()
    lateinit var headerImage: ImageView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        headerImage = ImageView(this)
        setContentView(column(this, button(this, getString(R.string.back), ClickDispatcher(this, 21)), TextView(this).apply { text = intent.getStringExtra("title") }, headerImage))
        bannerLiveData.observe(this, SwitchingObserver(this, 16))
        PageApi.fetch("watch/show/" + intent.getStringExtra("id"), Page::class.java) { bannerLiveData.value = it?.bannerImage }
    }
}
