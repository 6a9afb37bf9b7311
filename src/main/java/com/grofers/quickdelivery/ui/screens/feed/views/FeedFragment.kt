/*
 * Builds the feed screen in code: a list whose adapter maps FeedVideo rows to video views and
 * FeedProduct rows to product snippets, placed under the information strip's text view. The
 * builder also stores both bindings on the fragment and starts the page load through the
 * fragment-scoped FeedViewModel, whose LiveData hold the strip text and the parsed items.
 * getFeedViewModel is the shared access point, so the builder and setupInformationStrip reach the
 * same model.
 */
package com.grofers.quickdelivery.ui.screens.feed.views

import android.widget.TextView
import android.widget.VideoView
import androidx.camera.video.r
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.grofers.quickdelivery.common.helpers.InformationStripBinding
import com.grofers.quickdelivery.ui.utils.UniversalListUtils
import com.library.zomato.commonskit.PageApi
import com.zomato.ui.atomiclib.utils.CodeFragment
import com.zomato.ui.atomiclib.utils.column
import com.zomato.ui.atomiclib.utils.rv.adapter.BaseRvAdapter
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type57.V2Type57Snippet

/** The quick delivery feed from the API: its videos and products under its information strip. */
class FeedFragment : CodeFragment({ context ->
    with(this as FeedFragment) {
        // Holders are registered by row class, so each data class decides which view renders it.
        val list = Container(context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = BaseRvAdapter().apply {
                // Each video row fills the list width at a fixed height of 100 pixels, and binding
                // sets the video path from the row's video string.
                holder(FeedVideo::class.java, { UniversalAdapter.Holder(VideoView(it.context).apply { layoutParams = RecyclerView.LayoutParams(-1, 100) }) }) { (itemView as VideoView).setVideoPath(it.video) }
                holder(FeedProduct::class.java, { UniversalAdapter.Holder(V2Type57Snippet(it.context)) }) { (itemView as V2Type57Snippet).title.text = it.title }
            }
        }
        listBinding = UniversalListUtils.ListBinding(list)
        informationStripBinding = InformationStripBinding(TextView(context))
        // The load starts every time this builder runs. Its results land in the view model's
        // LiveData, not directly in this list.
        getFeedViewModel().load()
        column(context, informationStripBinding!!.root, list).also { it.post(r(this, 7)) }
    }
}) {
    class FeedVideo(val video: String?) : UniversalRvData

    class FeedProduct(val title: String?) : UniversalRvData

    class Page(val items: List<UniversalRvData?>?, val strip: String?)

    class FeedViewModel : ViewModel() {
        val universalListUpdateEvent = MutableLiveData<List<UniversalRvData>>()
        /**
         * Read by setupInformationStrip, which hides the strip when this value is null or empty.
         */
        val informationStrip = MutableLiveData<String?>()

        fun load() = PageApi.fetch("quick_delivery/feed", Page::class.java, listOf(FeedVideo::class.java, FeedProduct::class.java)) { page ->
            informationStrip.value = page?.strip
            // A null page or null item list yields an empty list, and a null page also yields a
            // null strip. Null entries are dropped, so [video, null, product] becomes [video,
            // product].
            universalListUpdateEvent.value = page?.items.orEmpty().filterNotNull()
        }
    }

    var listBinding: UniversalListUtils.ListBinding? = null
    var informationStripBinding: InformationStripBinding? = null

    // ViewModelProvider(this) returns the same instance for the fragment's whole lifetime, so
    // repeated calls never create a fresh model.
    fun getFeedViewModel() = ViewModelProvider(this).get(FeedViewModel::class.java)
}
