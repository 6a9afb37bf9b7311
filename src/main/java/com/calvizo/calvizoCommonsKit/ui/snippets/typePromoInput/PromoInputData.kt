package com.calvizo.calvizoCommonsKit.ui.snippets.typePromoInput

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData

class PromoInputData(val title: TextData?, val clickAction: ActionItemData?)
