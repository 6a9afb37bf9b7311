/*
 * Row data with a title and a click action. As a TrackingDataProvider, it answers false from
 * disableClickTracking for every instance.
 */
package com.zomato.ui.lib.organisms.snippets.models

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.uitracking.TrackingDataProvider
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class BGLayoutType6Data(val title: String? = null, val clickAction: ActionItemData? = null) : UniversalRvData, TrackingDataProvider {
    override fun disableClickTracking() = false
}
