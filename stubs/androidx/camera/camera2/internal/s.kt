// Stand-in for a renamed camera2 internal runnable: kind 2 fades in the Pro plan page's assisted buying pill; another lets a sheet whose content fits scroll its content back to the top.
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
