/*
 * Loads the side menu from v2/side_menu and spreads the response over several LiveData: header
 * data, a flag for whether a top container exists, the list and bottom button as a Resource, and
 * click events. The title, refreshing, bottom-button and banner-visibility LiveData come from map,
 * which runs each source through a DrawerLiveDataMapper chosen by a case id. DrawerFragment
 * observes these and calls loadPage on every start.
 */
package com.application.zomato.user.drawer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.application.zomato.tabbed.data.HeaderData
import com.application.zomato.tabbed.data.HeaderDataWrapper
import com.library.zomato.commonskit.ServiceLocator
import com.zomato.android.zcommons.genericHeaderFragmentComponents.data.HomeListGenericResponse
import com.zomato.commons.common.Event
import com.zomato.commons.network.NetworkCall
import com.zomato.commons.network.NetworkCallback
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12
import retrofit2.http.GET

class DrawerViewModel : ViewModel() {
    /**
     * The shape of the endpoint's response; every field may be missing.
     */
    class DrawerPage(val headerData: HeaderData? = null, val items: List<ImageTextSnippetDataType12>? = null, val bottomButton: ButtonData? = null)

    interface DrawerApi {
        @GET("v2/side_menu")
        fun fetchPage(): NetworkCall<DrawerPage>
    }

    val headerDataLiveData = MutableLiveData<HeaderDataWrapper>()
    val pageLiveData = MutableLiveData<Resource<HomeListGenericResponse>>()
    val showBannerLiveData = MutableLiveData<Boolean?>()
    val clickActionLiveData = MutableLiveData<Event<ActionItemData?>>()
    /**
     * Read-only aliases of the two LiveData above; they return the same objects.
     */
    val interactionLiveData get() = clickActionLiveData
    val headerViewState: LiveData<HeaderDataWrapper> get() = headerDataLiveData

    /**
     * Each case id selects a mapping inside DrawerLiveDataMapper; refreshing and bottom button
     * both derive from pageLiveData.
     */
    val titleLiveData: LiveData<String?> = map(headerDataLiveData, 0)
    val refreshingLiveData: LiveData<Boolean> = map(pageLiveData, 1)
    val bottomButtonLiveData: LiveData<ButtonData?> = map(pageLiveData, 2)
    val bannerVisibleLiveData: LiveData<Boolean> = map(showBannerLiveData, 3)

    fun loadPage() {
        val shown = pageLiveData.value?.data
        // The data already shown is kept in the loading state, and again in the error state, so a
        // refresh or a failure does not blank the list.
        pageLiveData.value = Resource.loading(shown)
        ServiceLocator.createService(DrawerApi::class.java).fetchPage().enqueue(object : NetworkCallback<DrawerPage> {
            override fun onSuccess(response: DrawerPage) {
                headerDataLiveData.value = HeaderDataWrapper(response.headerData)
                // True exactly when the response has a top container; a missing header also gives
                // false.
                showBannerLiveData.value = response.headerData?.topContainer != null
                pageLiveData.value = Resource.success(HomeListGenericResponse(response.items, response.bottomButton))
            }

            override fun onFailure(e: Throwable?) {
                pageLiveData.value = Resource.error(e?.message, shown)
            }
        })
    }

    /**
     * The unchecked casts let one mapper class take any source type; the caller picks T to match
     * what its case id produces.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> map(source: LiveData<*>, caseId: Int): LiveData<T> =
        Transformations.map(source as LiveData<Any?>, DrawerLiveDataMapper(caseId)) as LiveData<T>

    fun onHeaderClicked() {
        // Posts a deep link action wrapped in an Event, which the fragment's observer then
        // resolves.
        clickActionLiveData.value = Event(ActionItemData("deeplink", "zomato://edit_profile"))
    }
}
