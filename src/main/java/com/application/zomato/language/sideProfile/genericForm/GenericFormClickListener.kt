/*
 * Forwards a click to a pay-at-table cart fragment, calling pay when kind is 5; other kinds do
 * nothing.
 */
package com.application.zomato.language.sideProfile.genericForm

import android.view.View
import com.application.zomato.zomatoPayV3.view.ZomatoPayV3CartFragment

/** A click handled by [target], chosen by [kind]: 5 pays the pay-at-table cart again. */
class GenericFormClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Throws ClassCastException if target is another type.
        if (kind == 5) (target as ZomatoPayV3CartFragment).pay()
    }
}
