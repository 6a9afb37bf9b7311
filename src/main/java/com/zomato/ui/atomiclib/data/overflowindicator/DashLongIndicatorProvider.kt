/*
 * Dash-row page indicator: createView builds and keeps the drawing view, and select stores the
 * index and posts to that view.
 */
package com.zomato.ui.atomiclib.data.overflowindicator

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.view.View
import androidx.camera.core.m0

class DashLongIndicatorProvider(private val count: Int) {
    var selected = 0
        private set
    var indicatorView: View? = null
        private set

    fun createView(context: Context): View = object : View(context) {
        private val paint = Paint().apply { strokeWidth = 4f }

        override fun onDraw(canvas: Canvas) {
            var x = 0f
            for (i in 0 until count) {
                // Pixel lengths: count 3 with selected 1 draws dashes at 0–8, 16–40 and 48–56,
                // each followed by an 8 px gap.
                val length = if (i == selected) 24f else 8f
                canvas.drawLine(x, height / 2f, x + length, height / 2f, paint)
                x += length + 8f
            }
        }
    }.also { indicatorView = it }

    fun select(position: Int) {
        selected = position
        // Nothing is posted until createView has stored a view.
        indicatorView?.post(m0(this, 15))
    }
}
