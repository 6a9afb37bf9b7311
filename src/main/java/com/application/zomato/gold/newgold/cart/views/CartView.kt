package com.application.zomato.gold.newgold.cart.views

/** The cart's view, as a carousel host hands it on. */
interface CartView
