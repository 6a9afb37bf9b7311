package com.zomato.crystal.data

import com.zomato.ui.atomiclib.data.action.ActionItemData

/** The order page's header: its [title], [subtitle], the action a tap on it takes and its refresh button. */
class HeaderData(val title: String? = null, val subtitle: String? = null, val clickAction: ActionItemData? = null, val refreshButtonData: RefreshButtonData? = null)

/** The page's refresh button: [delay] is the seconds to wait between refreshes. */
class RefreshButtonData(val delay: Long? = null)
