/*
 * A horizontal row with a "+" label followed by a title; init posts a runnable to run on this view
 * COLLAPSE_DELAY_MS (3000 ms) after construction.
 */
package com.library.zomato.ordering.menucart.views

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.camera.core.i1

class FloatingViewType1(context: Context, text: CharSequence?) : LinearLayout(context) {
    val title = TextView(context).also { it.text = text }

    init {
        addView(TextView(context).also { it.text = "+" })
        addView(title)
        postDelayed(i1(this, 10), COLLAPSE_DELAY_MS)
    }

    companion object {
        const val COLLAPSE_DELAY_MS = 3000L

        /**
         * Hides the title with GONE, leaving only the "+" label in the row.
         */
        @JvmStatic
        fun a(view: FloatingViewType1) {
            view.title.visibility = View.GONE
        }
    }
}
