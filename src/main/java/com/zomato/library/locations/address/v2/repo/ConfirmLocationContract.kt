/*
 * Declares the state and commands of a confirm-location map screen: the selected location, map
 * centre, zoom and pin, search bar, points of interest, header and footer content, prompts, and
 * address field saving. Read-only LiveData members are for observing. Star-projected
 * MutableLiveData members can be observed but not written through this type, and SingleLiveEvent
 * members carry one-off signals. Commands such as moveMapTo, applyLatLngResponse and
 * confirmLocation are the inputs, and how they update the observable members is left to the
 * implementer.
 */
package com.zomato.library.locations.address.v2.repo

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.zomato.android.locationkit.data.HeaderInfo
import com.zomato.android.locationkit.data.LocationFromLatLngResponse
import com.zomato.android.locationkit.data.LocationMapFooter
import com.zomato.android.locationkit.data.MessageData
import com.zomato.android.locationkit.data.POIData
import com.zomato.android.locationkit.data.PinLocationInfo
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.commons.ZLatLng
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.network.LoadState
import com.zomato.library.locations.address.v2.AddressResultModel
import com.zomato.library.locations.address.v2.models.AddressTag
import com.zomato.library.locations.address.v2.models.AddressTagField
import com.zomato.library.locations.address.v2.models.SearchBarConfig
import com.zomato.library.locations.address.v2.network.AddressNetworkEvent
import com.zomato.library.locations.address.v2.views.ConfirmLocationFragment
import com.zomato.library.locations.fragment.UpdateLocationPromptFragment
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData

interface ConfirmLocationContract {
    /**
     * Not wrapped in LiveData, so its contents are read directly whenever needed rather than
     * observed.
     */
    val initModel: ConfirmLocationFragment.InitModel

    val selectedLocation: ZomatoLocation?
    val searchBarConfig: LiveData<SearchBarConfig>
    val poiList: LiveData<List<POIData>>
    val promptModel: LiveData<UpdateLocationPromptFragment.LocationPromptInitModel?>
    val userLocation: LiveData<ZLatLng>
    val addressLiveData: MutableLiveData<*>
    val message: LiveData<MessageData?>
    val errorMessage: LiveData<MessageData?>
    val mapCenter: LiveData<ZLatLng>
    val dragState: MutableLiveData<*>
    val locationState: MutableLiveData<*>
    val loadingFlag: MutableLiveData<*>
    val headerInfo: LiveData<HeaderInfo?>
    /**
     * A Void? event carries no payload; observers react only to the fact that it fired and receive
     * null.
     */
    val refreshEvent: SingleLiveEvent<Void?>
    val dismissEvent: SingleLiveEvent<Void?>
    val buttonData: LiveData<ButtonData?>
    val headerData: LiveData<TextData?>
    val isLoading: Boolean
    val isEditing: Boolean
    val loadState: LiveData<LoadState?>
    val networkEvent: SingleLiveEvent<AddressNetworkEvent?>
    val loadingState: MutableLiveData<*>
    val errorState: MutableLiveData<*>
    val retryState: MutableLiveData<*>
    val tagsState: MutableLiveData<*>
    val searchState: MutableLiveData<*>
    val addressState: MutableLiveData<*>
    val pinState: MutableLiveData<*>
    val saveState: MutableLiveData<*>
    val submitState: MutableLiveData<*>
    val recenterState: MutableLiveData<*>
    val tagState: MutableLiveData<*>
    val actionItem: ActionItemData?
    val footerButton: ButtonData?
    val mapZoom: MutableLiveData<*>
    val source: String
    val footerState: MutableLiveData<*>
    val visibility: LiveData<Boolean>
    val pageState: LiveData<Int?>
    val snappingConfig: LiveData<ZomatoLocation.SnappingConfig?>
    /**
     * Typed ActionItemData?, so an event may be delivered with null and observers have to allow
     * for it.
     */
    val actionItemEvent: SingleLiveEvent<ActionItemData?>
    val addressTagFields: List<AddressTagField>
    /**
     * Takes a ZomatoLocation, whereas AddressRecorderContract.setCurrentLocation takes an Android
     * Location.
     */
    fun setCurrentLocation(loc: ZomatoLocation)
    fun setSearchQuery(query: String)

    fun clearSearch()

    fun resetPin()
    fun clear()
    fun showLocationPrompt(locationPrompt: ZomatoLocation.LocationPrompt?)
    fun dismissPrompt()
    fun updateTitle(title: String)
    fun refreshAddress()

    fun refreshLocation()

    fun showRetry()

    fun hideHeader()

    fun setLocationEnabled(enabled: Boolean?)
    fun setHeaderHint(hint: String)
    fun setPinInfo(pinLocationInfo: PinLocationInfo?)
    val addressResult: AddressResultModel?
    fun showMapFooter(locationMapFooter: LocationMapFooter)

    fun setFooterButton(button: ButtonData?)

    fun confirmLocation()
    val mapFooter: LiveData<LocationMapFooter?>

    fun setPrimaryButton(button: ButtonData?)

    /**
     * Accepts null, so a missing lat-lng lookup response reaches implementers and has to be
     * handled there.
     */
    fun applyLatLngResponse(locationFromLatLngResponse: LocationFromLatLngResponse?)
    fun hideMap()
    fun setEditing(edit: Boolean)
    fun moveMapTo(loc: ZLatLng)
    fun getStarterConfig(showResultInDialog: Boolean): LocationSearchActivityStarterConfig
    fun saveAddress(key: String, value: String, dismiss: Boolean)

    /**
     * Unlike saveAddress, the value may be null and no dismiss flag is passed.
     */
    fun saveAddressPair(keyValue: Pair<String, String?>)

    /**
     * Takes the same key and value as saveAddress but without the dismiss flag.
     */
    fun saveAddressFields(key: String, value: String)
    fun selectTag(tagData: AddressTag, selected: Boolean)
}
