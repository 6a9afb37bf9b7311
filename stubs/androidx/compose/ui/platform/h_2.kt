// Stand-in for a renamed library runnable: kind 9 scrolls a row of pills back to its start.
package androidx.compose.ui.platform

import androidx.recyclerview.widget.RecyclerView

class h_2(private val target: Any, private val kind: Int) : Runnable {
    override fun run() = (target as RecyclerView).scrollToPosition(0)
}
