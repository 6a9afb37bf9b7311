package com.library.zomato.ordering.searchv14.view

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.application.zomato.R
import com.application.zomato.feedingindia.cartPage.view.CartPageObserver
import com.library.zomato.commonskit.PageApi
import com.library.zomato.ordering.searchv14.filterv14.FilterV14Fragment
import com.zomato.android.zcommons.overlay.NitroOverlay
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.molecules.VSearchBar
import com.zomato.ui.atomiclib.utils.CodeFragment
import com.zomato.ui.atomiclib.utils.button
import com.zomato.ui.atomiclib.utils.column

class AutoSuggestionTabsFragment : CodeFragment({ context ->
    val fragment = this as AutoSuggestionTabsFragment
    fragment.nitroOverlay = NitroOverlay(context)
    fragment.tabsContainer = ZTextView(context).apply { visibility = View.GONE }
    fragment.resultsContainer = ZTextView(context).apply { visibility = View.GONE }
    fragment.viewModel?.statusLD?.observe(viewLifecycleOwner, CartPageObserver(fragment, 16))
    fragment.viewModel?.load(arguments?.getString("query"))
    val searchBar = VSearchBar(context).apply {
        textChangedListener = VSearchBar.TextChangedListener { fragment.viewModel?.load(it) }
        listener = VSearchBar.Listener { fragment.viewModel?.load("") }
    }
    column(context, searchBar, button(context, getString(R.string.search_filters)) { FilterV14Fragment().show(childFragmentManager, "filters") },
        fragment.nitroOverlay!!, fragment.tabsContainer!!, fragment.resultsContainer!!)
}), FilterV14Fragment.Callback {
    class Tab(val title: String?)

    class TabsData(val items: List<Tab>?)

    inner class SuggestionsViewModel {
        val tabsData = MutableLiveData<TabsData>()
        val statusLD = MutableLiveData<Resource<*>?>()

        fun load(query: String?) = PageApi.load("search/suggestions?query=$query", TabsData::class.java) { result ->
            result.data?.let { tabsData.value = it; (tabsContainer as? ZTextView)?.text = it.items?.joinToString { tab -> tab.title.orEmpty() }; (resultsContainer as? ZTextView)?.text = it.items?.firstOrNull()?.title }
            statusLD.value = result
        }
    }

    var viewModel: SuggestionsViewModel? = SuggestionsViewModel()
    var nitroOverlay: NitroOverlay? = null
    var tabsContainer: View? = null
    var resultsContainer: View? = null

    override fun onApplyFilters() {
        (childFragmentManager.findFragmentByTag("filters") as? FilterV14Fragment)?.dismiss()
        viewModel?.load(arguments?.getString("query"))
    }
}

class SearchOverlayClickListener(private val fragment: AutoSuggestionTabsFragment, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.viewModel?.load(fragment.arguments?.getString("query"))
    }
}
