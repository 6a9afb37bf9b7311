/*
 * Defines a carousel item with a title and click action, and the list item that holds a nullable
 * list of them.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.multiCarouselTypes

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class ZMultiScrollViewRvDataItem(val title: String? = null, val clickAction: ActionItemData? = null)

class ZMultiScrollViewRvData(val items: List<ZMultiScrollViewRvDataItem>? = null) : UniversalRvData
