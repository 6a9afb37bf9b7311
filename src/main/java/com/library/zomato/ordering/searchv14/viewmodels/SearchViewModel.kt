/*
 * Fetches auto-suggestion tabs for a query and exposes them with a view state. The state is
 * LOADING while the request runs, then EMPTY or RESULTS depending on whether any tabs came back.
 */
package com.library.zomato.ordering.searchv14.viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.library.zomato.commonskit.PageApi
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet

class SearchViewModel : ViewModel() {
    enum class ViewState { LOADING, RESULTS, EMPTY }

    class Page(val tabs: List<BaseTabSnippet>?)

    val viewStateLD = MutableLiveData<ViewState?>()
    val pageLD = MutableLiveData<Page?>()

    fun triggerAutoSuggestionFetch(query: String?, isRetry: Boolean) {
        viewStateLD.value = ViewState.LOADING
        PageApi.fetch("search/suggest/$query", Page::class.java) {
            pageLD.value = it
            // A null page and an empty tab list both give EMPTY.
            viewStateLD.value = if (it?.tabs.isNullOrEmpty()) ViewState.EMPTY else ViewState.RESULTS
        }
    }
}
