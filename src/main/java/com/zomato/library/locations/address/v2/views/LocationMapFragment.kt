package com.zomato.library.locations.address.v2.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.application.zomato.language.sideProfile.genericForm.ListenerAdapter
import com.google.android.gms.maps.MapView
import com.zomato.ui.atomiclib.utils.column
import java.lang.ref.WeakReference

/** A map for picking an address: the address picked (its "address" argument at first); moving the map by hand clears it and tells the screen's search. */
class LocationMapFragment : Fragment() {
    /** The screen holding the map (the activity), which hands out its search's listener. */
    interface Callback {
        fun provideSearchListener(): SearchListener?
    }

    interface SearchListener {
        fun onMapMoved(byUser: Boolean)
    }

    class LocationMapViewModel : ViewModel() {
        val selectedAddress = MutableLiveData<String?>()
    }

    class Binding(val mapView: MapView)

    lateinit var binding: Binding
    lateinit var viewmodel: LocationMapViewModel
    var callbackRef: WeakReference<Callback>? = null
    var isCameraMoveHandled = false
    var isUserInteractionEnabled = true
    var isAnimatingCamera = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        viewmodel = ViewModelProvider(this).get(LocationMapViewModel::class.java)
        if (savedInstanceState == null) viewmodel.selectedAddress.value = arguments?.getString("address")
        callbackRef = (activity as? Callback)?.let { WeakReference(it) }
        binding = Binding(MapView(inflater.context))
        binding.mapView.getMapAsync { it.setOnCameraMoveListener(ListenerAdapter(this, 6)) }
        val address = TextView(inflater.context)
        viewmodel.selectedAddress.observe(viewLifecycleOwner) { address.text = it ?: getString(R.string.move_map_to_pick) }
        return column(inflater.context, address, binding.mapView)
    }
}
