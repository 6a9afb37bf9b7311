// Stand-in for a renamed library runnable: kind 4 redraws a drawable; kind 13 brings the dining map's place card back.
package androidx.appcompat.widget

import android.graphics.drawable.Drawable
import com.zomato.dining.maps.view.DiningMapsFragment

class k2(private val target: Any, private val kind: Int) : Runnable {
    override fun run() = if (kind == 13) (target as DiningMapsFragment).showCards() else (target as Drawable).invalidateSelf()
}
