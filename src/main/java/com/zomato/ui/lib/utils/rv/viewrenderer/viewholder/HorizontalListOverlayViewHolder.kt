package com.zomato.ui.lib.utils.rv.viewrenderer.viewholder

import android.content.Context
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.camera.core.m0
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

/** A row of [OverlayData.items] beside its tag ([headerView]); a single item spans the rest of the screen. */
class HorizontalListOverlayViewHolder(context: Context) : RecyclerView.ViewHolder(LinearLayout(context)) {
    class OverlayData(val tag: String?, val items: List<String>)

    lateinit var overlayData: OverlayData
        private set
    val headerView = ZTag(context).apply { maxWidth = AtomicViewUtils.getScreenWidth() / 3 }
    val container = LinearLayout(context)

    init {
        (itemView as LinearLayout).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            addView(headerView)
            addView(container)
        }
    }

    fun bind(data: OverlayData) {
        overlayData = data
        headerView.text = data.tag
        container.removeAllViews()
        data.items.forEach { item -> container.addView(TextView(container.context).also { it.text = item }) }
        itemView.post(m0(this, 16))
    }
}
