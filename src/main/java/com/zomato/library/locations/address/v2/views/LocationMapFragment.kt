/*
 * A map picker that stacks, in one column, a label with the chosen address, a MapView, a list of
 * saved locations, a hidden message box, a progress bar and the pin widgets. LocationMapViewModel
 * holds the address text, a message and the current coordinate, and the fragment observes them
 * through dispatcher objects bound to itself. Once the map is ready, camera listeners and a bounds
 * observer are attached and the current location is requested. Meanwhile, onViewCreated loads the
 * saved locations to fill the list and to compute bounds covering them.
 */
package com.zomato.library.locations.address.v2.views

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.camera.camera2.internal.o0
import androidx.camera.video.r
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.application.zomato.R
import com.application.zomato.bookmarks.views.actionsheets.DispatchingObserver
import com.application.zomato.bookmarks.views.actionsheets.LiveDataDispatcher
import com.application.zomato.language.sideProfile.genericForm.ListenerAdapter
import com.calvizo.calvizoCommonsKit.ui.snippets.typeFaqCard.TypeFaqCardClickListener
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.MapView
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.application.zomato.tabbed.home.LiveDataDispatchObserver
import com.zomato.android.locationkit.data.MessageData
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.utils.LocationUtils
import com.zomato.commons.ZLatLng
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.library.locations.search.ConsumerLocationSearchRepo.LocationListCallback
import com.zomato.library.locations.search.popular.UserSavedLocationsFetcherImpl
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.column
import java.lang.ref.WeakReference

class LocationMapFragment : Fragment() {
    interface Callback {
        fun provideSearchListener(): SearchListener?
        fun getSearchInteraction() = provideSearchListener()
    }

    interface SearchListener {
        fun onMapMoved(byUser: Boolean)
        /**
         * The default passes the moving flag on as the byUser argument of onMapMoved.
         */
        fun setMapMoving(moving: Boolean) = onMapMoved(moving)
    }

    class LocationMapViewModel : ViewModel() {
        val selectedAddress = MutableLiveData<String?>()
        val locationData get() = selectedAddress
        val messageLiveData = MutableLiveData<MessageData?>()
        val currentLatLng = MutableLiveData<ZLatLng?>()

        fun findCurrentLocation() {
            // With a last known fix, the coordinate is posted; without one, a message built from
            // the location-needed strings is posted instead and currentLatLng keeps its old value.
            val fix = LocationUtils.getInstance().locationData.lastLocation
            if (fix != null) currentLatLng.value = ZLatLng(fix.latitude, fix.longitude)
            else messageLiveData.value = MessageData(ZTextData.create(23, TextData(ResourceUtils.getString(R.string.location_needed))),
                ZTextData.create(13, TextData(ResourceUtils.getString(R.string.location_needed_hint))), null, ColorData("grey", "100"))
        }
    }

    class MessageArrowView(context: android.content.Context) : View(context) {
        fun setColor(color: Int) = setBackgroundColor(color)
    }

    /**
     * mapView and the eager views are created at construction from the map's context; the lateinit
     * views are assigned in onCreateView and throw if read before that.
     */
    class Binding(val mapView: MapView) {
        lateinit var messageContainer: View
        lateinit var messageLayout: View
        lateinit var messageTitle: TextView
        lateinit var messageSubtitle: TextView
        lateinit var errorContainer: View
        lateinit var errorText: TextView
        lateinit var messageArrow: MessageArrowView
        lateinit var progress: View
        val infoWindowContainer = FrameLayout(mapView.context)
        val pinTooltip = TextView(mapView.context).apply { setText(R.string.move_map_to_pick) }
        val pinContainer = PinView(mapView.context)
    }

    class PinView(context: Context) : ImageView(context) {
        fun reset() {
            isActivated = false
        }
    }

    class LocationItem(val location: ZomatoLocation?)

    lateinit var binding: Binding
    lateinit var viewmodel: LocationMapViewModel
    lateinit var map: GoogleMap
    /**
     * Held weakly so this fragment does not keep the hosting activity reachable; listenerRef reads
     * the same reference.
     */
    var callbackRef: WeakReference<Callback>? = null
    val listenerRef get() = callbackRef
    val fetchHandler = Handler(Looper.getMainLooper())
    val markerHandler = Handler(Looper.getMainLooper())
    var isCameraMoveHandled = false
    var isUserInteractionEnabled = true
    var isAnimatingCamera = false
    var hasLocation = false
    var currentState = DEFAULT_STATE
    var hasReceivedBounds = false
    var shouldMoveToBounds = true
    var isProgrammaticMove = false
    /**
     * A single listener instance kept in a field; each idle event builds a new r(this, 14) and
     * runs it at once on the calling thread.
     */
    val cameraIdleListener = GoogleMap.OnCameraIdleListener { r(this, 14).run() }
    val boundsLD = MutableLiveData<LatLngBounds?>()

    fun showProgress(show: Boolean) {
        // Uses GONE rather than INVISIBLE so the hidden bar takes no space in the column.
        binding.progress.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * Moves the camera without animation; throws if called before the map callback has set map.
     */
    fun moveToLocation(latLng: ZLatLng) = map.moveCamera(CameraUpdateFactory.newLatLng(latLng.toLatLng()))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Scoped to the fragment, so the view model outlives view recreation; the address argument
        // is applied only on first creation, which keeps the current value after a restore.
        viewmodel = ViewModelProvider(this).get(LocationMapViewModel::class.java)
        if (savedInstanceState == null) viewmodel.selectedAddress.value = arguments?.getString("address")
        callbackRef = (activity as? Callback)?.let { WeakReference(it) }
        binding = Binding(MapView(inflater.context))
        binding.mapView.getMapAsync {
            map = it
            it.setOnCameraMoveListener(ListenerAdapter(this, 6))
            it.setOnCameraIdleListener(cameraIdleListener)
            // Bounds posted before the map was ready are not lost, because LiveData hands its
            // latest value to an observer once it becomes active.
            boundsLD.observe(viewLifecycleOwner, LiveDataDispatchObserver(this, 25))
            it.setOnCameraMoveStartedListener(o0(this))
            showProgress(true)
            viewmodel.findCurrentLocation()
        }
        val address = TextView(inflater.context)
        viewmodel.selectedAddress.observe(viewLifecycleOwner) { address.text = it ?: getString(R.string.move_map_to_pick) }
        val context = inflater.context
        binding.apply {
            messageTitle = TextView(context)
            messageSubtitle = TextView(context)
            messageLayout = column(context, messageTitle, messageSubtitle)
            errorText = TextView(context)
            errorContainer = column(context, errorText)
            messageArrow = MessageArrowView(context)
            messageContainer = column(context, errorContainer, messageLayout, messageArrow).apply { visibility = View.GONE }
            progress = ProgressBar(context).apply { visibility = View.GONE }
        }
        viewmodel.messageLiveData.observe(viewLifecycleOwner, LiveDataDispatcher(this, 26))
        viewmodel.currentLatLng.observe(viewLifecycleOwner, DispatchingObserver(this, 21))
        // The third child, an empty vertical LinearLayout, is the list container that
        // onViewCreated finds at index 2, so reordering these arguments breaks that lookup.
        return column(context, address, binding.mapView, LinearLayout(context).apply { orientation = LinearLayout.VERTICAL },
            binding.messageContainer, binding.progress, binding.infoWindowContainer, binding.pinTooltip, binding.pinContainer.apply { isActivated = true })
    }

    companion object {
        const val DEFAULT_STATE = 0
    }

    fun onMapCameraMoved(position: ZLatLng) {
        // Shows raw coordinates; for example, latitude 28.6 and longitude 77.2 become "28.6,
        // 77.2".
        viewmodel.selectedAddress.value = "${position.latitude}, ${position.longitude}"
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        UserSavedLocationsFetcherImpl().loadSavedLocations(object : LocationListCallback {
            override fun onSuccess(locations: List<ZomatoLocation>) {
                // Locations without a latitude are skipped, and a missing longitude becomes 0.0.
                val points = locations.mapNotNull { l -> l.userDefinedLatitude?.let { LatLng(it, l.userDefinedLongitude ?: 0.0) } }
                // The bounds use the minimum and maximum of each axis, so points (28.5, 77.1) and
                // (28.7, 77.3) give a southwest corner of (28.5, 77.1) and a northeast corner of
                // (28.7, 77.3). LatLngBounds rejects a southwest latitude above the northeast one,
                // which min and max rule out. With no points, boundsLD keeps its old value.
                if (points.isNotEmpty()) boundsLD.value = LatLngBounds(LatLng(points.minOf { it.latitude }, points.minOf { it.longitude }), LatLng(points.maxOf { it.latitude }, points.maxOf { it.longitude }))
                // Returns without touching the list if the view is gone or its third child is not
                // a LinearLayout; by then the bounds have already been posted.
                val list = (this@LocationMapFragment.view as? ViewGroup)?.getChildAt(2) as? LinearLayout ?: return
                list.removeAllViews()
                locations.forEach { location ->
                    list.addView(ZTextView(list.context).apply {
                        text = location.displayTitle
                        // Each row's listener carries its location, wrapped in a LocationItem,
                        // together with this fragment.
                        setOnClickListener(TypeFaqCardClickListener(12, LocationItem(location), this@LocationMapFragment))
                    })
                }
            }

            override fun onFailure(e: Throwable?) {
                // The toast needs a context, so it is skipped once the fragment is detached.
                context?.let { Toast.makeText(it, R.string.location_load_error, Toast.LENGTH_SHORT).show() }
            }
        }, false)
    }
}
