package com.application.zomato.user.drawer

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import androidx.lifecycle.ViewModel
import com.application.zomato.tabbed.data.HeaderDataWrapper
import com.zomato.android.zcommons.genericHeaderFragmentComponents.data.HomeListGenericResponse
import com.zomato.commons.common.Event
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData

/** The side drawer's state: its header, its page as loaded, and the click actions to run. */
class DrawerViewModel : ViewModel() {
    val headerDataLiveData = MutableLiveData<HeaderDataWrapper>()
    val pageLiveData = MutableLiveData<Resource<HomeListGenericResponse>>()
    val showBannerLiveData = MutableLiveData<Boolean?>()
    val clickActionLiveData = MutableLiveData<Event<ActionItemData?>>()

    val titleLiveData: LiveData<String?> = map(headerDataLiveData, 0)
    val refreshingLiveData: LiveData<Boolean> = map(pageLiveData, 1)
    val bottomButtonLiveData: LiveData<ButtonData?> = map(pageLiveData, 2)
    val bannerVisibleLiveData: LiveData<Boolean> = map(showBannerLiveData, 3)

    @Suppress("UNCHECKED_CAST")
    private fun <T> map(source: LiveData<*>, caseId: Int): LiveData<T> =
        Transformations.map(source as LiveData<Any?>, DrawerLiveDataMapper(caseId)) as LiveData<T>

    /** The header opens the user's profile. */
    fun onHeaderClicked() {
        clickActionLiveData.value = Event(ActionItemData("deeplink", "zomato://edit_profile"))
    }
}
