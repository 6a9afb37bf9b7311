/*
 * Wraps the action to run next, which may be null.
 */
package com.library.zomato.ordering.menucart.rv.data.cart

import com.zomato.ui.atomiclib.data.action.ActionItemData

class CartNextActionData(val actionData: ActionItemData? = null)
