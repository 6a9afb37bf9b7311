// Stand-in for a renamed library runnable that redraws a drawable (kind 4).
package androidx.appcompat.widget

import android.graphics.drawable.Drawable

class k2(private val target: Any, private val kind: Int) : Runnable {
    override fun run() = (target as Drawable).invalidateSelf()
}
