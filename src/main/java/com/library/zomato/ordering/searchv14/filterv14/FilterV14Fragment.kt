/*
 * Shows a dialog built in code whose only content is an apply-filters button. The parent fragment
 * receives the apply event through Callback, and filter actions are logged through
 * FilterV14Tracker.
 */
package com.library.zomato.ordering.searchv14.filterv14

import com.application.zomato.R
import com.application.zomato.feedingindia.cartPage.view.ActionClickListener
import com.library.zomato.ordering.searchv14.tracking.FilterV14Tracker
import com.zomato.ui.atomiclib.utils.CodeDialogFragment
import com.zomato.ui.atomiclib.utils.button

class FilterV14Fragment : CodeDialogFragment({ button(it, getString(R.string.search_apply_filters), ActionClickListener(this, 14)) }) {
    interface Callback {
        fun onApplyFilters()
    }

    // Looked up again on every read. It is null when there is no parent fragment or when the
    // parent does not implement Callback.
    val callback get() = parentFragment as? Callback

    fun trackFilterAction(action: FilterV14Tracker.FilterAction) = FilterV14Tracker.track(action)
}
