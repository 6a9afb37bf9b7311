package com.zomato.ui.atomiclib.atom

import android.content.Context
import androidx.camera.core.m0

/** The kit's tag: a text that takes a smaller size once it wraps past one line. */
class ZTag(context: Context) : ZTextView(context) {
    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        post(m0(this, 6))
    }
}
