/*
 * Fetches one show page and splits it into separate LiveData streams for the tab titles, the
 * playable flag, the subtitle and the banner. The raw result is kept in repository.pageData,
 * wrapped as success or error. tabSnippets is not set here; the pager adapter sets it and the tab
 * fragments read it.
 */
package com.library.zomato.ordering.watch.tvShowDetailPage

import com.zomato.ui.atomiclib.data.text.ZTextData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.library.zomato.commonskit.PageApi
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.lib.data.ztextview.ZTextViewItemRendererData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A show's page from the API, and the titles of its tabs once it is loaded. */
class TvShowDetailViewModel : ViewModel() {
    class Repository {
        val pageData = MutableLiveData<Resource<TvShowDetailPageData>>()
    }

    val repository = Repository()
    val tabTitles = MutableLiveData<List<String?>?>()
    val playableLiveData = MutableLiveData<Boolean?>()
    val subtitleLiveData = MutableLiveData<ZTextData?>()
    val bannerLiveData = MutableLiveData<ZImageData?>()
    var tabSnippets: List<List<UniversalRvData>> = emptyList()

    fun load(id: String?) = PageApi.fetch("watch/show?id=$id", TvShowDetailPageData::class.java, listOf(ZTextViewItemRendererData::class.java)) { page ->
        repository.pageData.value = if (page == null) Resource.error(null) else Resource.success(page)
        tabTitles.value = page?.bottomSheetData?.tabs?.map { it.title }
        playableLiveData.value = page?.playable
        // Unlike the other streams, a missing subtitle leaves the previous value in place instead
        // of clearing it.
        page?.subtitle?.let { subtitleLiveData.value = ZTextData.create(13, it) }
        bannerLiveData.value = page?.bannerImage
    }
}
