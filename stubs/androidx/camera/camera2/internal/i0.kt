// Stand-in for a renamed camera2 runnable: kind 14 has a list row bound again.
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
