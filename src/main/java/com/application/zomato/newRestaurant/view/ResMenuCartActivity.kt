package com.application.zomato.newRestaurant.view

import android.os.Bundle
import androidx.camera.video.r
import androidx.fragment.app.FragmentActivity
import com.application.zomato.R
import com.zomato.restaurantkit.newRestaurant.v14respage.utils.RestaurantActivityListenerImpl
import com.zomato.ui.atomiclib.utils.button

/** A restaurant's menu and cart; its restaurant page's listener is set once the screen is up. */
class ResMenuCartActivity : FragmentActivity() {
    var restaurantActivityListener: RestaurantActivityListenerImpl? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(button(this, getString(R.string.view_cart)) { restaurantActivityListener?.openCart() })
        window.decorView.post(r(this, 3))
    }
}
