/*
 * Posts a task once the bound row's durationMs has passed. A null row or duration returns before
 * anything is posted.
 */
package com.zomato.ui.lib.organisms.snippets.imagetimer.type1

import android.content.Context
import androidx.room.s
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class ImageTimerSnippetType1View(context: Context) : ZRoundedImageView(context), DataBindable<ImageTimerSnippetDataType1> {
    override fun setData(data: ImageTimerSnippetDataType1?) {
        // A durationMs of 1500 runs the task about 1.5 seconds after binding.
        postDelayed(s(this, 16), data?.durationMs ?: return)
    }
}

class ImageTimerSnippetDataType1(val durationMs: Long? = null) : UniversalRvData
