/*
 * Click listener that dispatches on kind and resolves an action against a host fragment's
 * activity.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.cancelOrderTimer

import android.view.View
import com.library.zomato.ordering.gifting.GiftingFragment
import com.library.zomato.ordering.gifting.GiftingPageFetchResponse
import com.library.zomato.ordering.utils.ActionItemResolver

/** Kind 3 takes the gifting page's button action. */
class CancelOrderTimerClickListener(private val kind: Int, private val data: Any?, private val target: Any?) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Other types in data or target throw ClassCastException, and requireActivity throws if
        // the fragment is detached.
        if (kind == 3) ActionItemResolver.resolve((data as GiftingPageFetchResponse).bottomButton?.clickAction, (target as GiftingFragment).requireActivity())
    }
}
