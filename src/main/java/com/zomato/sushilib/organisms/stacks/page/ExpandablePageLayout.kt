/*
 * expand marks the page expanded, sets its height to MATCH_PARENT and posts a DispatchingRunnable
 * built on this page.
 */
package com.zomato.sushilib.organisms.stacks.page

import android.content.Context
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.camera.camera2.internal.DispatchingRunnable

/** A page of a stack that expands to its parent's full height; its [pageListener] hears of it once laid out again. */
class ExpandablePageLayout(context: Context) : FrameLayout(context) {
    fun interface PageListener {
        fun onUpdate()
    }

    /**
     * Reading it before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var pageListener: PageListener
    var isExpanded = false
        private set

    fun expand() {
        isExpanded = true
        // With no layout params yet, new ones are created at height 0 and then raised to
        // MATCH_PARENT. Reassigning layoutParams requests a fresh layout.
        layoutParams = (layoutParams ?: LayoutParams(LayoutParams.MATCH_PARENT, 0)).apply { height = ViewGroup.LayoutParams.MATCH_PARENT }
        post(DispatchingRunnable(this, 19))
    }
}
