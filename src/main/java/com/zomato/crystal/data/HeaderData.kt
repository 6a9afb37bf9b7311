package com.zomato.crystal.data

import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The order page's header: its [title], [subtitle] and the action a tap on it takes. */
class HeaderData(val title: String? = null, val subtitle: String? = null, val clickAction: ActionItemData? = null)
