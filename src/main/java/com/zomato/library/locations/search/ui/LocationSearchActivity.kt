/*
 * Runs the location search screen: a list of saved locations fed by the view model's rows, a
 * search field whose text goes to the model and whose submit opens a confirm-location fragment,
 * and an optional fragment named in the intent. Every path that ends with a chosen location,
 * whether a row tap, a row action, a search result or the device fix, goes through
 * onLocationConfirmed, which stores it, sets the result and finishes. runWithLocationPermission
 * parks one task in pendingLocationTask until the permission result arrives.
 */
package com.zomato.library.locations.search.ui

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.MenuItem
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.camera.camera2.internal.SwitchRunnable
import androidx.camera.camera2.internal.n
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.npsreview.view.DispatchRunnable
import com.application.zomato.routers.FragmentHostActivity
import com.library.zomato.commonskit.PageApi
import com.zomato.android.locationkit.data.MapConfig
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.android.locationkit.utils.LocationUtils
import com.zomato.android.zcommons.recyclerview.RecyclerItem
import com.zomato.commons.events.BusEvent
import com.zomato.commons.events.BusEventDispatcher
import com.zomato.commons.events.AppEventBus
import com.zomato.commons.helpers.ResourceUtils
import com.application.zomato.feedingindia.cartPage.view.CartPageObserver
import com.zomato.library.locations.address.v2.views.SaveAddressFragment
import com.zomato.library.locations.address.init.AddressFormSource
import com.zomato.library.locations.address.v2.network.LocationSearchResult
import com.zomato.library.locations.address.v2.rv.LocationItemDecoration
import com.zomato.library.locations.address.v2.viewmodels.SwitchingObserver
import com.zomato.library.locations.address.v2.views.ConfirmLocationFragment
import com.zomato.library.locations.address.v2.views.LocationMapFragment
import com.zomato.library.locations.databinding.ActivityLocationSearchBinding
import com.zomato.library.locations.search.recyclerview.LocationItemAdapter
import com.zomato.library.locations.search.recyclerview.data.LocationItemData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.utils.UiLibUtils

class LocationSearchActivity : FragmentActivity(), LocationItemAdapter.LocationItemInteraction, LocationSearchListener, SaveAddressFragment.Communicator, LocationMapFragment.Callback, LocationMapFragment.SearchListener {
    /**
     * At most one task waits here; a second request before the result replaces the first, and it
     * is cleared after every permission result.
     */
    private var pendingLocationTask: Runnable? = null

    /**
     * Assigned only in onCreate; reading any of these earlier throws.
     */
    lateinit var model: LocationSearchViewModel
        private set
    lateinit var adapter: LocationItemAdapter
        private set
    lateinit var binding: ActivityLocationSearchBinding
        private set
    private lateinit var searchInput: EditText

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLocationSearchBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // ViewModelProvider keeps the same model across configuration changes, which is why saved
        // locations load only on first creation.
        model = ViewModelProvider(this).get(LocationSearchViewModel::class.java)
        // The activity passes itself and implements LocationItemAdapter.LocationItemInteraction,
        // so row events arrive at the overrides below.
        adapter = LocationItemAdapter(this, null, false)
        val spacing = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
        // location_list and search_input are looked up on the whole content view, so both must
        // exist once setContentView has run.
        findViewById<RecyclerView>(R.id.location_list).also {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = adapter
            it.addItemDecoration(LocationItemDecoration(ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_mini), spacing))
        }
        searchInput = findViewById<EditText>(R.id.search_input).also {
            it.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
                // Every edit, including the empty text set by onClearClicked, is forwarded to the
                // model as a query.
                override fun afterTextChanged(s: Editable?) = onQueryChanged(s.toString())
            })
            // Always returns true, consuming the editor action after opening the confirm screen
            // with the typed text.
            it.setOnEditorActionListener { view, _, _ -> onTextEntered(view.text.toString()).let { true } }
        }
        // The cast is unchecked: every row the model emits must be a RecyclerItem.
        @Suppress("UNCHECKED_CAST")
        model.rows.observe(this, SwitchingObserver({ adapter.setItems(it as List<RecyclerItem>) }, 0))
        if (savedInstanceState == null) model.loadSavedLocations()
        model.currentLocationRequestLD.observe(this, CartPageObserver(this, 26))
        // Listens on the key onSaveAddressClicked posts to; this SwitchingObserver is named in
        // full because another class of that name is imported.
        AppEventBus.liveData(SaveAddressFragment.ADDRESS_SAVED).observe(this, com.application.zomato.brandreferral.view.SwitchingObserver(this, 23))
        // Skipped on recreation because the FragmentManager restores the fragment itself;
        // otherwise it would be added twice.
        intent.getStringExtra(FragmentHostActivity.EXTRA_FRAGMENT)?.takeIf { savedInstanceState == null }?.let {
            binding.changeLocationContainer.visibility = View.VISIBLE
            // The fragment class is instantiated by name with the EXTRA_ARGS bundle as arguments,
            // and commitNow attaches it before onCreate returns.
            supportFragmentManager.beginTransaction().add(R.id.change_location_container, supportFragmentManager.fragmentFactory.instantiate(classLoader, it).apply { arguments = intent.getBundleExtra(FragmentHostActivity.EXTRA_ARGS) }).commitNow()
        }
    }

    private fun showConfirmLocation(query: String) {
        // Falls back to a fresh starter config with an empty MapConfig when the intent carries
        // none.
        val starterConfig = intent.getSerializableExtra(EXTRA_STARTER_CONFIG) as? LocationSearchActivityStarterConfig
            ?: LocationSearchActivityStarterConfig().apply { mapConfig = MapConfig() }
        val fragment = ConfirmLocationFragment()
        fragment.arguments = Bundle().apply {
            putSerializable(ConfirmLocationFragment.INIT_MODEL, ConfirmLocationFragment.InitModel(starterConfig))
            putString(ConfirmLocationFragment.QUERY, query)
        }
        // Uses the same container and tag as the InitModel overload, so repeated submits swap the
        // confirm screen instead of stacking it.
        supportFragmentManager.beginTransaction().replace(R.id.add_address_container, fragment, "ConfirmLocationFragmentV2").commit()
    }

    override fun provideSearchListener() = this

    override fun onMapMoved(byUser: Boolean) {
        binding.locationListContainer.visibility = View.GONE
    }

    /**
     * True unless the extra is exactly "false"; a missing extra gives null, which is not "false",
     * so the flow is on.
     */
    fun isAddressFlowEnabled() = intent.getStringExtra(EXTRA_ADDRESS_FLOW_ENABLED) != "false"

    fun setupAddressFlow(starterConfig: LocationSearchActivityStarterConfig) {
        // Uses the map location's subtitle, falling back to the add-address string when config,
        // location or subtitle is null.
        binding.addressFlowTitle.text = starterConfig.mapConfig?.zomatoLocation?.displaySubtitle ?: getString(R.string.location_add_address)
    }

    fun updateLocationState(reload: Boolean) {
        if (reload) model.loadSavedLocations()
    }

    fun updateBackButton(show: Boolean) {
        // actionBar is null when the theme has none, and then this does nothing.
        actionBar?.setDisplayHomeAsUpEnabled(show)
    }

    fun updateToolbar(isAddAddress: Boolean) {
        title = getString(if (isAddAddress) R.string.location_add_address else R.string.app_name)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Only the home arrow is handled here, routed to the same back logic as the system back
        // key.
        if (item.itemId != android.R.id.home) return super.onOptionsItemSelected(item)
        onBackPressed()
        return true
    }

    /**
     * The location becomes current, is published on the model, and the result carrying it is set
     * before finish so the caller receives it.
     */
    fun onLocationConfirmed(location: ZomatoLocation) {
        LocationUtils.getInstance().setCurrentLocation(location)
        model.locationLiveData.value = location
        setResult(RESULT_OK, Intent().putExtra(EXTRA_LOCATION, location))
        finish()
    }

    /**
     * Rows that are not LocationItemData, such as headers or hints, are ignored.
     */
    override fun onPositionClicked(position: Int) {
        (adapter.getItem(position) as? LocationItemData)?.let { onLocationSelected(it) }
    }

    override fun onTextEntered(query: String) = showConfirmLocation(query)

    /**
     * A null text becomes the string "null" through toString before reaching onTextEntered.
     */
    override fun onSearchTextSubmitted(text: CharSequence?) = onTextEntered(text.toString())

    /**
     * Does nothing when the result or its location is null.
     */
    override fun onLocationFetched(result: LocationSearchResult?) {
        result?.location?.let { onLocationConfirmed(it) }
    }

    override fun onLocationSelected(item: LocationItemData) = onLocationConfirmed(item.location)

    override fun onAddAddressClicked() {
        val starterConfig = LocationSearchActivityStarterConfig().apply { mapConfig = MapConfig(LocationUtils.getInstance().getCurrentLocation()) }
        // Posting to the root view defers this step until the current click handling has returned.
        binding.root.post(DispatchRunnable(13, this, ConfirmLocationFragment.InitModel(starterConfig, isAddressFlow = true)))
    }

    override fun onSeeMoreClicked() = model.setExpanded(true)

    override fun onLocationRemoved(item: LocationItemData) = model.remove(item.location)

    override fun onClearClicked() {
        // Setting empty text fires the TextWatcher, so the model receives an empty query before
        // the posted step runs.
        searchInput.setText("")
        binding.root.post(n(this, 18))
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // While the overlay is visible, back only hides it; its fragment stays attached and the
        // activity stays open.
        if (binding.overlayContainer.visibility == View.VISIBLE) binding.overlayContainer.visibility = View.GONE else super.onBackPressed()
    }

    fun focusSearch() = UiLibUtils.showKeyboard(this, searchInput)

    override fun onRetryClicked() = model.loadSavedLocations()

    /**
     * Only action data that is a location confirms; any other data, or a null action, is ignored.
     */
    override fun onActionClicked(actionItem: ActionItemData?, isPrimaryButtonClick: Boolean) {
        (actionItem?.actionData as? ZomatoLocation)?.let { onLocationConfirmed(it) }
    }

    override fun onLocationFavourited(item: LocationItemData) = model.togglePinned(item.location)

    /**
     * Reopens the confirm screen with the location's subtitle as the query, or an empty query if
     * it has none.
     */
    override fun onLocationEdited(item: LocationItemData) = showConfirmLocation(item.location.displaySubtitle.orEmpty())

    override fun onLocationTagChanged(item: LocationItemData, tag: String) = model.setAlias(item.location, tag)

    override fun onLocationInfoClicked(item: LocationItemData?) {
        // The toast text is the location subtitle, or empty when the item or subtitle is null.
        binding.root.post(SwitchRunnable(5, this, Runnable { Toast.makeText(this, item?.location?.displaySubtitle.orEmpty(), Toast.LENGTH_SHORT).show() }))
    }

    override fun getAddressFormSource(): AddressFormSource = AddressFormSource.LOCATION_SEARCH

    override fun onQueryChanged(query: String) = model.onQueryChanged(query)

    /**
     * The toggle changes expansion only while the search view is not focused.
     */
    override fun onToggleChanged(isViewSearchFocused: Boolean, isChecked: Boolean) {
        if (!isViewSearchFocused) model.setExpanded(isChecked)
    }

    override fun onLocationSelected(initModel: ConfirmLocationFragment.InitModel) {
        supportFragmentManager.beginTransaction().replace(R.id.add_address_container, ConfirmLocationFragment().apply {
            arguments = Bundle().apply { putSerializable(ConfirmLocationFragment.INIT_MODEL, initModel) }
        }, "ConfirmLocationFragmentV2").commit()
    }

    override fun getSearchViewModel() = model

    fun runWithLocationPermission(task: Runnable) {
        // With permission already granted the task runs at once and nothing is stored.
        if (LocationUtils.hasLocationPermission()) return task.run()
        pendingLocationTask = task
        // The answer arrives in onRequestPermissionsResult with this request code.
        requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), LOCATION_PERMISSION_REQUEST)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Runs only for this request code and a granted first result; an empty grantResults, as
        // after a cancelled dialog, gives null and skips the task.
        if (requestCode == LOCATION_PERMISSION_REQUEST && grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) pendingLocationTask?.run()
        pendingLocationTask = null
    }

    /**
     * The lint check is suppressed, so callers must already hold location permission, for example
     * through runWithLocationPermission, or getLastKnownLocation throws SecurityException.
     */
    @SuppressLint("MissingPermission")
    fun useDeviceLocation() {
        // Without a last GPS fix this returns silently and nothing is confirmed.
        val fix = (getSystemService(LOCATION_SERVICE) as LocationManager).getLastKnownLocation(LocationManager.GPS_PROVIDER) ?: return
        // The new location carries only the fix's latitude and longitude, as user-defined
        // coordinates.
        onLocationConfirmed(ZomatoLocation().apply { userDefinedLatitude = fix.latitude; userDefinedLongitude = fix.longitude })
    }

    override fun onSaveAddressClicked() {
        // Uses the first attached SaveAddressFragment; without one the tap does nothing.
        val form = supportFragmentManager.fragments.filterIsInstance<SaveAddressFragment>().firstOrNull() ?: return
        // Both values are URI-encoded: address "12 Main St" with no selected tag gives
        // address=12%20Main%20St&alias= with an empty alias.
        val query = "address=${Uri.encode(form.addressInput.text.toString())}&alias=${Uri.encode(form.selectedTag.orEmpty())}"
        PageApi.fetch("v2/user_address/add?$query", Any::class.java) {
            // A null response leaves the form open with nothing posted or saved.
            if (it == null) return@fetch
            // The event is keyed by ADDRESS_SAVED, the same key onCreate listens on, and is posted
            // before the local save and finish.
            BusEventDispatcher.post(BusEvent(SaveAddressFragment.ADDRESS_SAVED, it))
            form.repo.saveAddress(ZomatoLocation().apply { displayTitle = form.addressInput.text.toString() })
            finish()
        }
    }

    companion object {
        const val LOCATION_PERMISSION_REQUEST = 7
        const val EXTRA_LOCATION = "location"
        const val EXTRA_ADDRESS_FLOW_ENABLED = "address_flow_enabled"
        const val EXTRA_STARTER_CONFIG = "starter_config"

        /**
         * Cross-fades two containers over the system short animation time: show starts transparent
         * and fades in, while hide fades out, becomes GONE and gets alpha 1 back so it is opaque
         * when next shown.
         */
        @JvmStatic
        fun animateContainerSwitch(activity: LocationSearchActivity, show: View, hide: View) {
            val duration = activity.resources.getInteger(android.R.integer.config_shortAnimTime).toLong()
            show.alpha = 0f
            show.visibility = View.VISIBLE
            show.animate().alpha(1f).setDuration(duration).start()
            hide.animate().alpha(0f).setDuration(duration).withEndAction {
                hide.visibility = View.GONE
                hide.alpha = 1f
            }.start()
        }
    }
}
