/*
 * Lays a fixed-width spacer and a text side by side in a horizontal row, and posts a task after
 * every size change.
 */
package com.zomato.ui.lib.organisms.snippets.planwidget.type4

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.camera.core.i1

class PlanWidgetType4View(context: Context, content: CharSequence?) : LinearLayout(context) {
    val contentView: View? = TextView(context).also { it.text = content }
    /**
     * Starts sushi_spacing_base pixels wide and zero pixels tall. This class never sets its height
     * again.
     */
    val heightMatchedView: View? = View(context).also { it.layoutParams = LayoutParams(it.resources.getDimensionPixelSize(com.application.zomato.R.dimen.sushi_spacing_base), 0) }

    init {
        addView(heightMatchedView)
        addView(contentView)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        post(i1(this, 15))
    }
}
