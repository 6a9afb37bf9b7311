/*
 * A cart location row: its title and an info container that carries a click action.
 */
package com.zomato.android.zcommons.location

import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData

class CartLocationData(val title: TextData? = null, val infoContainer: InfoContainer? = null) {
    class InfoContainer(val clickAction: ActionItemData? = null)
}
