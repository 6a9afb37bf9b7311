package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.room.s

/** A short label shown for a while: after [delayMs] it shows for [durationMs], then hides. */
class ZTag @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ZTextView(context, attrs) {
    fun showFor(delayMs: Long, durationMs: Long) {
        visibility = View.GONE
        postDelayed(s(this, 12), delayMs)
        postDelayed(s(this, 6), delayMs + durationMs)
    }
}
