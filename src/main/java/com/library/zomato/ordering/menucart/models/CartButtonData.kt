package com.library.zomato.ordering.menucart.models

/** The checkout button's text, and the tooltip message shown over it when [showTooltip]. */
class CartButtonData(val text: String? = null, val messageText: String? = null, val showTooltip: Boolean = false)
