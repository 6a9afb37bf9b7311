package com.zomato.ui.lib.organisms.snippets.imagetext.multiCarouselTypes

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** An item of a sideways scrolling list: its [title] and the action its click takes. */
class ZMultiScrollViewRvDataItem(val title: String? = null, val clickAction: ActionItemData? = null)

/** A sideways scrolling list's [items]. */
class ZMultiScrollViewRvData(val items: List<ZMultiScrollViewRvDataItem>? = null) : UniversalRvData
