/*
 * Handles a click by resolving the stored action in the clicked view's context, then dismissing
 * target. target is cast to GenericBottomSheet, so it must be one.
 */
package com.application.zomato.tabbed.fragment

import android.view.View
import com.grofers.quickdelivery.quickDeliveryCrystalPage.genericbottomsheet.GenericBottomSheet
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.ui.atomiclib.data.action.ActionItemData

class LocationClickHandler(private val target: Any, private val type: Int, private val action: ActionItemData, private val data: Any?) : View.OnClickListener {
    override fun onClick(v: View) {
        ActionItemResolver.resolve(action, v.context)
        (target as GenericBottomSheet).dismiss()
    }
}
