/*
 * A view model nested in the fragment fetches the search page title and background color. The
 * fragment shows them in a swipe-to-refresh layout holding a title and a search field.
 * onPullToRefresh emits on pulls, marks loading, and updates the LiveData when the fetch returns.
 * The spinner state comes from refreshingLiveData, which is derived from pulls, and from the title
 * observer, which stops it. The first creation of the fragment triggers one fetch.
 */
package com.zomato.dining.search.view

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import com.application.zomato.collections.v14.views.ObserverDispatcher
import com.application.zomato.tabbed.home.LiveDataDispatchObserver
import com.zomato.ui.atomiclib.data.ColorData
import androidx.camera.camera2.internal.p0
import androidx.camera.camera2.internal.y0
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.library.zomato.commonskit.PageApi

/** Dining search: its page from the API, loaded again when pulled down. */
class DiningSearchV14Fragment : Fragment() {
    class DiningSearchViewModel : ViewModel() {
        /**
         * Emits null on each refresh and serves only as the source of refreshingLiveData.
         */
        private val pulls = MutableLiveData<Any?>()
        val titleLiveData = MutableLiveData<String?>()
        val bgColorLD = MutableLiveData<ColorData?>()
        val loadingLD = MutableLiveData<Boolean>()
        val refreshingLiveData: LiveData<Any?> = Transformations.map(pulls, p0(0))

        fun onPullToRefresh() {
            pulls.value = null
            loadingLD.value = true
            // Title and color become null when the fetch fails, and loading ends either way.
            PageApi.fetch("v2/dining/search", Page::class.java) {
                titleLiveData.value = it?.title
                bgColorLD.value = it?.bgColor
                loadingLD.value = false
            }
        }
    }

    class Page(val title: String?, val bgColor: ColorData?)

    /**
     * Scoped to the fragment, so repeated calls return the same instance, which survives
     * configuration changes.
     */
    fun getViewModel() = ViewModelProvider(this).get(DiningSearchViewModel::class.java)

    var bgColor = 0
    var headerContainer: View? = null
    var searchContainer: View? = null
    var tabsContainer: View? = null
    var filterContainer: View? = null
    var toolbarContainer: View? = null
    var appBarContainer: View? = null

    fun updateSearchState(visible: Boolean, query: String?) {
        // Shows or hides only the search field; GONE also removes the space it takes.
        searchContainer?.visibility = if (visible) View.VISIBLE else View.GONE
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val title = TextView(inflater.context)
        headerContainer = title
        searchContainer = EditText(inflater.context)
        // -1 and -2 are the MATCH_PARENT and WRAP_CONTENT constants for width and height.
        val swipe = SwipeRefreshLayout(inflater.context).apply { addView(title); addView(searchContainer, FrameLayout.LayoutParams(-1, -2, Gravity.BOTTOM)) }
        // Observing with viewLifecycleOwner ties these observers to the view, so they are removed
        // when the view is destroyed.
        getViewModel().bgColorLD.observe(viewLifecycleOwner, ObserverDispatcher(this, 23))
        getViewModel().loadingLD.observe(viewLifecycleOwner, LiveDataDispatchObserver(this, 22))
        swipe.setOnRefreshListener(y0(this, 0))
        getViewModel().titleLiveData.observe(viewLifecycleOwner) {
            title.text = it
            // Any title update, including a null one from a failed fetch, stops the spinner.
            swipe.isRefreshing = false
        }
        // Only true starts the spinner; null or any other value stops it.
        getViewModel().refreshingLiveData.observe(viewLifecycleOwner) { swipe.isRefreshing = it == true }
        // Fetches only on first creation. After recreation, the retained view model already holds
        // the data, and its LiveData delivers it to the new observers.
        if (savedInstanceState == null) getViewModel().onPullToRefresh()
        return swipe
    }
}
