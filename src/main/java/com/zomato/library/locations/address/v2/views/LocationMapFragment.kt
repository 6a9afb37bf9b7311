package com.zomato.library.locations.address.v2.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.camera.video.r
import androidx.fragment.app.Fragment
import com.google.android.gms.maps.GoogleMap
import com.zomato.commons.ZLatLng

/** A map for picking a place: where its camera rests is the place picked. */
class LocationMapFragment : Fragment() {
    val map = GoogleMap()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = TextView(inflater.context)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = map.setOnCameraIdleListener { view.post(r(this, 14)) }

    fun onMapCameraMoved(position: ZLatLng) {
        (view as? TextView)?.text = "${position.latitude}, ${position.longitude}"
    }
}
