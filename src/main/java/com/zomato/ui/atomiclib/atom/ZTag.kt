/*
 * A ZTextView that takes ZTagData. setData sets the text, hides the tag and posts two s runnables.
 * Each size change posts an m0 built on this tag.
 */
package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.camera.core.m0
import androidx.room.s
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class ZTag @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : ZTextView(context, attrs), DataBindable<ZTagData> {
    override fun setData(data: ZTagData?) {
        text = data?.text
        visibility = View.GONE
        // A null delay or duration counts as 0: delayMs 500 and durationMs 2000 post at 500 and
        // 2500 ms. Null data posts both at 0.
        postDelayed(s(this, 12), data?.delayMs ?: 0)
        postDelayed(s(this, 6), (data?.delayMs ?: 0) + (data?.durationMs ?: 0))
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        post(m0(this, 6))
    }
}

class ZTagData(val text: String? = null, val delayMs: Long? = null, val durationMs: Long? = null) : UniversalRvData
