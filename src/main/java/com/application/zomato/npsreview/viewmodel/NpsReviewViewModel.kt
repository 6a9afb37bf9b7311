/*
 * Loads the NPS review page from the nps/review endpoint and keeps it in pageLiveData, which
 * outlives the fragment's views.
 */
package com.application.zomato.npsreview.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.library.zomato.commonskit.ServiceLocator
import com.zomato.commons.network.NetworkCall
import com.zomato.commons.network.Resource
import com.zomato.commons.network.ResourceCallback
import retrofit2.http.GET

class NpsReviewViewModel : ViewModel() {
    class NpsReviewPage(val title: String?, val options: List<String>? = null)

    interface NpsReviewApi {
        @GET("nps/review")
        fun getPage(): NetworkCall<NpsReviewPage>
    }

    val pageLiveData = MutableLiveData<Resource<NpsReviewPage>>()

    /**
     * Builds the service on every call and enqueues the request; ResourceCallback writes the
     * outcome into pageLiveData.
     */
    fun loadData() = ServiceLocator.createService(NpsReviewApi::class.java).getPage().enqueue(ResourceCallback(pageLiveData))
}
