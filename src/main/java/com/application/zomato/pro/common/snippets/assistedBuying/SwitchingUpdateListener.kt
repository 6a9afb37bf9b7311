/*
 * On each animation frame, sets the height of the TabsFragment overlay to the animated value.
 */
package com.application.zomato.pro.common.snippets.assistedBuying

import android.animation.ValueAnimator
import com.application.zomato.tabbed.fragment.TabsFragment

/** An animation's steps for [target], by [kind]: 1 gives the home tab's overlay the animated height. */
class SwitchingUpdateListener(private val target: Any, private val kind: Int) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        // If there is no overlay view, the frame is skipped.
        val overlay = (target as TabsFragment).overlayView ?: return
        // Reassigning layoutParams requests a new layout; animatedValue must be an Int, as from
        // ValueAnimator.ofInt.
        overlay.layoutParams = overlay.layoutParams.apply { height = animation.animatedValue as Int }
    }
}
