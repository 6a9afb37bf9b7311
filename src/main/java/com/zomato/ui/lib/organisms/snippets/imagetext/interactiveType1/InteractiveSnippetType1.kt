/*
 * Shows a title in a TextView and drives an endless alpha pulse on it. setData sets the text, then
 * posts a task made with this view to the UI thread.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType1

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.camera.camera2.internal.n
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/** An interactive row's [title]. */
class InteractiveSnippetDataType1(val title: String? = null) : UniversalRvData

/** A row that pulses (its [controller]) from when it is laid out, to draw a tap. */
class InteractiveSnippetType1(context: Context) : TextView(context), DataBindable<InteractiveSnippetDataType1> {
    /**
     * One pass runs alpha from 1 to 0.5 and back over PULSE_MS, so the view dims to 0.5 at 600 ms.
     * The pass repeats without end until the animator is cancelled.
     */
    val controller: ValueAnimator = ObjectAnimator.ofFloat(this, View.ALPHA, 1f, 0.5f, 1f).apply {
        repeatCount = ValueAnimator.INFINITE
        duration = PULSE_MS
    }

    override fun setData(data: InteractiveSnippetDataType1?) {
        text = data?.title
        post(n(this, 19))
    }

    companion object {
        const val PULSE_MS = 1200L
    }
}
