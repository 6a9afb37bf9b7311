/*
 * Delivery instruction snippet model with only an optional title.
 */
package com.calvizo.calvizoCommonsKit.models

import com.zomato.ui.atomiclib.data.text.TextData

class CartDeliveryInstructionData(val title: TextData? = null)
