package com.library.zomato.ordering.utils

/** Ordering helpers; also the key of order item events on the app event bus. */
object OrderUtils
