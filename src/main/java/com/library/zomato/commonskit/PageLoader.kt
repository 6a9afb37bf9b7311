package com.library.zomato.commonskit

import com.google.gson.JsonElement
import com.zomato.commons.network.NetworkCall
import com.zomato.commons.network.NetworkCallback
import retrofit2.http.GET
import retrofit2.http.Url

object PageLoader {
    interface PageService {
        @GET
        fun getPage(@Url path: String): NetworkCall<JsonElement>
    }

    class TitledPage(val title: String? = null)

    fun <T> load(path: String, type: Class<T>, onResult: (T?) -> Unit) {
        ServiceLocator.createService(PageService::class.java).getPage(path).o(object : NetworkCallback<JsonElement> {
            override fun onFailure(e: Throwable?) = onResult(null)

            override fun onSuccess(response: JsonElement) = onResult(ServiceLocator.getGson().fromJson(response, type))
        })
    }
}
