/*
 * Lays an image above its title in a column inside a frame and hands the image to ZoomHelper. The
 * pressed state is driven by hand from raw touch events.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type57

import android.annotation.SuppressLint
import android.content.Context
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.camera.video.r
import com.grofers.quickdelivery.common.custom.ZoomHelper
import com.zomato.ui.atomiclib.utils.column

/** An image and its title; a held touch shows it pressed, the image pinch-zooms. */
@SuppressLint("ClickableViewAccessibility", "ViewConstructor")
class V2Type57Snippet(context: Context) : FrameLayout(context) {
    val imageView = ImageView(context).apply { setImageResource(android.R.drawable.ic_menu_gallery) }
    val title = TextView(context)
    val rootLayout: LinearLayout = column(context, imageView, title)
    /**
     * Posted on touch down and dropped on touch up, so it runs only if the finger stays down past
     * the tap timeout.
     */
    private val pressRunnable = r(this, 16)

    init {
        ZoomHelper(imageView)
        addView(rootLayout)
        rootLayout.setOnTouchListener { _, event ->
            if (event.actionMasked == MotionEvent.ACTION_DOWN) postDelayed(pressRunnable, ViewConfiguration.getTapTimeout().toLong())
            else if (event.actionMasked == MotionEvent.ACTION_UP) {
                removeCallbacks(pressRunnable)
                rootLayout.isPressed = false
            }
            // Returning true consumes every event, including ACTION_DOWN, which the layout must
            // claim to keep receiving the rest of the gesture.
            true
        }
    }
}
