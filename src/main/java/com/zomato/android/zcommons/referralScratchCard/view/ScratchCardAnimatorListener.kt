/*
 * When an animation ends, posts an n task to the activity's decor view. It passes 11 for a
 * DetailedScratchCardActivity and 12 for any other activity.
 */
package com.zomato.android.zcommons.referralScratchCard.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import androidx.camera.camera2.internal.n

/** Once a scratch card has popped, its reward slides in ([DetailedScratchCardActivity], or the second version's). */
class ScratchCardAnimatorListener(private val activity: Activity) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        activity.window.decorView.post(n(activity, if (activity is DetailedScratchCardActivity) 11 else 12))
    }
}
