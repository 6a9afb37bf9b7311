/*
 * Registers a global layout listener on a view's tree when constructed, and offers a static
 * keyboard hide keyed to the focused view.
 */
package com.zomato.commons.helpers

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewTreeObserver
import android.view.inputmethod.InputMethodManager

class ActivityUtils(var view: View?, var layoutListener: ViewTreeObserver.OnGlobalLayoutListener?) {
    init {
        view?.viewTreeObserver?.addOnGlobalLayoutListener(layoutListener)
    }

    companion object {
        @JvmStatic
        fun hideKeyboard(activity: Activity?) {
            // Nothing is hidden when the activity is null or when no view has focus.
            val focus = activity?.currentFocus ?: return
            (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(focus.windowToken, 0)
        }
    }
}
