/*
 * A list row with a promo error message and a state string.
 */
package com.library.zomato.ordering.menucart.rv.data.cart

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class CartPromoErrorData(val message: String? = null, val state: String? = null) : UniversalRvData
