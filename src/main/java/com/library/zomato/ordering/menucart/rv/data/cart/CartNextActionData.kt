package com.library.zomato.ordering.menucart.rv.data.cart

import com.zomato.ui.atomiclib.data.action.ActionItemData

/** What the cart does next, as an action to resolve. */
class CartNextActionData(val actionData: ActionItemData? = null)
