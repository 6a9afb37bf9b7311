/*
 * Failure texts: a title, a message, a button label and a retry label, each of which may be null.
 */
package com.library.zomato.ordering.dine.commons.cart

class DineCartPaymentFailureUIData(val title: String?, val message: String?, val buttonText: String?, val tryAgainText: String?)
