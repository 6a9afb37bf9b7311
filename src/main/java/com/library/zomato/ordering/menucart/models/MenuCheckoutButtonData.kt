package com.library.zomato.ordering.menucart.models

/** The checkout button of a menu: the bag's count and note, its prices and taxes, a message (good news or not), whether it can be pressed and shows at all. */
class MenuCheckoutButtonData(
    val count: Int = 0, val extraText: String? = null, val discountPrice: String? = null, val unitPrice: String? = null,
    val taxes: String? = null, val taxDisplayableText: String? = null, val message: String? = null, val positiveMessage: Boolean = false,
    val enabled: Boolean = true, val show: Boolean = true,
)
