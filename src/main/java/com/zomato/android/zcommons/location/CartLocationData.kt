package com.zomato.android.zcommons.location

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData

/** Where the cart is delivered, as shown on the cart; a tap on it takes its [infoContainer]'s action. */
class CartLocationData(val title: TextData? = null, val infoContainer: InfoContainer? = null) {
    class InfoContainer(val clickAction: ActionItemData? = null)
}
