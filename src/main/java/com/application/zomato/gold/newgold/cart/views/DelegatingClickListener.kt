/*
 * Hands a view click on to another object chosen by an integer kind; only kind 6 is acted on, and
 * every other kind ignores the click.
 */
package com.application.zomato.gold.newgold.cart.views

import android.net.Uri
import android.view.View
import com.pinelabs.pineperks.screens.activities.SelfieValidationView

/** A click handed on by [kind]: 6 confirms the selfie ([arg], its uri) that [target]'s capture saved. */
class DelegatingClickListener(private val kind: Int, private val target: Any, private val arg: Any?) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Throws ClassCastException when target is not a CaptureCallback; confirm is reached
        // through its this$0 field.
        if (kind == 6) (target as SelfieValidationView.CaptureCallback).`this$0`.confirm(arg as Uri?)
    }
}
