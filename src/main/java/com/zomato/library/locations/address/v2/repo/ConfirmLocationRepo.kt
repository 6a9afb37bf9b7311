/*
 * Keeps the state behind ConfirmLocationFragment: the chosen location, the parsed address and the
 * tag choice, all mirrored into the init model's map config. It also exposes the LiveData the
 * screen observes for the map center, the animations, unmatched query words and saved-search
 * completion. A free-text query goes to the predict endpoint, replacing any call still open, and
 * its reply returns through ConfirmLocationRepoCallback. Tag toggles arrive through
 * LocationTagsInteraction and become the address alias.
 */
package com.zomato.library.locations.address.v2.repo

import android.os.Handler
import android.os.Looper
import androidx.camera.core.SwitchTask
import androidx.lifecycle.MutableLiveData
import com.application.zomato.R
import com.library.zomato.commonskit.ServiceLocator
import com.zomato.android.locationkit.data.UserAddress
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.utils.LocationUtils
import com.zomato.commons.ZLatLng
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.NetworkCall
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.library.locations.address.v2.models.AddressTag
import com.zomato.library.locations.address.v2.models.PredictedAddressResponse
import com.zomato.library.locations.address.v2.network.AddressNetworkApi
import com.zomato.library.locations.address.v2.viewmodels.LocationTagsInteraction
import com.zomato.library.locations.address.v2.views.ConfirmLocationFragment
import com.zomato.ui.atomiclib.data.text.TextData

class ConfirmLocationRepo(val initModel: ConfirmLocationFragment.InitModel) : LocationTagsInteraction {
    val handler = Handler(Looper.getMainLooper())
    private val addressApi: AddressNetworkApi = ServiceLocator.createService(AddressNetworkApi::class.java)
    var predictAddressCall: NetworkCall<PredictedAddressResponse>? = null
    private var searchQuery: String = ""

    var selectedLocation: ZomatoLocation? = null
        private set
    val mapCenter = MutableLiveData<ZLatLng>()
    val isMapAnimating = MutableLiveData<Boolean>()
    val isSearchAnimating = MutableLiveData<Boolean>()
    val userAddress = MutableLiveData<UserAddress?>()
    val failedInputs = MutableLiveData<List<String>>()
    val addressUpdate = MutableLiveData<ErrorModel>()
    val savedSearchDone = SingleLiveEvent<ZomatoLocation>()

    /**
     * Tag labels are resolved once, at construction, in home, work, other order.
     */
    val addressTags = listOf(R.string.location_tag_home, R.string.location_tag_work, R.string.location_tag_other)
        .map { AddressTag(TextData(ResourceUtils.getString(it))) }
    val selectedTag = MutableLiveData<AddressTag?>()
    val tagsEnabled = MutableLiveData<Boolean?>(false)

    fun predictAddress(query: String) {
        // Cancelling first means only the latest query's reply is awaited; searchQuery is kept so
        // refreshLocation can send it again.
        predictAddressCall?.cancel()
        searchQuery = query
        isSearchAnimating.value = true
        predictAddressCall = addressApi.predictAddress(query, NetworkUtils.getVersionMap())
        predictAddressCall?.enqueue(ConfirmLocationRepoCallback(this))
    }

    fun onLocationPermissionGranted() {
        currentLocationFlow = true
        // The posted SwitchTask runs only after this method returns, so savedSearchDone may
        // already have fired with the current location by then.
        handler.post(SwitchTask(this, 17))
        LocationUtils.getInstance().getCurrentLocation()?.let { savedSearchDone.value = it }
    }

    class LocationRequestModel(var isConfirmedByUser: Boolean = false)

    val locationRequestModel = LocationRequestModel()
    val snappingConfigLiveData = MutableLiveData<ZomatoLocation.AddAddressConfig>()
    private var currentLocationFlow = false

    fun isCurrentLocationFlow() = currentLocationFlow

    fun getSelectedAddress() = initModel.starterConfig.mapConfig?.userAddress

    fun resetState() {
        selectedLocation = null
        initModel.starterConfig.mapConfig?.userAddress = null
    }

    fun fetchLocation() {
        LocationUtils.getInstance().locationData.lastLocation?.let { mapCenter.value = ZLatLng(it.latitude, it.longitude) }
    }

    fun refreshLocation() = predictAddress(searchQuery)

    fun onUserAddressParsed() {
        val address = initModel.starterConfig.mapConfig?.userAddress
        userAddress.value = address
        // Tags can be picked only once an address is parsed; a null address disables them again.
        tagsEnabled.value = address != null
    }

    fun setLoc(latLng: ZLatLng, location: ZomatoLocation, moveMap: Boolean) {
        selectedLocation = location
        initModel.starterConfig.mapConfig?.zomatoLocation = location
        // With moveMap false, the location is recorded but the map does not move.
        if (moveMap) mapCenter.value = latLng
    }

    fun stopMapAnim() {
        isSearchAnimating.value = false
    }

    fun failedInputsToParent() {
        val address = initModel.starterConfig.mapConfig?.userAddress?.let { "${it.alias.orEmpty()} ${it.address.orEmpty()}" }.orEmpty()
        // Reports the query words not found, case-insensitively, inside the alias followed by the
        // address; blank pieces from repeated spaces are dropped. Take the query "12 Baker Street
        // flat", alias "Home" and address "12 Baker St": the text is "Home 12 Baker St", so "12"
        // and "Baker" match and ["Street", "flat"] is reported. Matching is by substring, and with
        // no parsed address every word is reported.
        failedInputs.value = searchQuery.split(" ").filter { it.isNotBlank() && !address.contains(it, ignoreCase = true) }
    }

    fun savedSearchDone() {
        // Emits only when a location has been selected.
        selectedLocation?.let { savedSearchDone.value = it }
    }

    fun onAddressUpdated(model: ErrorModel) {
        isSearchAnimating.value = false
        addressUpdate.value = model
    }

    override fun selectTag(tag: AddressTag, selected: Boolean) {
        // Deselecting clears the alias rather than restoring an earlier one; the value goes to
        // both the map config address and the selected location.
        val alias = if (selected) tag.title?.text else null
        initModel.starterConfig.mapConfig?.userAddress?.alias = alias
        selectedLocation?.locationAlias = alias
    }
}
