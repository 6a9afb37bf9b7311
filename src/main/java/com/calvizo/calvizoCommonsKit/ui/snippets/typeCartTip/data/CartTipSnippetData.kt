/*
 * Model for the tip row. total defaults to NaN, which CartTipSnippet treats as no total, and it
 * can be changed after construction.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeCartTip.data

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class CartTipSnippetData(val title: String? = null, var total: Double = Double.NaN, val clickAction: ActionItemData? = null) : UniversalRvData
