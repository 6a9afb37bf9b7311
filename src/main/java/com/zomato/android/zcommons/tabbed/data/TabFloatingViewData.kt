package com.zomato.android.zcommons.tabbed.data

import com.zomato.ui.atomiclib.data.action.ActionItemData

/** A view floating over a page: its title and the action its tap takes. */
class TabFloatingViewData(val title: String?, val clickAction: ActionItemData?)
