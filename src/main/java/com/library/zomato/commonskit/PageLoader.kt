package com.library.zomato.commonskit

import com.google.gson.JsonElement
import com.zomato.commons.network.NetworkCall
import com.zomato.commons.network.NetworkCallback
import retrofit2.http.GET
import retrofit2.http.Url

/** Loads a page of the app's API and hands it, parsed into the class asked for, to the caller on the main thread (null when the load fails). */
object PageLoader {
    interface PageService {
        @GET
        fun getPage(@Url path: String): NetworkCall<JsonElement>
    }

    /** A page that shows a title. */
    class TitledPage(val title: String? = null)

    fun <T> load(path: String, type: Class<T>, onResult: (T?) -> Unit) {
        ServiceLocator.createService(PageService::class.java).getPage(path).o(object : NetworkCallback<JsonElement> {
            override fun onFailure(e: Throwable?) = onResult(null)

            override fun onSuccess(response: JsonElement) = onResult(ServiceLocator.getGson().fromJson(response, type))
        })
    }
}
