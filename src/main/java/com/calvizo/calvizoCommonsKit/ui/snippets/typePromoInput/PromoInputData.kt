/*
 * Model for the promo input row: its display text and the action that PromoInputSnippet resolves
 * on click. Both may be null.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typePromoInput

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class PromoInputData(val title: TextData?, val clickAction: ActionItemData?) : UniversalRvData
