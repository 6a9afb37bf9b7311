/*
 * Measures to the source view's laid-out width and height, limited by its own measure specs. It
 * then draws the source onto its own canvas, so a copy of the source appears wherever this view is
 * placed.
 */
package com.zomato.android.zcommons.zStories

import android.content.Context
import android.graphics.Canvas
import android.view.View

class MirrorView(context: Context, private val source: View) : View(context) {
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) =
        setMeasuredDimension(resolveSize(source.width, widthMeasureSpec), resolveSize(source.height, heightMeasureSpec))

    override fun onDraw(canvas: Canvas) = source.draw(canvas)
}
