package com.library.zomato.ordering.menucart.viewmodels

import com.library.zomato.ordering.menucart.linkeddish.AddedLinkedDishInfoModel

/** A menu's dishes linked to the dish being added: their counts in the cart, and the dish added last. */
interface MenuLinkedDishViewModel {
    fun updateItemCount(count: Int, itemId: String)

    fun onLinkedDishAdded(model: AddedLinkedDishInfoModel)
}
