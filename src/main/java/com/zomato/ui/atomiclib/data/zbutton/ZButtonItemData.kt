/*
 * List item for a button with text, action and an optional identifier, styled afterwards through
 * mutable colour, gravity and suffix icon.
 */
package com.zomato.ui.atomiclib.data.zbutton

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.TrackingDataProvider
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

enum class ZButtonItemDataIdentifier { OPEN_O2_MENU }

class ZButtonItemData(val text: String? = null, val action: ActionItemData? = null, val identifier: ZButtonItemDataIdentifier? = null) :
    UniversalRvData, TrackingDataProvider {
    var buttonColor: ColorData? = null
    var gravity: Int? = null
    var suffixIcon: IconData? = null

    /**
     * Always false, so these buttons never opt out of click tracking.
     */
    override fun disableClickTracking() = false
}
