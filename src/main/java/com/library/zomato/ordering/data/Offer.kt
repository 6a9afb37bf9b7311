/*
 * Wraps one untyped value, null by default, which readers must cast.
 */
package com.library.zomato.ordering.data

class Offer(val offerData: Any? = null)
