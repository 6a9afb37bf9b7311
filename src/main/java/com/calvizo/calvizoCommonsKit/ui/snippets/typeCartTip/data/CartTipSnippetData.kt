package com.calvizo.calvizoCommonsKit.ui.snippets.typeCartTip.data

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** The cart's tip: its [title] and the [total] tipped (NaN: none); [clickAction] takes a reset to the server. */
class CartTipSnippetData(val title: String? = null, var total: Double = Double.NaN, val clickAction: ActionItemData? = null) : UniversalRvData
