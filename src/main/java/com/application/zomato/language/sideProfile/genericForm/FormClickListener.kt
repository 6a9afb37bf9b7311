/*
 * Passes a click to a selfie capture callback's owner when kind is 13 and ignores every other
 * kind.
 */
package com.application.zomato.language.sideProfile.genericForm

import android.view.View
import com.pinelabs.pineperks.screens.activities.SelfieValidationView

/** A click on [target] by [kind]: 13 takes the selfie again. */
class FormClickListener(private val target: Any, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // target must be a CaptureCallback or the cast throws.
        if (kind == 13) (target as SelfieValidationView.CaptureCallback).`this$0`.capture()
    }
}
