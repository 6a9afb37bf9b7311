// Stand-in for a renamed library runnable: lets a sheet whose content fits scroll its content back to the top.
package androidx.camera.camera2.internal

import com.library.zomato.ordering.menucart.views.OfferItemSelectionSheetFragment

class s(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        (target as OfferItemSelectionSheetFragment).containerView?.scrollTo(0, 0)
    }
}
