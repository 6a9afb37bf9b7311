package com.zomato.android.zcommons.location

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData

/** Where the cart is delivered, as shown on the cart, and the action a tap on it takes. */
class CartLocationData(val title: TextData? = null, val clickAction: ActionItemData? = null)
