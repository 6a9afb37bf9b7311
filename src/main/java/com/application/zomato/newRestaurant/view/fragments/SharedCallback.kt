/*
 * Runnable that, when run, casts owner to LocationSearchActivity and calls its useDeviceLocation.
 */
package com.application.zomato.newRestaurant.view.fragments

import com.zomato.library.locations.search.ui.LocationSearchActivity

class SharedCallback(private val owner: Any, private val type: Int) : Runnable {
    override fun run() {
        (owner as LocationSearchActivity).useDeviceLocation()
    }
}
