package com.application.zomato.collections.v14.views

import androidx.lifecycle.MutableLiveData
import com.application.zomato.R
import com.application.zomato.collections.v14.models.CollectionApiResponseV2
import com.application.zomato.nitro.home.listfragment.rv.data.HomeSmallCardData
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.android.zcommons.overlay.NitroOverlay
import com.library.zomato.commonskit.PageApi
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.utils.CodeFragment
import com.zomato.ui.atomiclib.utils.button
import com.zomato.ui.atomiclib.utils.column
import com.zomato.ui.atomiclib.utils.listView
import com.zomato.ui.atomiclib.utils.textAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class CollectionDetailsFragment : CodeFragment({ context ->
    val fragment = this as CollectionDetailsFragment
    fragment.homeNitroOverlay = NitroOverlay(context)
    fragment.collectionDetailsViewModel.collectionLD.observe(viewLifecycleOwner, ObserverDispatcher(fragment, 0))
    fragment.collectionDetailsViewModel.load(RequestType.NORMAL)
    column(context, fragment.homeNitroOverlay, listView(context, fragment.adapter),
        button(context, getString(R.string.collection_more)) { fragment.collectionDetailsViewModel.load(RequestType.LOAD_MORE) })
}) {
    class Repository(var type: RequestType = RequestType.NORMAL) {
        fun getRequestType() = type
    }

    inner class ViewModel {
        val repository = Repository()
        val collectionLD = MutableLiveData<Resource<CollectionApiResponseV2>>()
        private var page = 1

        fun load(type: RequestType) {
            repository.type = type
            if (type == RequestType.NORMAL) page = 1
            PageApi.load("collections/${arguments?.getString("id")}/$page", CollectionApiResponseV2::class.java) {
                if (it.status == Resource.Status.SUCCESS) page++
                collectionLD.value = it
            }
        }
    }

    lateinit var homeNitroOverlay: NitroOverlay
    val adapter = textAdapter(textOf = { (it as HomeSmallCardData).title })
    val collectionDetailsViewModel = ViewModel()

    companion object {
        @JvmStatic
        fun addResponseItems(response: CollectionApiResponseV2, list: ArrayList<UniversalRvData>) {
            response.items?.let(list::addAll)
        }
    }
}
