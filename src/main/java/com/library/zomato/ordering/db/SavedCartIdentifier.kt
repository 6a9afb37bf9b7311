package com.library.zomato.ordering.db

/** Which saved cart a cart is; a cart without one is the regular cart. */
enum class SavedCartIdentifier { INSTANT_CART }
