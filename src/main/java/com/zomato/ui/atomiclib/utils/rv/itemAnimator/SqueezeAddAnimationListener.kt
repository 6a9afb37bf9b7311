/*
 * Ends one squeeze add animation: it clears the view's transient state, drops the holder from
 * addAnimations and reports the add finished.
 */
package com.zomato.ui.atomiclib.utils.rv.itemAnimator

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewPropertyAnimator
import androidx.recyclerview.widget.RecyclerView

class SqueezeAddAnimationListener(
    private val animator: SqueezeItemAnimator,
    private val holder: RecyclerView.ViewHolder,
    private val view: View,
    private val animation: ViewPropertyAnimator
) : AnimatorListenerAdapter() {
    /**
     * Restores scale and alpha; the end callback still follows a cancel.
     */
    override fun onAnimationCancel(animator: Animator) {
        view.scaleX = 1f
        view.scaleY = 1f
        view.alpha = 1f
    }

    override fun onAnimationEnd(animator: Animator) {
        animation.setListener(null)
        view.setHasTransientState(false)
        this.animator.addAnimations.remove(holder)
        this.animator.dispatchAddFinished(holder)
        // The last animation to end reports that all are finished.
        if (!this.animator.isRunning) this.animator.dispatchAnimationsFinished()
    }
}
