package com.zomato.ui.lib.organisms.snippets.tabsnippet.base

import com.zomato.ui.atomiclib.data.action.ActionItemData

/** A tab as the app's API sends it: its title and the action its tap takes. */
class BaseTabSnippet(val title: String?, val clickAction: ActionItemData?)
