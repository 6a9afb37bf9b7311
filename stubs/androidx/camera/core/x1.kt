// Stand-in for a renamed library runnable: kind 7 fills a carousel with its items.
package androidx.camera.core

import com.zomato.ui.lib.organisms.snippets.imagetext.multiCarouselTypes.MultiCarouselView

class x1(private val kind: Int, private val target: Any, private val data: Any?) : Runnable {
    override fun run() = (target as MultiCarouselView).bindItems(data as List<*>)
}
