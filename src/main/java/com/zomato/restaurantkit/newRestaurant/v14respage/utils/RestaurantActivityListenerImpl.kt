package com.zomato.restaurantkit.newRestaurant.v14respage.utils

import android.app.Activity
import android.content.Intent
import com.library.zomato.ordering.menucart.views.MenuCartActivity

/** What the restaurant page asks of its screen ([activity]). */
class RestaurantActivityListenerImpl {
    var activity: Activity? = null

    fun openCart() = activity?.let { it.startActivity(Intent(it, MenuCartActivity::class.java)) }
}
