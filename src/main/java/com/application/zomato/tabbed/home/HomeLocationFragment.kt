/*
 * Shows the current location's display title in a text view, or a fallback string when there is no
 * location, and re-reads it each time the app event bus posts a location change. Clicks go to a
 * dispatcher, and handleLocationClick opens the location search deep link tagged with
 * trackingSource.
 */
package com.application.zomato.tabbed.home

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.application.zomato.feedingindia.cartPage.view.ViewClickDispatcher
import com.zomato.android.locationkit.utils.LocationUtils
import com.zomato.commons.events.AppEventBus
import com.zomato.ui.atomiclib.atom.ZTextView

class HomeLocationFragment : Fragment() {
    val trackingSource = "home"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = ZTextView(inflater.context).apply {
        fun show() {
            text = LocationUtils.getInstance().getCurrentLocation()?.displayTitle ?: getString(com.application.zomato.R.string.home_set_location)
        }
        show()
        // The observer is tied to the view lifecycle, so it stops when the view is destroyed and a
        // new one is added each time the view is recreated.
        AppEventBus.liveData(LocationUtils.LOCATION_CHANGED).observe(viewLifecycleOwner) { show() }
        setOnClickListener(ViewClickDispatcher(this@HomeLocationFragment, 3))
    }

    fun handleLocationClick() = startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("zomato://location_search?source=$trackingSource")))
}
