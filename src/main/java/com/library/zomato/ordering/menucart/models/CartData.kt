/*
 * Wraps the cart's list rows; the list is null when none were given.
 */
package com.library.zomato.ordering.menucart.models

import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class CartData(val list: List<UniversalRvData>? = null)
