/*
 * loadMenu fetches the tab page, publishes its fab data, stores its menu info in the provider, and
 * sets apiCalledLiveData to whether a page came back. That LiveData is observed forever, from
 * init, by a dispatcher built from this view model, and onCleared removes the observer. The
 * private LiveData fields are exposed as read-only LiveData, except showFabTourLiveData, which is
 * returned mutable.
 */
package com.library.zomato.ordering.menucart.viewmodels

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.application.zomato.bookmarks.views.actionsheets.LiveDataDispatcher
import com.library.zomato.commonskit.PageApi
import com.library.zomato.ordering.data.MenuInfo

/** A menu tab's menu button; its tour shows once its days have passed. */
class MenuTabFragmentViewModelImpl : ViewModel() {
    class TooltipConfig(val tooltipTtlInDays: Long? = null)

    class FabButtonData(val tooltipConfig: TooltipConfig? = null)

    class MenuDataProvider(var menuInfo: MenuInfo? = null)

    class MenuPage(val fab: FabButtonData? = null, val menuInfo: MenuInfo? = null)

    val pendingTourEvent = MutableLiveData<Any?>()
    private val fabButtonData = MutableLiveData<FabButtonData?>()
    private val pendingOverlayEvent = MutableLiveData<Any?>()
    private val showFabTourLiveData = MutableLiveData<Boolean>()
    private val menuDataProvider = MenuDataProvider()
    private val apiCalledLiveData = MutableLiveData<Boolean>()
    /**
     * Declared before init, because Kotlin runs property initializers and init blocks in
     * declaration order, and init needs this observer.
     */
    private val apiCalledObserver = LiveDataDispatcher(this, 15)

    init {
        apiCalledLiveData.observeForever(apiCalledObserver)
    }

    fun getFabButtonData(): LiveData<FabButtonData?> = fabButtonData

    fun getPendingOverlayEvent(): LiveData<Any?> = pendingOverlayEvent

    fun getMenuDataProvider() = menuDataProvider

    fun getShowFabTourLiveData() = showFabTourLiveData

    fun loadMenu() = PageApi.fetch("menu/tab", MenuPage::class.java) { page ->
        fabButtonData.value = page?.fab
        menuDataProvider.menuInfo = page?.menuInfo
        // A null page still sets false, and setValue dispatches every time, so the observer runs
        // for both outcomes and on repeated loads.
        apiCalledLiveData.value = page != null
    }

    override fun onCleared() = apiCalledLiveData.removeObserver(apiCalledObserver)
}
