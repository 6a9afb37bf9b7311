// Stand-in for a renamed library runnable: kind 8 brings a customisation page's group into view.
package androidx.camera.camera2.internal

import com.library.zomato.ordering.menucart.views.MenuCustomizationFragment

class z2(private val kind: Int, private val target: Any, private val itemId: Any?) : Runnable {
    override fun run() = (target as MenuCustomizationFragment).scrollToItem(itemId as String?)
}
