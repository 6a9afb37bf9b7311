/*
 * A list row with a title, a tap action and an optional right button, all null by default.
 */
package com.library.zomato.ordering.menucart.models

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class CartUserInfoData(val title: TextData? = null, val clickAction: ActionItemData? = null, val rightButton: ButtonData? = null) : UniversalRvData
