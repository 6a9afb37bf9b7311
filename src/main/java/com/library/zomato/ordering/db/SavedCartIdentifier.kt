/*
 * Enum with a single constant, INSTANT_CART, as its only identifier.
 */
package com.library.zomato.ordering.db

enum class SavedCartIdentifier { INSTANT_CART }
