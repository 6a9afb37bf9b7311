/*
 * Declares what a view model must expose to drive the location sheet: a search query, a list of
 * result items, a selected index and a done button. It merges eight supertypes, including the
 * form-field and action-item handlers.
 */
package com.zomato.library.locations.address.v2.viewmodels

import android.animation.ObjectAnimator
import android.location.Location

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.library.locations.address.v2.AddressResultModel
import com.zomato.library.locations.address.v2.views.AddressSnippetView
import com.zomato.library.locations.address.v2.views.LocationSheetInteraction
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ActionItemHandler
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.organisms.snippets.formfieldtype2.ZFormFieldType2VH

/**
 * getTitleText returns LiveData<String?> here but LiveData<TextData?> in AddressViewModelContract,
 * so one class cannot implement both contracts.
 */
interface LocationSheetViewModelContract :
    SearchTextHolder,
    AddressInteraction.Listener,
    BaseAddressViewModel,
    AddressSnippetView.Interaction,
    LocationSheetInteraction,
    com.zomato.android.zcommons.viewModels.ViewModelContract,
    ZFormFieldType2VH.Interaction,
    ActionItemHandler {
    fun getItemsData(): LiveData<UniversalRvData?>

    /**
     * Observers get a nullable live copy of the starter config, while getStarterConfig returns a
     * non-null value directly.
     */
    fun getStarterConfigLive(): LiveData<LocationSearchActivityStarterConfig?>

    /**
     * Its signature matches AddressViewModelContract's exactly, so a class implementing both needs
     * only one method for it.
     */
    fun getLocationSearchEvent(): SingleLiveEvent<LocationSearchActivityStarterConfig?>

    fun getResultEvent(): SingleLiveEvent<AddressResultModel?>

    fun getTitleText(): LiveData<String?>

    fun getResolveClickAction(): LiveData<ActionItemData?>

    fun getStarterConfig(): LocationSearchActivityStarterConfig

    fun getCurrentCity(): String?

    fun getRvItems(): LiveData<List<UniversalRvData?>?>

    val pinAnimator: ObjectAnimator?

    fun getFooterState(): MediatorLiveData<*>

    fun getHint(): LiveData<String?>

    /**
     * It is mutable, so the view can write input text straight into it.
     */
    fun getInputText(): MutableLiveData<String?>

    val retryEvent: SingleLiveEvent<*>

    fun getMergedState(): MediatorLiveData<*>

    fun getItemCount(): LiveData<Int?>

    fun getDoneButton(): LiveData<ButtonData?>

    fun getSelectedIndex(): LiveData<Int?>

    fun onDoneClicked()

    fun onBackPressed(): Boolean

    /**
     * It takes an android.location.Location rather than a ZLatLng.
     */
    fun setCurrentLocation(location: Location)

    fun isMapReady(): Boolean

    fun onQueryChanged(newQuery: String)

    fun setLocationId(locationId: Long)

    fun startAnimator(animator: ObjectAnimator?)

    /**
     * The Boolean result and the isLocal flag let a caller tell apart ids that come from different
     * sources.
     */
    fun selectLocation(id: String?, isLocal: Boolean): Boolean

    fun resetSearch()

    fun setSearchLoading(isLoading: Boolean)
}
