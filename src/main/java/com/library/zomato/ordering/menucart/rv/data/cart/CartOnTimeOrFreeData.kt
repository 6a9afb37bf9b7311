/*
 * A list row of three optional strings: title, item name and details.
 */
package com.library.zomato.ordering.menucart.rv.data.cart

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class CartOnTimeOrFreeData(val title: String? = null, val itemName: String? = null, val details: String? = null) : UniversalRvData
