package com.library.zomato.ordering.menucart.models

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** The cart's list items. */
class CartData(val list: List<UniversalRvData>? = null)
