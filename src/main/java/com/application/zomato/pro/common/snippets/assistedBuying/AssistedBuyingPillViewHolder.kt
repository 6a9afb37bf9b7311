/*
 * Builds the assisted buying pill views inside a given container, and holds the data that
 * describes the pill. The holder empties the container, then adds a column holding an icon and a
 * hidden block with title and subtitle. applyBackground styles any view as a rounded card with a
 * border.
 */
package com.application.zomato.pro.common.snippets.assistedBuying

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.column

/** The assisted buying pill in [rootView]: an icon, then its texts once it expands. */
class AssistedBuyingPillViewHolder(val rootView: ViewGroup) {
    var data: AssistedBuyingData? = null
    val defaultColor = Color.WHITE
    val iconView = TextView(rootView.context)
    val titleView = TextView(rootView.context)
    val subtitleView = TextView(rootView.context)
    /**
     * GONE at first, so only the icon shows until something makes this block visible.
     */
    val backgroundView: View = column(rootView.context, titleView, subtitleView).apply { visibility = View.GONE }

    init {
        // Clears rootView first, so the holder owns all of the container's content.
        rootView.removeAllViews()
        rootView.addView(column(rootView.context, iconView, backgroundView))
    }

    /**
     * Uses a corner radius of toFloatPixels(16) and a border of toIntPixels(1). When borderColor
     * does not resolve, the border takes the fill color and blends in.
     */
    fun applyBackground(view: View, borderColor: ColorData?, color: Int) =
        AtomicViewUtils.applyCardStyle(view, color, AtomicViewUtils.toFloatPixels(16), AtomicViewUtils.resolveColor(view.context, borderColor) ?: color, AtomicViewUtils.toIntPixels(1))
}

/** The pill offering help with buying, shown [animationStartTime] ms before it expands. */
class AssistedBuyingData(val shouldShow: Boolean?, val animationStartTime: Long?, val floatingPillWidget: FloatingPillWidget?) {
    class FloatingPillWidget(val icon: IconData?, val borderColor: ColorData?, val expandedConfig: ExpandedConfig?, val title: TextData?, val subtitle: TextData?)

    class ExpandedConfig(val bgColor1: ColorData?, val bgColor2: ColorData?)
}
