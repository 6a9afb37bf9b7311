package com.library.zomato.ordering.menucart.filter

/** Where a dish's customisation was opened from. */
enum class MenuCustomisationOpenedFrom { MENU, CART }
