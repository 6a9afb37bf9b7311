/*
 * Registers itself as the image's touch listener and runs a small state machine keyed on zoomView.
 * A second finger creates the floating copy, and lifting ends it. zoomView and placeholderView are
 * set together at the start and cleared together by reset, which must run before another zoom can
 * begin.
 */
package com.grofers.quickdelivery.common.custom

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.camera.camera2.internal.y2
import androidx.camera.video.r

/** Pinch-zoom of [view]: a copy floats over the screen while two fingers are down. */
@SuppressLint("ClickableViewAccessibility")
class ZoomHelper(private val view: ImageView) : View.OnTouchListener {
    var zoomView: View? = null
    var placeholderView: View? = null
    var originalParent: ViewGroup? = null
    var originalIndex: Int? = null
    var originalLayoutParams: ViewGroup.LayoutParams? = null

    init {
        view.setOnTouchListener(this)
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        // The null check stops a third finger from stacking another copy on the screen.
        if (event.actionMasked == MotionEvent.ACTION_POINTER_DOWN && zoomView == null) {
            originalParent = view.parent as? ViewGroup
            originalIndex = originalParent?.indexOfChild(view)
            originalLayoutParams = view.layoutParams
            // Only scaleX is doubled, so the copy is stretched horizontally. It is added to the
            // root view so that it floats above sibling layouts.
            zoomView = ImageView(view.context).apply { setImageDrawable(view.drawable); scaleX = 2f }.also { (view.rootView as ViewGroup).addView(it) }
            // INVISIBLE keeps the original's space in the layout, so the screen does not shift
            // while the copy is shown.
            placeholderView = view.apply { visibility = View.INVISIBLE }
        } else if (event.actionMasked == MotionEvent.ACTION_UP) zoomView?.let {
            (it.parent as? ViewGroup)?.removeView(it)
            view.post(r(this, 6))
        } else if (event.actionMasked == MotionEvent.ACTION_CANCEL && zoomView != null) view.post(y2(this, 8))
        // Returning true consumes every touch, so no other touch or click handling on the image
        // receives these events.
        return true
    }

    /**
     * Makes the original visible again. Clearing zoomView reopens the guard so the next pinch can
     * start a new zoom.
     */
    fun reset() {
        placeholderView?.visibility = View.VISIBLE
        placeholderView = null
        zoomView = null
    }
}
