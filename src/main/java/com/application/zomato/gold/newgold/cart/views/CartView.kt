/*
 * Declares CartView, an empty interface with no members to implement.
 */
package com.application.zomato.gold.newgold.cart.views

interface CartView
