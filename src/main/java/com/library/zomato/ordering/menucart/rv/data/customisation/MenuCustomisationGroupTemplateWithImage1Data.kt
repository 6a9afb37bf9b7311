package com.library.zomato.ordering.menucart.rv.data.customisation

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A dish's customisation group shown with a picture: its [title] and the action that opens its choices. */
class MenuCustomisationGroupTemplateWithImage1Data(val title: String? = null, val clickAction: ActionItemData? = null) : UniversalRvData
