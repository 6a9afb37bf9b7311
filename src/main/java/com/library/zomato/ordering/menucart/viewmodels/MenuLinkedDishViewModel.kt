package com.library.zomato.ordering.menucart.viewmodels

import com.library.zomato.ordering.menucart.linkeddish.AddedLinkedDishInfoModel

/** Dishes linked to the dish being added, and their cart counts. */
interface MenuLinkedDishViewModel {
    fun updateItemCount(count: Int, itemId: String)

    fun onLinkedDishAdded(model: AddedLinkedDishInfoModel)
}
