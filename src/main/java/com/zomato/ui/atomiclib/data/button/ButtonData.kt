package com.zomato.ui.atomiclib.data.button

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextSizeData
import com.zomato.ui.atomiclib.uitracking.TrackingDataProvider
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

open class ButtonData @JvmOverloads constructor(
    val text: String? = null,
    val clickAction: ActionItemData? = null,
    val color: ColorData? = null,
    val font: TextSizeData? = null,
    val isClickTrackingDisabled: Boolean = false,
    val isActionDisabled: Int = 0
) : Serializable, TrackingDataProvider, UniversalRvData {
    override fun disableClickTracking(): Boolean = isClickTrackingDisabled
}
