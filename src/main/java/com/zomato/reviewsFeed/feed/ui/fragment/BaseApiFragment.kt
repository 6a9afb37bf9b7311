/*
 * Builds a pull-to-refresh screen that holds one title text, fetches a titled page from the API
 * path in its "path" argument, and shows that page's title. The views must exist before loadData
 * runs, because its callback writes to both lateinit views.
 */
package com.zomato.reviewsFeed.feed.ui.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.application.zomato.R
import com.application.zomato.language.sideProfile.genericForm.ListenerAdapter
import com.library.zomato.commonskit.PageApi

open class BaseApiFragment : Fragment() {
    lateinit var swipeRefreshLayout: SwipeRefreshLayout
    lateinit var titleView: TextView
    /**
     * Both reading and writing go through the layout, so using this before onCreateView throws.
     */
    var isRefreshing: Boolean
        get() = swipeRefreshLayout.isRefreshing
        set(value) {
            swipeRefreshLayout.isRefreshing = value
        }

    /**
     * Open, so subclasses can supply their own pull handler.
     */
    open fun refreshListener(): SwipeRefreshLayout.f_2 = ListenerAdapter(this, 5)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        titleView = TextView(inflater.context)
        swipeRefreshLayout = SwipeRefreshLayout(inflater.context).apply {
            addView(titleView)
            setOnRefreshListener(refreshListener())
        }
        // This call comes only after both views are assigned, because the fetch callback writes to
        // them.
        loadData()
        return swipeRefreshLayout
    }

    /**
     * Missing arguments or a missing "path" key give an empty path.
     */
    fun loadData() = PageApi.fetch(arguments?.getString("path").orEmpty(), PageApi.TitledPage::class.java) {
        isRefreshing = false
        // A null page shows the page_not_loaded string instead of a title.
        titleView.text = it?.title ?: getString(R.string.page_not_loaded)
    }
}
