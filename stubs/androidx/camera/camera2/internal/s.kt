// Stand-in for a renamed library runnable: scrolls a fitted sheet's content back to the top, or fades in the Pro plan's pill.
package androidx.camera.camera2.internal

import androidx.transition.Fade
import androidx.transition.TransitionManager
import com.application.zomato.pro.planPage.v2.view.ProPlanPageV2Fragment
import com.library.zomato.ordering.menucart.views.OfferItemSelectionSheetFragment

class s(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 2) (target as ProPlanPageV2Fragment).assistedBuyingContainer?.let { TransitionManager.beginDelayedTransition(it, Fade(Fade.IN)) }
        else (target as OfferItemSelectionSheetFragment).containerView?.scrollTo(0, 0)
    }
}
