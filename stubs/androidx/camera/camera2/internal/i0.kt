// Stand-in for a renamed camera2 internal runnable: kind 14 has a list row's adapter bind the row again.
package androidx.camera.camera2.internal

import androidx.recyclerview.widget.RecyclerView

class i0(private val a: Any?, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 14) {
            val holder = a as RecyclerView.ViewHolder
            holder.bindingAdapter?.notifyItemChanged(holder.bindingAdapterPosition)
        }
    }
}
