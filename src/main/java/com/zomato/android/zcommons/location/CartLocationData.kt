package com.zomato.android.zcommons.location

import com.zomato.ui.atomiclib.data.text.TextData

/** Where the cart is delivered, as shown on the cart. */
class CartLocationData(val title: TextData? = null)
