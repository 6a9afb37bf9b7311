/*
 * Draws a lock, which is a frame holding one image. When a tap on the lock finishes, it posts a z0
 * task given this view, 4, the asset and a reference holding the lock.
 */
package com.zomato.android.zcommons.referralScratchCard.gamesnippet

import android.annotation.SuppressLint
import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.application.zomato.R
import com.google.android.exoplayer2.z0
import com.zomato.ui.atomiclib.data.AssetPosition
import com.zomato.ui.atomiclib.data.action.ActionItemData
import kotlin.jvm.internal.Ref

@SuppressLint("ClickableViewAccessibility")
class ScratchCardGameSnippet(context: Context, private val asset: AssetPosition) : FrameLayout(context) {
    var interaction: Interaction? = null
    /**
     * The lock frame, set once during construction; only this class can change it.
     */
    var touchView: View? = null
        private set

    interface Interaction {
        fun onLockClicked(clickAction: ActionItemData?, lockView: View?)
    }

    init {
        val lock = FrameLayout(context).apply { addView(ImageView(context).apply { id = R.id.normalLockImage }) }
        // Wraps the lock in a Ref so that the posted task receives it in a mutable holder.
        val lockRef = Ref.ObjectRef<View>().apply { element = lock }
        addView(lock)
        touchView = lock
        lock.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_UP) post(z0(this, 4, asset, lockRef))
            true
        }
    }
}
