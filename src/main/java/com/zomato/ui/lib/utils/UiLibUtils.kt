/*
 * Static helpers that focus a view and ask for its soft keyboard, or cast a context.
 */
package com.zomato.ui.lib.utils

import android.content.Context
import androidx.fragment.app.FragmentActivity
import android.view.View
import android.view.inputmethod.InputMethodManager

object UiLibUtils {
    @JvmStatic
    fun showKeyboard(context: Context, view: View) {
        view.requestFocus()
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
    }

    @JvmStatic
    fun asFragmentActivity(context: Context?) = context as? FragmentActivity
}
