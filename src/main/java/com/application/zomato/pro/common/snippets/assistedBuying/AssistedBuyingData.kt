package com.application.zomato.pro.common.snippets.assistedBuying

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.text.TextData

/** The pill offering help with buying, shown [animationStartTime] ms before it expands. */
class AssistedBuyingData(val shouldShow: Boolean?, val animationStartTime: Long?, val floatingPillWidget: FloatingPillWidget?) {
    class FloatingPillWidget(val icon: IconData?, val borderColor: ColorData?, val expandedConfig: ExpandedConfig?, val title: TextData?, val subtitle: TextData?)

    class ExpandedConfig(val bgColor1: ColorData?, val bgColor2: ColorData?)
}
