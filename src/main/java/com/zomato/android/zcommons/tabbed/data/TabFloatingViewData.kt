/*
 * Title and click action for a floating view on a tab; both are nullable.
 */
package com.zomato.android.zcommons.tabbed.data

import com.zomato.ui.atomiclib.data.action.ActionItemData

class TabFloatingViewData(val title: String?, val clickAction: ActionItemData?)
