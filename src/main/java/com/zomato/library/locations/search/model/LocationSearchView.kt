/*
 * Declares the contract a location search screen's backing object must meet, on top of
 * UploadManagerBase. It covers observable streams (LiveData and SingleLiveEvent) that the UI
 * subscribes to, synchronous state queries, and user actions the UI forwards in. Only declarations
 * appear here, so ordering and threading are left to implementers. The one exception is
 * fetchLocationsSuspended: it is a suspend function, so it can only be called from a coroutine or
 * another suspend function.
 */
package com.zomato.library.locations.search.model

import android.os.Handler

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.zomato.android.locationkit.data.LocationFromLatLngResponse
import com.zomato.android.locationkit.data.LocationMapFooter
import com.zomato.android.locationkit.data.MessageData
import com.zomato.android.locationkit.data.PinLocationInfo
import com.zomato.android.locationkit.data.UserAddress
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.android.locationkit.utils.ResultType
import com.zomato.android.zcommons.uploadManager.UploadManagerBase
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.network.LoadState
import com.zomato.library.locations.address.v2.AddressResultModel
import com.zomato.library.locations.search.api.TopSearchSnippetV2
import com.zomato.library.locations.search.recyclerview.data.LocationItemData
import com.zomato.library.locations.search.ui.LocationSearchViewModel
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData

interface LocationSearchView : UploadManagerBase {
    fun getItemClickEvent(): SingleLiveEvent<LocationItemData>

    fun onAddressResult(result: AddressResultModel)

    fun getLocationNameLiveData(): LiveData<Pair<String, String>>

    fun isLoading(): Boolean

    fun getDefaultAddressCount(): Int

    fun getSearchQuery(): String

    /**
     * Star-projected event type, so observers cannot rely on a payload type and should treat each
     * emission as a signal.
     */
    fun getRetryEvent(): SingleLiveEvent<*>

    fun isNetworkAvailable(): Boolean

    fun isAddressEditable(): Boolean

    fun getErrorEvent(): SingleLiveEvent<String>

    fun isSaveEnabled(): Boolean

    /**
     * Star-projected MutableLiveData: callers can read values as Any?, but setting a value needs a
     * cast because the accepted type is unknown.
     */
    fun getSearchTextLiveData(): MutableLiveData<*>

    fun isPinEnabled(): Boolean

    fun getButtonDataLiveData(): LiveData<ButtonData>

    fun onPageSelected(position: Int)

    /**
     * Takes the location being checked, so selectability can differ from one location to another
     * rather than being fixed for the whole screen.
     */
    fun isLocationSelectable(location: ZomatoLocation): Boolean

    fun getToastEvent(): SingleLiveEvent<String>

    fun onLocationClicked(item: LocationItemData)

    fun getSavedAddressesLiveData(): MutableLiveData<*>

    fun isLoggedIn(): Boolean

    fun isOffline(): Boolean

    fun isFirstLaunch(): Boolean

    fun isEmptyState(): Boolean

    fun getSuggestionsLiveData(): MutableLiveData<*>

    fun getEventLiveData(): SingleLiveEvent<LocationSearchViewModel.LocationSearchEvent>

    fun refreshList()

    fun getResultType(): ResultType

    fun isLocationSaved(): Boolean

    /**
     * Null when no address id is available, so callers must handle the absent case.
     */
    fun getSelectedAddressId(): String?

    fun getCollapsedTitle(): String?

    fun onBackPressed()

    fun getLoadStateLiveData(): LiveData<Pair<Int, LoadState>>

    fun getNavigationEvent(): SingleLiveEvent<*>

    /**
     * Gives callers a Handler so they can post work, immediately or delayed, onto that Handler's
     * looper.
     */
    fun getHandler(): Handler

    fun getHeaderData(): LiveData<TextData>

    fun getResId(): Int?

    fun getUserAddresses(): List<UserAddress>?

    fun getLatLngResponseLiveData(): LiveData<LocationFromLatLngResponse>

    /**
     * Removal and editing take the same LocationItemData type that the item click event emits, so
     * a clicked row can be passed straight back.
     */
    fun onLocationRemoved(item: LocationItemData)

    fun onQueryChanged(query: String)

    fun getMapFooterLiveData(): LiveData<LocationMapFooter>

    fun getErrorMessageLiveData(): LiveData<MessageData>

    fun getStarterConfig(): LocationSearchActivityStarterConfig

    suspend fun fetchLocationsSuspended()

    fun clearCache()

    fun onLocationEdited(item: LocationItemData)

    fun getTopSnippets(): List<TopSearchSnippetV2>?

    fun getInfoMessageLiveData(): LiveData<MessageData>

    fun isMapVisible(): Boolean

    fun isSearchEnabled(): Boolean

    fun getPinLocationInfoLiveData(): LiveData<PinLocationInfo>

    fun clearSearch()

    fun getSearchResultsLiveData(): MutableLiveData<*>

    /**
     * The Void type means the event carries no payload; observers react only to the fact that it
     * fired.
     */
    fun getFinishEvent(): SingleLiveEvent<Void>

    fun getProgressLiveData(): MutableLiveData<*>

    fun getSearchHint(): String

    fun isRetainResult(): Boolean
}
