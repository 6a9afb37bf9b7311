package com.zomato.library.locations.address.v2.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.ui.snippets.typeFaqCard.TypeFaqCardClickListener
import com.google.android.gms.maps.GoogleMap
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.library.locations.search.ConsumerLocationSearchRepo.LocationListCallback
import com.zomato.library.locations.search.popular.UserSavedLocationsFetcherImpl
import com.zomato.ui.atomiclib.atom.ZTextView

/** A map with the user's saved places listed under it; tapping a place moves the map to it. */
class LocationMapFragment : Fragment() {
    /** A place of the list. */
    class LocationItem(val location: ZomatoLocation?)

    val map = GoogleMap()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        UserSavedLocationsFetcherImpl().loadSavedLocations(object : LocationListCallback {
            override fun onSuccess(locations: List<ZomatoLocation>) {
                val list = this@LocationMapFragment.view as? LinearLayout ?: return
                list.removeAllViews()
                locations.forEach { location ->
                    list.addView(ZTextView(list.context).apply {
                        text = location.displayTitle
                        setOnClickListener(TypeFaqCardClickListener(12, LocationItem(location), this@LocationMapFragment))
                    })
                }
            }

            override fun onFailure(e: Throwable?) {
                context?.let { Toast.makeText(it, R.string.location_load_error, Toast.LENGTH_SHORT).show() }
            }
        }, false)
    }
}
