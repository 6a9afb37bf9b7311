/*
 * A child of the search page that turns typed text into a query and shows the parent's
 * SearchViewModel tabs as buttons. Each edit updates query and queryLD, which a SwitchingObserver
 * built with this fragment receives. A tab tap posts to tabLD, which an ObserverDispatcher
 * receives. viewModel and callback come from parentFragment, so both are null when there is no
 * parent.
 */
package com.library.zomato.ordering.searchv14

import android.widget.EditText
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.brandreferral.view.SwitchingObserver
import com.application.zomato.collections.v14.views.ObserverDispatcher
import com.library.zomato.ordering.searchv14.viewmodels.SearchViewModel
import com.zomato.ui.atomiclib.utils.CodeFragment
import com.zomato.ui.atomiclib.utils.button
import com.zomato.ui.atomiclib.utils.column
import com.zomato.ui.lib.organisms.snippets.tabsnippet.base.BaseTabSnippet

class AutoSuggestionV14Fragment : CodeFragment({ context ->
    val fragment = this as AutoSuggestionV14Fragment
    /**
     * query is set before queryLD, so the observer can read the field when it runs.
     */
    val input = EditText(context).apply { doAfterTextChanged { fragment.query = it.toString(); fragment.queryLD.value = fragment.query } }
    val tabs = column(context)
    fragment.queryLD.observe(viewLifecycleOwner, SwitchingObserver(fragment, 15))
    fragment.tabLD.observe(viewLifecycleOwner, ObserverDispatcher(fragment, 15))
    fragment.viewModel?.pageLD?.observe(viewLifecycleOwner) { page ->
        tabs.removeAllViews()
        // The tab buttons are rebuilt on every page; a null page or null tabs leaves the column
        // empty.
        page?.tabs?.forEach { tab -> tabs.addView(button(context, tab.title) { fragment.tabLD.value = tab }) }
    }
    column(context, input, tabs)
}) {
    interface Callback {
        fun onTabSnippetSelected(snippet: BaseTabSnippet?)
    }

    val queryLD = MutableLiveData<String>()
    val tabLD = MutableLiveData<BaseTabSnippet?>()
    var query = ""
    var fetchPending = false
    val isScreenVisible get() = isResumed
    val shouldNotify get() = isResumed
    // Resolved through the parent's ViewModelProvider on every access, so it is the same instance
    // the parent sees.
    val viewModel get() = parentFragment?.let { ViewModelProvider(it).get(SearchViewModel::class.java) }
    val callback get() = parentFragment as? Callback

    override fun onResume() {
        super.onResume()
        // When fetchPending is true, the stored query is posted again so its observer runs;
        // fetchPending itself is not reset here.
        if (fetchPending) queryLD.value = query
    }
}
