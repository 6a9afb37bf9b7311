package com.zomato.ui.lib.organisms.snippets.imagetimer.type1

import android.content.Context
import androidx.room.s
import com.zomato.ui.atomiclib.atom.ZRoundedImageView

/** An image with a timer: when the timer runs out, the image shows pressed. */
class ImageTimerSnippetType1View(context: Context) : ZRoundedImageView(context) {
    fun startTimer(durationMs: Long) = postDelayed(s(this, 16), durationMs)
}
