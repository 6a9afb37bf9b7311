/*
 * A list row with a customisation group title and an optional tap action, both null by default.
 */
package com.library.zomato.ordering.menucart.rv.data.customisation

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class MenuCustomisationGroupTemplateWithImage1Data(val title: String? = null, val clickAction: ActionItemData? = null) : UniversalRvData
