/*
 * Declares a second view model contract for the menu and cart flow, which also extends
 * UploadManagerCommunicator and LocationFetcherCommunicator so an implementation serves both as a
 * callback target. It groups lifecycle commands, access to two repositories and a coroutine scope,
 * and a set of observable streams. Most streams are LiveData wrapping Event, with a few
 * SingleLiveEvent and MutableLiveData and one MediatorLiveData. The signatures fix no call order.
 */
package com.library.zomato.ordering.menucart.viewmodels

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.menucart.gold.data.GoldPlanResult
import com.library.zomato.ordering.menucart.repo.CartDataRepository
import com.library.zomato.ordering.menucart.repo.CartRepository
import com.zomato.android.locationkit.fetcher.communicators.LocationFetcherCommunicator
import com.zomato.android.locationkit.utils.LocationSearchActivityStarterConfig
import com.zomato.android.zcommons.baseClasses.ActivityResult
import com.zomato.android.zcommons.refreshAction.data.MenuRefreshPageData
import com.zomato.android.zcommons.uploadManager.UploadManagerCommunicator
import com.zomato.commons.common.Event
import com.zomato.commons.common.SingleLiveEvent
import com.zomato.commons.network.Resource
import com.zomato.crystal.data.InstructionData
import com.zomato.ui.atomiclib.data.action.ActionItemData

interface MenuCartViewModelContract : UploadManagerCommunicator, LocationFetcherCommunicator {
    fun start()
    fun dismissScreen()
    /**
     * Returns a nullable LiveData, so the stream itself may be absent and callers must null-check
     * before observing it.
     */
    fun getActionLiveData(): LiveData<Event<ActionItemData>>?
    fun reloadCart()
    fun getLoadingEvent(): LiveData<Event<Any>>
    fun getErrorEvent(): LiveData<Event<Any>>
    fun getRetryEvent(): LiveData<Event<Any>>
    fun setLoading(isLoading: Boolean)
    fun getCoroutineScope(): kotlinx.coroutines.d0
    fun getArgumentsBundle(): Bundle
    fun getMenuRepository(): CartDataRepository
    fun getCartRepository(): CartRepository
    fun getStatusLiveData(): LiveData<Event<Resource.Status>>
    fun updateStatus(status: Resource.Status)
    fun saveCart()
    /**
     * Takes the same HashMap<String, InstructionData> type that getInstructionsMapLiveData emits
     * inside Event, while getInstructionsLiveData carries the instructions as a MutableList.
     */
    fun setInstructions(instructionsMap: HashMap<String, InstructionData>)
    fun getInstructionsLiveData(): LiveData<Event<MutableList<InstructionData>>>
    fun getInstructionsMapLiveData(): LiveData<Event<HashMap<String, InstructionData>>>
    fun getActivityResultLiveData(): MutableLiveData<Event<ActivityResult>>
    fun getLocationSearchConfig(): LocationSearchActivityStarterConfig
    fun onActivityResult(activityResult: ActivityResult)
    fun handleGoldPlanResult(goldPlanResult: GoldPlanResult)
    fun refreshMenuPage(data: MenuRefreshPageData?)
    /**
     * MediatorLiveData exposes addSource and removeSource, so any caller can attach further
     * LiveData sources to this stream.
     */
    fun getMergedLiveData(): MediatorLiveData<Any?>
    fun getCheckoutEvent(): LiveData<Event<Any>>
    fun getOpenCheckoutEvent(): SingleLiveEvent<Any>
    fun getNavigationEvent(): SingleLiveEvent<ActionItemData>
    fun getDismissEvent(): SingleLiveEvent<Void>
    fun getShowGoldPopupEvent(): SingleLiveEvent<Void>
    fun getSnackbarEvent(): SingleLiveEvent<Pair<String, String>>
    fun isCartEmpty(): Boolean
    fun isProMembershipAdded(): Boolean
    fun getProSaveAmount(): Double
    fun updateCartItems(orderItems: ArrayList<OrderItem>?)
    fun showMessage(message: String)
    fun resolveAction(actionItem: ActionItemData)
}
