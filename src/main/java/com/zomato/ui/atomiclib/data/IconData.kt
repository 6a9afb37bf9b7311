/*
 * Serializable icon data that also reports whether its clicks are tracked; border and background
 * colour sit outside the primary constructor and are set afterwards.
 */
package com.zomato.ui.atomiclib.data

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.uitracking.TrackingDataProvider
import java.io.Serializable

open class IconData @JvmOverloads constructor(
    val code: String? = null,
    var color: ColorData? = null,
    val clickAction: ActionItemData? = null,
    val isClickTrackingDisabled: Boolean = false
) : Serializable, TrackingDataProvider {
    var border: Border? = null
    var bgColor: ColorData? = null

    /**
     * Wide form: passes code, color and clickAction on, which leaves click tracking enabled, then
     * sets border and bgColor.
     */
    constructor(code: String?, size: Int?, prefix: String?, color: ColorData?, clickAction: ActionItemData?, width: Int?, height: Int?, border: Border?, tag: String?, bgColor: ColorData?) :
        this(code, color, clickAction) {
        this.border = border
        this.bgColor = bgColor
    }

    override fun disableClickTracking(): Boolean = isClickTrackingDisabled
}
