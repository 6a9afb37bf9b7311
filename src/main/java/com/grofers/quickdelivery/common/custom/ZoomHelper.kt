package com.grofers.quickdelivery.common.custom

import android.annotation.SuppressLint
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.camera.video.r

/** Pinch-zoom of [view]: with two fingers down a copy (zoomView) floats over the screen while the view (the placeholder) is hidden; lifting them ends it. */
@SuppressLint("ClickableViewAccessibility")
class ZoomHelper(private val view: ImageView) : View.OnTouchListener {
    var zoomView: View? = null
    var placeholderView: View? = null

    init {
        view.setOnTouchListener(this)
    }

    override fun onTouch(v: View, event: MotionEvent): Boolean {
        when (event.actionMasked) {
            MotionEvent.ACTION_POINTER_DOWN -> if (zoomView?.parent == null) {
                zoomView = ImageView(view.context).apply { setImageDrawable(view.drawable); scaleX = 2f; scaleY = 2f }
                (view.rootView as ViewGroup).addView(zoomView, view.width, view.height)
                placeholderView = view.also { it.visibility = View.INVISIBLE }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> zoomView?.let {
                (it.parent as? ViewGroup)?.removeView(it)
                view.post(r(this, 6))
            }
        }
        return true
    }

    fun reset() {
        placeholderView?.visibility = View.VISIBLE
        placeholderView = null
        zoomView = null
    }
}
