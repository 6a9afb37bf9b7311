/*
 * A list row of plain text and an optional tap action.
 */
package com.library.zomato.ordering.menucart.rv.data.cart

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class CartSnippetData(val text: String? = null, val clickAction: ActionItemData? = null) : UniversalRvData
