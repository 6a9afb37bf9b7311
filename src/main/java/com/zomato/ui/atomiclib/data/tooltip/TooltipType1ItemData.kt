package com.zomato.ui.atomiclib.data.tooltip

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A tooltip's [title] and the action its click takes. */
class TooltipType1ItemData(val title: String? = null, val actionItemData: ActionItemData? = null) : UniversalRvData
