/*
 * Declares what a view model must expose to drive the address screen. The view observes LiveData
 * for map, footer, button and text state, and listens to SingleLiveEvent streams for results,
 * prompts, search launches and closing. User and map actions go back in through the on… methods.
 * Because it also extends four other contracts, one implementation serves all of them.
 */
package com.zomato.library.locations.address.v2.viewmodels

import android.animation.ObjectAnimator

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

import com.google.android.gms.maps.model.LatLngBounds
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
import com.zomato.library.locations.address.v2.models.AddressEditData
import com.zomato.library.locations.address.v2.models.SearchBarConfig
import com.zomato.library.locations.address.v2.network.AddressNetworkResult
import com.zomato.library.locations.address.v2.views.AddressSnippetView
import com.zomato.library.locations.fragment.UpdateLocationPromptFragment
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.map.MapData

import kotlin.Pair

/**
 * An implementer must also provide getSearchText from SearchTextHolder and every member of the
 * other three supertypes.
 */
interface AddressViewModelContract :
    SearchTextHolder,
    AddressInteraction.Listener,
    AddressSnippetView.Interaction,
    BaseAddressViewModel {
    /**
     * This is nullable, so callers must handle the case where there is no animator; startAnimator
     * accepts the same nullable type.
     */
    val pinAnimator: ObjectAnimator?

    // UI State
    val stepCounter: LiveData<Int?>
    val progressVisible: LiveData<Boolean>
    val loadingVisible: LiveData<Boolean>
    /**
     * It is star-projected, so observers get values only as Any? and must cast them; mergedState
     * has the same shape.
     */
    val footerState: MediatorLiveData<*>
    val searchBarConfig: LiveData<SearchBarConfig?>
    /**
     * The Boolean is nullable, so observers should treat null as a separate state from false.
     */
    fun canGoBack(): LiveData<Boolean?>
    val buttonEnabled: LiveData<Boolean>
    val primaryButton: LiveData<ButtonData?>
    val secondaryButton: LiveData<ButtonData?>
    /**
     * A fired result can be null, so the receiver must check it before reading any fields.
     */
    fun getResultEvent(): SingleLiveEvent<AddressResultModel?>
    fun getItems(): List<UniversalRvData?>
    fun getCtaButton(): LiveData<ButtonData>
    fun getTitleText(): LiveData<TextData?>
    fun getSubtitle(): LiveData<String?>
    val mapFooter: LiveData<LocationMapFooter?>
    val footerConfig: LiveData<ZomatoLocation.SnappingConfig?>
    val loadState: LiveData<LoadState>
    val poiList: LiveData<List<POIData>>
    val mergedState: MediatorLiveData<*>
    val mapPadding: LiveData<Int>
    /**
     * Unlike most text here, the address string is non-null.
     */
    fun getAddressText(): LiveData<String>

    // One-shot Events
    fun getEvent(): SingleLiveEvent<*>
    /**
     * Both strings are non-null, while onAddressSaved takes a pair whose parts may be null;
     * passing one into the other needs null checks.
     */
    fun getSaveAddressEvent(): SingleLiveEvent<Pair<String, String>>
    fun getCloseEvent(): SingleLiveEvent<*>
    fun getEditEvent(): SingleLiveEvent<AddressEditData?>
    fun getPromptEvent(): SingleLiveEvent<LocationSearchActivityStarterConfig?>
    fun getLocationSearchEvent(): SingleLiveEvent<LocationSearchActivityStarterConfig?>
    /**
     * Void carries no usable payload, so only the fact that the event fired matters.
     */
    fun getDismissEvent(): SingleLiveEvent<Void>
    fun getNetworkResultEvent(): SingleLiveEvent<AddressNetworkResult?>
    /**
     * errorMessage and message share the type MessageData?, so a view that observes both tells
     * them apart only by which one fired.
     */
    val errorMessage: LiveData<MessageData?>
    val message: LiveData<MessageData?>
    fun getActionClickEvent(): SingleLiveEvent<ActionItemData?>

    // Map State
    val mapData: LiveData<MapData?>
    val headerInfo: LiveData<HeaderInfo?>
    val bounds: LiveData<LatLngBounds?>
    val hint: LiveData<String>
    val userLatLng: LiveData<ZLatLng?>
    val centerLatLng: LiveData<ZLatLng?>
    fun setLocationId(locationId: Long)

    // Logic
    fun onSearchClicked()
    fun onSearchTextChanged(text: String)
    fun onLocationSelected(location: ZomatoLocation)
    fun onCurrentLocationClicked()
    fun onConfirmClicked()
    fun onRefresh()
    fun onEditClicked()
    fun onBackClicked()
    fun onRetry()
    fun onActionClicked(actionItemData: ActionItemData?)
    fun onButtonClicked(data: ButtonData?)
    fun setSearchActive(isActive: Boolean)
    fun onSkip()
    /**
     * It returns a plain Boolean, not LiveData, so the answer holds only at the moment of the
     * call.
     */
    fun isMapReady(): Boolean
    fun onMapMoved(cameraCenter: ZLatLng)
    /**
     * It accepts a null response, so implementers must cope with a lookup that returns nothing.
     */
    fun onReverseGeocoded(reverseGeocodedData: LocationFromLatLngResponse?)
    fun showPinLocation(pinLocationInfo: PinLocationInfo?)
    fun onMapFooterChanged(footer: LocationMapFooter)
    fun startAnimator(animator: ObjectAnimator?)
    fun refreshLocation()
    fun setFooterVisible(visible: Boolean)
    /**
     * It is a non-null Long, so implementers must supply a value even before setLocationId has
     * been called.
     */
    val lastLocationId: Long

    val searchEnabled: LiveData<Boolean?>

    // Prompt
    val promptInitModel: LiveData<UpdateLocationPromptFragment.LocationPromptInitModel?>

    // Back
    fun onBackPressed(): Boolean

    // Address Saved
    fun onAddressSaved(result: Pair<String?, String?>)
}
