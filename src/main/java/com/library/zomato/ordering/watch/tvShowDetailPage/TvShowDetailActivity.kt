package com.library.zomato.ordering.watch.tvShowDetailPage

import android.os.Bundle
import android.widget.ImageView
import androidx.camera.view.SwitchingObserver
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.library.zomato.commonskit.PageLoader
import com.zomato.ui.atomiclib.data.image.ZImageData

/** A show's page (its link's "id"): its banner from the API. */
class TvShowDetailActivity : FragmentActivity() {
    class Page(val bannerImage: ZImageData?)

    val bannerLiveData = MutableLiveData<ZImageData?>()
    lateinit var headerImage: ImageView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        headerImage = ImageView(this)
        setContentView(headerImage)
        bannerLiveData.observe(this, SwitchingObserver(this, 16))
        PageLoader.load("watch/show/" + intent.getStringExtra("id"), Page::class.java) { bannerLiveData.value = it?.bannerImage }
    }
}
