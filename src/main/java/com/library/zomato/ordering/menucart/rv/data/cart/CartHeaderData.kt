package com.library.zomato.ordering.menucart.rv.data.cart

import com.zomato.ui.atomiclib.data.text.TextData

class CartHeaderData(val title: TextData? = null)
