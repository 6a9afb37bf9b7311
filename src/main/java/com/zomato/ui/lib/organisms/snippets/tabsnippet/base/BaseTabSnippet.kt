/*
 * Pairs an optional tab title with an optional click action.
 */
package com.zomato.ui.lib.organisms.snippets.tabsnippet.base

import com.zomato.ui.atomiclib.data.action.ActionItemData

class BaseTabSnippet(val title: String?, val clickAction: ActionItemData?)
