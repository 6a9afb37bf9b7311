/*
 * Static keyboard, focus and keep-screen-on helpers for activities; each one returns silently when
 * given a null view or activity.
 */
package com.zomato.commons.helpers

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager

object ActivityUtils2 {
    @JvmStatic
    fun showKeyboard(view: View?) {
        view ?: return
        // Focus comes first because the input method shows only for the focused view.
        view.requestFocus()
        (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    @JvmStatic
    fun hideKeyboard(activity: Activity?) {
        // Uses the decor view's token, so the keyboard hides even when no view has focus.
        val window = activity?.window ?: return
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(window.decorView.windowToken, 0)
    }

    @JvmStatic
    fun handleActivityTouch(activity: Activity?) {
        val focused = activity?.window?.decorView?.findFocus() ?: return
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(focused.windowToken, 0)
        focused.clearFocus()
    }

    @JvmStatic
    fun applyToActivity(activity: Activity) = activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
}
