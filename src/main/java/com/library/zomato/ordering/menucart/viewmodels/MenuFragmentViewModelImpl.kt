/*
 * Every fetch goes through PageApi with a source query. refreshWithSource gives the page's curator
 * to the repository and then publishes the page. refreshRows instead emits the interstitials,
 * searches and picks one by one to rowLD. onCurationFilterChanged posts a runnable built from this
 * view model to the main thread.
 */
package com.library.zomato.ordering.menucart.viewmodels

import android.os.Handler
import android.os.Looper
import androidx.camera.camera2.internal.DispatchingRunnable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.library.zomato.commonskit.PageApi
import com.library.zomato.ordering.menucart.repo.MenuPageRepository
import com.library.zomato.ordering.menucart.views.MenuFragment
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** The menu page from the API; a change of its curation filter loads it again, when the menu is curated. */
class MenuFragmentViewModelImpl : ViewModel() {
    val repo = MenuPageRepository()
    val pageLD = MutableLiveData<MenuFragment.MenuPage?>()
    val curationUpdatedLiveData = MutableLiveData<Boolean>()

    fun refreshWithSource(source: String) = PageApi.fetch("menu?source=$source", MenuFragment.MenuPage::class.java) {
        // The curator is set before pageLD changes, so observers of the page find the repository
        // already updated; a null page sets a null curator.
        repo.setCuratorModel(it?.curator)
        pageLD.value = it
    }

    val rowLD = MutableLiveData<UniversalRvData>()

    fun refreshRows() = PageApi.fetch("menu?source=restart", MenuFragment.MenuPage::class.java) { page ->
        listOfNotNull(page?.interstitials, page?.searches, page?.picks).flatten().forEach { rowLD.value = it }
    }

    fun onCurationFilterChanged() = Handler(Looper.getMainLooper()).post(DispatchingRunnable(this, 11))
}
