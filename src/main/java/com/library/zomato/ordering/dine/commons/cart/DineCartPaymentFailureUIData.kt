package com.library.zomato.ordering.dine.commons.cart

/** A failed dine-in payment as the cart shows it, with its two ways on. */
class DineCartPaymentFailureUIData(val title: String?, val message: String?, val buttonText: String?, val tryAgainText: String?)
