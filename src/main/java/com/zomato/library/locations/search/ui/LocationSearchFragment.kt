/*
 * Location search screen that keeps a weak link to its host and offers two ways to pick a
 * location. When the fragment is attached it takes the host as a LocationSearchListener if the
 * host implements it. The detect button reads the device location, wraps it in a
 * ConfirmLocationFragment.InitModel and posts it to currentLocationLD. The nearest-address button
 * fetches the saved addresses and posts the first one to fetchedLocationLiveData. Both LiveData
 * fields are observed through the view lifecycle, so the listeners built from this fragment see
 * the values.
 */
package com.zomato.library.locations.search.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.camera.view.SwitchingObserver
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import com.application.zomato.R
import com.application.zomato.feedingindia.cartPage.view.CartPageObserver
import com.zomato.android.locationkit.data.MapConfig
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.android.locationkit.utils.LocationUtils
import com.zomato.library.locations.address.v2.network.LocationSearchResult
import com.zomato.library.locations.address.v2.views.ConfirmLocationFragment
import com.library.zomato.commonskit.PageApi
import com.zomato.library.locations.search.popular.SavedLocationsResponse
import com.zomato.ui.atomiclib.utils.button
import com.application.zomato.faq.views.ClickActionListener
import com.zomato.library.locations.databinding.FragmentLocationSearchBinding
import java.lang.ref.WeakReference

class LocationSearchFragment : Fragment() {
    var listenerReference: WeakReference<LocationSearchListener>? = null
    /**
     * Another name for listenerReference; it is null until onAttach and when the host does not
     * implement the listener.
     */
    val communicatorRef get() = listenerReference
    val currentLocationLD = MutableLiveData<Pair<ConfirmLocationFragment.InitModel?, Any?>?>()
    /**
     * Set only in onCreateView; reading it before the view exists throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentLocationSearchBinding
        private set

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The safe cast gives null for a host without the interface, and the weak reference keeps
        // the fragment from holding its host alive.
        listenerReference = (context as? LocationSearchListener)?.let { WeakReference(it) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentLocationSearchBinding.inflate(inflater, container)
        binding.search.setOnClickListener(ClickActionListener(this, 25))
        binding.root.addView(button(inflater.context, getString(R.string.location_detect)) {
            val current = LocationUtils.getInstance().getCurrentLocation()
            // Without a current location the emitted pair is (null, null); the second element is
            // always null from this button.
            currentLocationLD.value = current?.let { ConfirmLocationFragment.InitModel(LocationSearchActivityStarterConfig().apply { mapConfig = MapConfig(it) }) } to null
        })
        // Bound to viewLifecycleOwner, so the observer is dropped when the view is destroyed and a
        // recreated view does not stack duplicates.
        currentLocationLD.observe(viewLifecycleOwner, CartPageObserver(this, 27))
        binding.root.addView(button(inflater.context, getString(R.string.use_nearest_address)) {
            // A null response or an empty list gives a LocationSearchResult wrapping null rather
            // than no emission.
            PageApi.fetch("v2/user_address/get_all", SavedLocationsResponse::class.java) { fetchedLocationLiveData.value = LocationSearchResult(it?.locations?.firstOrNull()) }
        })
        fetchedLocationLiveData.observe(viewLifecycleOwner, SwitchingObserver(this, 22))
        return binding.root
    }

    /**
     * Initialised when the fragment is constructed, so it exists before onCreateView uses it, even
     * though it is declared below.
     */
    val fetchedLocationLiveData = MutableLiveData<LocationSearchResult?>()
}
