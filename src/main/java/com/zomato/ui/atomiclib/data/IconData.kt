package com.zomato.ui.atomiclib.data

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.TrackingDataProvider
import java.io.Serializable

open class IconData @JvmOverloads constructor(
    val code: String? = null,
    var color: ColorData? = null,
    val clickAction: ActionItemData? = null,
    val isClickTrackingDisabled: Boolean = false
) : Serializable, TrackingDataProvider {
    override fun disableClickTracking(): Boolean = isClickTrackingDisabled
}
