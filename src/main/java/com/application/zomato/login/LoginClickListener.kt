package com.application.zomato.login

import android.view.View
import com.library.zomato.ordering.dine.checkoutCart.view.DineCheckoutCartFragment

/** A click handled by [target], chosen by [kind]: 3 dismisses the dine-in payment failure. */
class LoginClickListener(private val kind: Int, private val data: Any?, private val target: Any?) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (kind == 3) (target as DineCheckoutCartFragment).failureContainer?.visibility = View.GONE
    }
}
