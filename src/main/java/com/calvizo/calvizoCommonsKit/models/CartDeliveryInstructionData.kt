package com.calvizo.calvizoCommonsKit.models

import com.zomato.ui.atomiclib.data.text.TextData

/** The delivery instruction the cart shows. */
class CartDeliveryInstructionData(val title: TextData? = null)
