/*
 * Text and a message for a cart button, with a tooltip flag that defaults to off.
 */
package com.library.zomato.ordering.menucart.models

class CartButtonData(val text: String? = null, val messageText: String? = null, val showTooltip: Boolean = false)
