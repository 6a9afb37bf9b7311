/*
 * List item for a tooltip row: title text and an optional action.
 */
package com.zomato.ui.atomiclib.data.tooltip

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class TooltipType1ItemData(val title: String? = null, val actionItemData: ActionItemData? = null) : UniversalRvData
