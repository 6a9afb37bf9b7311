/*
 * Click listener that only acts for kind 5, where it clears the dine checkout's failure state and
 * calls pay.
 */
package com.application.zomato.red.screens.cancelmembership

import android.view.View
import com.library.zomato.ordering.dine.checkoutCart.view.DineCheckoutCartFragment

/** Kind 5 retries the failed dine-in payment. */
class CancelMembershipClickListener(private val kind: Int, private val data: Any?, private val target: Any?) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Every other kind returns without doing anything.
        if (kind != 5) return
        val fragment = target as DineCheckoutCartFragment
        // target must be a DineCheckoutCartFragment; its failure view is hidden before pay() runs.
        fragment.failureContainer?.visibility = View.GONE
        fragment.pay()
    }
}
