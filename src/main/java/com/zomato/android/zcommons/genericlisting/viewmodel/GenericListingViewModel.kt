/*
 * Fetches a listing page from path and publishes its items as list rows in rowsLiveData.
 */
package com.zomato.android.zcommons.genericlisting.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.application.zomato.language.sideProfile.genericForm.ViewModelClickListener
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartOrderItem.CartOrderItemSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typebuttonandicon.ButtonAndIconSnippetData
import com.library.zomato.commonskit.PageApi
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class GenericListingViewModel : ViewModel() {
    class ListingPage(val items: List<Item>? = null) {
        class Item(val cartOrderItem: CartOrderItemSnippetData? = null, val buttonAndIcon: ButtonAndIconSnippetData? = null)
    }

    val rowsLiveData = MutableLiveData<List<UniversalRvData>?>()
    val retryClickListener = ViewModelClickListener(this, 2)
    /**
     * Set this before fetchData; a null path is fetched as an empty one.
     */
    var path: String? = null

    fun fetchData() = PageApi.fetch(path.orEmpty(), ListingPage::class.java) { page ->
        rowsLiveData.value = page?.items?.mapNotNull { it.cartOrderItem ?: it.buttonAndIcon }
    }
}
