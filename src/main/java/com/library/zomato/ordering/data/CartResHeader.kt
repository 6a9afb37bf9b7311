package com.library.zomato.ordering.data

import com.zomato.ui.atomiclib.data.text.TextData

/** The restaurant strip at the top of the cart. */
class CartResHeader(val title: TextData? = null)
