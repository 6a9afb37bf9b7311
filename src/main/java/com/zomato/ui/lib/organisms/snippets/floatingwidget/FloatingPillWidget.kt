/*
 * Defines two forms of a floating pill. One has nullable TextData and reports its own click
 * tracking flag; the other has required ZTextData and a flag that starts false.
 */
package com.zomato.ui.lib.organisms.snippets.floatingwidget

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.uitracking.TrackingDataProvider

class FloatingPillWidget(val title: TextData?, val subtitle: TextData?, val icon: IconData?, val clickAction: ActionItemData?,
    val borderColor: ColorData?, val isClickTrackingDisabled: Boolean = false) : TrackingDataProvider {
    override fun disableClickTracking() = isClickTrackingDisabled
}

class ZFloatingPillWidgetData(val title: ZTextData, val subtitle: ZTextData, val icon: IconData?, val clickAction: ActionItemData?, val borderColor: ColorData?) {
    var isClickTrackingDisabled = false

    /**
     * Copies only the click tracking flag from any TrackingDataProvider; until this is called, the
     * flag stays false.
     */
    fun extractAndSaveBaseTrackingData(source: TrackingDataProvider) {
        isClickTrackingDisabled = source.disableClickTracking()
    }
}
