package com.zomato.commons.network

import com.google.gson.JsonElement
import com.library.zomato.commonskit.ServiceLocator
import retrofit2.HttpException
import retrofit2.http.GET
import retrofit2.http.Url

/** Loads a page of the app's API by its path, parsed as the class a screen names; an error keeps the body the API sent with it. */
object PageLoader {
    interface PageApi {
        @GET
        fun getPage(@Url path: String): NetworkCall<JsonElement>
    }

    @JvmStatic
    fun <T> load(path: String, cls: Class<T>, onResult: (Resource<T>) -> Unit) {
        onResult(Resource.loading())
        ServiceLocator.createService(PageApi::class.java).getPage(path).o(object : NetworkCallback<JsonElement> {
            override fun onSuccess(response: JsonElement) = onResult(Resource.success(ServiceLocator.getGson().fromJson(response, cls)))

            override fun onFailure(e: Throwable?) = onResult(Resource.error(e?.message,
                (e as? HttpException)?.response()?.errorBody()?.string()?.let { runCatching { ServiceLocator.getGson().fromJson(it, cls) }.getOrNull() }))
        })
    }
}
