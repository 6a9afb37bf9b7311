package com.zomato.commons.helpers

import android.app.Activity
import android.content.Context
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager

object ActivityUtils2 {
    /** A touch outside the focused field: hides the keyboard and takes the focus off the field. */
    @JvmStatic
    fun handleActivityTouch(activity: Activity?) {
        val focused = activity?.window?.decorView?.findFocus() ?: return
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(focused.windowToken, 0)
        focused.clearFocus()
    }

    /** Keeps the screen on while [activity] shows. */
    @JvmStatic
    fun applyToActivity(activity: Activity) = activity.window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
}
