/*
 * Forwards a click by kind; for kind 3 a null failure container is simply skipped.
 */
package com.application.zomato.login

import android.view.View
import com.library.zomato.ordering.dine.checkoutCart.view.DineCheckoutCartFragment

/** Kind 3 dismisses the dine-in payment failure. */
class LoginClickListener(private val kind: Int, private val data: Any?, private val target: Any?) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (kind == 3) (target as DineCheckoutCartFragment).failureContainer?.visibility = View.GONE
    }
}
