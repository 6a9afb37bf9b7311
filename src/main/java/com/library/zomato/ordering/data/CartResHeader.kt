package com.library.zomato.ordering.data

import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData

/** The restaurant strip at the top of the cart; a tap takes its [bottomButton]'s action. */
class CartResHeader(val title: TextData? = null, val bottomButton: ButtonData? = null)
