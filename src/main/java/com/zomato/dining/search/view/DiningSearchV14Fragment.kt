package com.zomato.dining.search.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.camera.camera2.internal.y0
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.library.zomato.commonskit.PageLoader

/** Dining search: its page from the API, loaded again when pulled down. */
class DiningSearchV14Fragment : Fragment() {
    class DiningSearchViewModel : ViewModel() {
        val titleLiveData = MutableLiveData<String?>()
        val refreshingLiveData = MutableLiveData(false)

        fun onPullToRefresh() {
            refreshingLiveData.value = true
            PageLoader.load("v2/dining/search", PageLoader.TitledPage::class.java) {
                titleLiveData.value = it?.title
                refreshingLiveData.value = false
            }
        }
    }

    fun getViewModel() = ViewModelProvider(this).get(DiningSearchViewModel::class.java)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val title = TextView(inflater.context)
        val swipe = SwipeRefreshLayout(inflater.context).apply { addView(title) }
        swipe.setOnRefreshListener(y0(this, 0))
        getViewModel().titleLiveData.observe(viewLifecycleOwner) { title.text = it }
        getViewModel().refreshingLiveData.observe(viewLifecycleOwner) { swipe.isRefreshing = it }
        if (savedInstanceState == null) getViewModel().onPullToRefresh()
        return swipe
    }
}
