package com.library.zomato.ordering.data

/** An offer on the restaurant's dishes; [offerData] holds its kind (e.g. a [FreebieOffer]). */
class Offer(val offerData: Any? = null)
