/*
 * Cart layout modes; CartFragment selects full_page.
 */
package com.library.zomato.ordering.menucart.views

enum class CartConfigMode { full_page }
