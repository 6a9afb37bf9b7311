package com.zomato.dining.search.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.camera.camera2.internal.p0
import androidx.camera.camera2.internal.y0
import androidx.lifecycle.LiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.library.zomato.commonskit.PageLoader

/** Dining search: its page from the API, loaded again when pulled down. */
class DiningSearchV14Fragment : Fragment() {
    class DiningSearchViewModel : ViewModel() {
        private val pulls = MutableLiveData<Any?>()
        val titleLiveData = MutableLiveData<String?>()
        /** True from each pull (until its page comes). */
        val refreshingLiveData: LiveData<Any?> = Transformations.map(pulls, p0(0))

        fun onPullToRefresh() {
            pulls.value = null
            PageLoader.load("v2/dining/search", PageLoader.TitledPage::class.java) { titleLiveData.value = it?.title }
        }
    }

    fun getViewModel() = ViewModelProvider(this).get(DiningSearchViewModel::class.java)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val title = TextView(inflater.context)
        val swipe = SwipeRefreshLayout(inflater.context).apply { addView(title) }
        swipe.setOnRefreshListener(y0(this, 0))
        getViewModel().titleLiveData.observe(viewLifecycleOwner) {
            title.text = it
            swipe.isRefreshing = false
        }
        getViewModel().refreshingLiveData.observe(viewLifecycleOwner) { swipe.isRefreshing = it == true }
        if (savedInstanceState == null) getViewModel().onPullToRefresh()
        return swipe
    }
}
