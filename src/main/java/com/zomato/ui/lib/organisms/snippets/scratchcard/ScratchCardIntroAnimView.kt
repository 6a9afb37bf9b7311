/*
 * A frame that posts a task INTRO_MS, one second, after every attach to a window. listener is a
 * callback the caller can set.
 */
package com.zomato.ui.lib.organisms.snippets.scratchcard

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.camera.core.i1

class ScratchCardIntroAnimView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    fun interface Listener {
        fun onReady()
    }

    var listener: Listener? = null

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        postDelayed(i1(this, 16), INTRO_MS)
    }

    companion object {
        const val INTRO_MS = 1000L
    }
}
