// Stand-in for a renamed camera2 internal runnable: kind 2 fades in the Pro plan page's assisted buying pill.
package androidx.camera.camera2.internal

import androidx.transition.Fade
import androidx.transition.TransitionManager
import com.application.zomato.pro.planPage.v2.view.ProPlanPageV2Fragment

class s(private val a: Any?, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 2) (a as ProPlanPageV2Fragment).assistedBuyingContainer?.let { TransitionManager.beginDelayedTransition(it, Fade(Fade.IN)) }
    }
}
