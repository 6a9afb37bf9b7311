// Stand-in for a renamed library runnable: kind 6 shows an everyday-value meal's title once its screen is laid out.
package androidx.asynclayoutinflater.view

import com.library.zomato.ordering.menucart.views.EDVFragment

class b_2(private val kind: Int, private val target: Any, private val value: Any?) : Runnable {
    override fun run() {
        (target as EDVFragment).title.text = value as String?
    }
}
