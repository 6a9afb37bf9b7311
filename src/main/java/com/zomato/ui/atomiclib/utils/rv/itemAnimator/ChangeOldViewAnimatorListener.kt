/*
 * Follows one side of a BounceBackItemAnimatorV2 change. It reports the start, and at the end it
 * resets the view and tells the animator that side is done. ChangeNewViewAnimatorListener covers
 * the new side.
 */
package com.zomato.ui.atomiclib.utils.rv.itemAnimator

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View
import android.view.ViewPropertyAnimator

open class ChangeOldViewAnimatorListener(
    private val animator: BounceBackItemAnimatorV2,
    private val changeInfo: BounceBackItemAnimatorV2.ChangeInfo,
    private val viewAnimator: ViewPropertyAnimator,
    private val view: View,
    private val oldItem: Boolean = true
) : AnimatorListenerAdapter() {
    /**
     * Read at each event, since the animator may already have nulled this side.
     */
    private fun holder() = if (oldItem) changeInfo.oldHolder else changeInfo.newHolder

    override fun onAnimationStart(animation: Animator) = animator.dispatchChangeStarting(holder(), oldItem)

    override fun onAnimationEnd(animation: Animator) {
        // Detached first because a view's ViewPropertyAnimator is reused by later animations.
        viewAnimator.setListener(null)
        view.alpha = 1f
        view.translationX = 0f
        view.translationY = 0f
        animator.onChangeAnimationEnd(holder(), oldItem)
    }
}

class ChangeNewViewAnimatorListener(animator: BounceBackItemAnimatorV2, changeInfo: BounceBackItemAnimatorV2.ChangeInfo, viewAnimator: ViewPropertyAnimator, view: View) :
    ChangeOldViewAnimatorListener(animator, changeInfo, viewAnimator, view, false)
