/*
 * Loads gold history one page at a time into historyLiveData and asks for the next page whenever
 * the list is scrolled to its bottom. loadNextPage reads the last emitted Resource to skip
 * requests while one is loading or once the server said no more pages follow. Each request is
 * numbered from pagesLoaded, which the first observer bumps on every success, and the second
 * observer hands each result to LiveDataDispatcher with kind 2.
 */
package com.application.zomato.gold.newgold.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.bookmarks.views.actionsheets.LiveDataDispatcher
import com.calvizo.calvizoCommonsKit.base.rv.BaseRecyclerViewInitializerImpl
import com.library.zomato.commonskit.PageApi
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.column
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

/** Gold history from the API, a page at a time, loading more at its end. */
class GoldHistoryFragment : Fragment() {
    lateinit var overlay: BaseNitroOverlay
    val adapter: UniversalAdapter = UniversalAdapter.textRows()
    val historyLiveData = MutableLiveData<Resource<GenericTabResponse>>()
    /**
     * Count of pages that arrived successfully; the next request asks for page pagesLoaded + 1.
     */
    private var pagesLoaded = 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        overlay = BaseNitroOverlay(inflater.context)
        val list = RecyclerView(inflater.context)
        BaseRecyclerViewInitializerImpl(list, adapter, viewLifecycleOwner).addCallback { recyclerView ->
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // canScrollVertically(1) is false at the bottom edge and this fires on every
                    // scroll step there, so loadNextPage has to drop repeats itself.
                    if (!recyclerView.canScrollVertically(1)) loadNextPage()
                }
            })
        }
        return column(inflater.context, overlay, list)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        historyLiveData.observe(viewLifecycleOwner) { if (it.status == Resource.Status.SUCCESS) pagesLoaded++ }
        historyLiveData.observe(viewLifecycleOwner, LiveDataDispatcher(this, 2))
        loadNextPage()
    }

    fun loadNextPage() {
        val last = historyLiveData.value
        // Skips while loading, and after a success whose hasMore is not true, so a null hasMore
        // ends paging; no value yet or an error lets the request through, so a failed page is
        // retried by scrolling again.
        if (last?.status == Resource.Status.LOADING || (last?.status == Resource.Status.SUCCESS && last.data?.hasMore != true)) return
        // After two successful pages this asks for gold/history/3.
        PageApi.load("gold/history/${pagesLoaded + 1}", GenericTabResponse::class.java, listOf(TextData::class.java)) { historyLiveData.value = it }
    }
}
