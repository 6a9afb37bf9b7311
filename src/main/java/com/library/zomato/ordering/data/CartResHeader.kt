/*
 * Header data with an optional title and an optional bottom button, both null by default.
 */
package com.library.zomato.ordering.data

import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData

class CartResHeader(val title: TextData? = null, val bottomButton: ButtonData? = null)
