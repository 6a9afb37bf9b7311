package com.library.zomato.ordering.menucart.linkeddish

/** A linked dish just added to the cart: its name. */
class AddedLinkedDishInfoModel(val itemName: String? = null)
