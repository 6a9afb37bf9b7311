/*
 * Each time the field gains focus, posts a task built from this view to run on a later message.
 */
package com.zomato.ui.lib.utils

import android.content.Context
import android.graphics.Rect
import androidx.camera.core.i1

class MultiAutoCompleteTextView(context: Context) : android.widget.MultiAutoCompleteTextView(context) {
    override fun onFocusChanged(focused: Boolean, direction: Int, previouslyFocusedRect: Rect?) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect)
        if (focused) post(i1(this, 8))
    }

    companion object {
        @JvmStatic
        fun c(view: MultiAutoCompleteTextView) = view.setSelection(view.length())
    }
}
