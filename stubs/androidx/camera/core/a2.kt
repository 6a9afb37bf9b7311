// Stand-in for a renamed camera runnable: kind 3 expands the Pro plan's pill.
package androidx.camera.core

import android.view.View
import com.application.zomato.pro.planPage.v2.view.ProPlanPageV2Fragment

class a2(private val a: Any?, private val kind: Int) : Runnable {
    override fun run() {
        if (kind != 3) return
        val fragment = a as ProPlanPageV2Fragment
        fragment.assistedBuyingExpanded = true
        fragment.assistedBuyingHolder?.backgroundView?.visibility = View.VISIBLE
    }
}
