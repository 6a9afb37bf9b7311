/*
 * A row with a tag header above a container of text views, bound in two ways: BGLayoutType6Data
 * sets the header title and a click listener, while OverlayData sets the header tag, rebuilds one
 * text view per item and then posts a follow-up task.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer.viewholder

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.camera.core.m0
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.ui.snippets.orderrefund.ActionDispatchClickListener
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.lib.organisms.snippets.models.BGLayoutType6Data

class HorizontalListOverlayViewHolder(parent: ViewGroup, val listener: Listener?) : RecyclerView.ViewHolder(LinearLayout(parent.context)) {
    fun interface Listener {
        fun onBGActionButtonClicked(action: ActionItemData?)
    }

    class OverlayData(val tag: String?, val items: List<String>)

    /**
     * Set only by the OverlayData bind; reading it before that throws.
     */
    lateinit var overlayData: OverlayData
        private set
    /**
     * On a 1080 px wide screen the tag may be at most 360 px wide.
     */
    val headerView = ZTag(parent.context).apply { maxWidth = AtomicViewUtils.getScreenWidth() / 3 }
    val container = LinearLayout(parent.context)

    init {
        (itemView as LinearLayout).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            addView(headerView)
            addView(container)
        }
    }

    fun bind(item: BGLayoutType6Data) {
        headerView.text = item.title
        itemView.setOnClickListener(ActionDispatchClickListener(13, item, this))
    }

    fun bind(data: OverlayData) {
        overlayData = data
        headerView.text = data.tag
        // Cleared first so a recycled holder keeps no old items.
        container.removeAllViews()
        data.items.forEach { item -> container.addView(TextView(container.context).also { it.text = item }) }
        // Posted, so it runs on a later message after this bind returns.
        itemView.post(m0(this, 16))
    }
}
