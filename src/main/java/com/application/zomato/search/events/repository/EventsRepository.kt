/*
 * Loads event pages one at a time and publishes the merged collection through resourceLiveData as
 * loading, success or error resources. Each loadMore first posts loading with the current
 * collection, then requests page + 1. On success it bumps page and appends the new events to the
 * old ones, while hasMore, title, header title and categories come from the latest page only.
 */
package com.application.zomato.search.events.repository

import androidx.lifecycle.MutableLiveData
import com.application.zomato.search.events.model.EventCollectionData
import com.library.zomato.commonskit.ServiceLocator
import com.zomato.commons.network.Resource
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path

class EventsRepository {
    val resourceLiveData = MutableLiveData<Resource<EventCollectionData>>()
    private var collection: EventCollectionData? = null
    private var page = 0

    interface EventsApi {
        @GET("events/{page}")
        fun fetchEvents(@Path("page") page: Int): Call<EventCollectionData>
    }

    fun collectionData() = collection

    val headerTitle get() = collection?.headerTitle

    fun loadMore() {
        resourceLiveData.value = Resource.loading(collection)
        ServiceLocator.createService(EventsApi::class.java).fetchEvents(page + 1).enqueue(object : Callback<EventCollectionData> {
            override fun onResponse(call: Call<EventCollectionData>, response: Response<EventCollectionData>) {
                // Retrofit gives a null body for non-2xx responses, and that path is reported as a
                // failure; page and the collection stay unchanged.
                val next = response.body() ?: return onFailure(call, IllegalStateException("no events"))
                page++
                collection = EventCollectionData(next.hasMore, collection?.events.orEmpty() + next.events.orEmpty(), next.title, next.headerTitle, next.ctls)
                resourceLiveData.value = Resource.success(collection)
            }

            override fun onFailure(call: Call<EventCollectionData>, t: Throwable) {
                resourceLiveData.value = Resource.error(t.message, collection)
            }
        })
    }
}
