/*
 * Each item in the bar pairs a nullable title with a nullable click action, and the whole item
 * list may itself be null.
 */
package com.zomato.android.zcommons.tabbed.data

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A bar of actions (bookmark, share...) shown as a list row. */
class ActionItemsBarData(val actionItemsData: List<ActionBarItemData>? = null) : UniversalRvData {
    class ActionBarItemData(val title: String? = null, val clickAction: ActionItemData? = null)
}
