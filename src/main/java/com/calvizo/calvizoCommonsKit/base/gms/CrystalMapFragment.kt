package com.calvizo.calvizoCommonsKit.base.gms

import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.camera.core.p
import androidx.fragment.app.Fragment
import com.application.zomato.R
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker

class CrystalMapFragment : Fragment() {
    var mapContainer: View? = null
        private set
    var infoWindowLayout: View? = null
        private set
    var selectedMarker: Marker? = null
        private set
    val infoMarker: Marker? get() = selectedMarker
    val markerIcon: Bitmap? = Bitmap.createBitmap(MARKER_SIZE, MARKER_SIZE, Bitmap.Config.ARGB_8888)
    val baseHeight get() = resources.getDimensionPixelSize(R.dimen.crystal_map_base_height)
    var lastOffsetX = 0f
    var lastOffsetY = 0f

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        infoWindowLayout = TextView(context).apply { setText(R.string.crystal_rider_here) }
        return MapView(context).also { mapContainer = it }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val place = LatLng(arguments?.getString(LAT)?.toDouble() ?: 0.0, arguments?.getString(LNG)?.toDouble() ?: 0.0)
        (view as MapView).getMapAsync { map ->
            selectedMarker = map.addMarker(place)
            map.setOnCameraIdleListener(p(this, map))
            map.moveCamera(CameraUpdateFactory.newLatLng(place))
        }
    }

    companion object {
        const val LAT = "lat"
        const val LNG = "lng"
        private const val MARKER_SIZE = 60
    }
}
