/*
 * Two modes, foreground and background, with no attached values.
 */
package com.library.zomato.ordering.menucart.repo

enum class CartMode { FOREGROUND, BACKGROUND }
