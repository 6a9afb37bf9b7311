package com.library.zomato.ordering.menucart.rv.data.cart

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** The cart's row telling why a promo failed: its [message] and the promo's [state]. */
class CartPromoErrorData(val message: String? = null, val state: String? = null) : UniversalRvData
