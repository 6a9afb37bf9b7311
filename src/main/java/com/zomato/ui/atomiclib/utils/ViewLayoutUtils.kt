/*
 * View layout extensions: padding, linear-layout weight and button text framed by icon glyphs,
 * with sizes in pixels.
 */
package com.zomato.ui.atomiclib.utils

import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

/** Padding in pixels; a side not given keeps its padding. */
fun View.setViewPadding(left: Int = paddingLeft, top: Int = paddingTop, right: Int = paddingRight, bottom: Int = paddingBottom) = setPadding(left, top, right, bottom)

/** The view's share of its row's free space; no weight leaves it as it is. */
fun View.setLayoutWeight(weight: Float?) {
    // Views whose params are not LinearLayout params are skipped.
    val params = layoutParams as? LinearLayout.LayoutParams ?: return
    weight?.let { params.weight = it; layoutParams = params }
}

/** Shows [text] between its icon glyphs. */
fun TextView.setButtonTextWithIcons(text: String, color: Int, suffixIcon: String?, prefixIcon: String?, textSize: Float) {
    // Missing icons are dropped together with their spaces, e.g. prefix "A", text "Pay" and no
    // suffix give "A Pay".
    this.text = listOfNotNull(prefixIcon, text, suffixIcon).joinToString(" ")
    setTextColor(color)
    setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize)
}
