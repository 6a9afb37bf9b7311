/*
 * Fetches a JSON page by relative path and parses it into a class the caller chooses. gson extends
 * the shared ServiceLocator parser so that each UniversalRvData row is built from its "type" and
 * "data" fields. fetch and load both build that parser on every call and then enqueue the request:
 * fetch reports null on failure, and load reports a sequence of Resource values.
 */
package com.library.zomato.commonskit

import com.google.gson.Gson
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.zomato.commons.network.NetworkCall
import com.zomato.commons.network.NetworkCallback
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import retrofit2.HttpException
import retrofit2.http.GET
import retrofit2.http.Url

interface PageApi {
    @GET
    fun getPage(@Url path: String): NetworkCall<JsonElement>

    class TitledPage(val title: String? = null)

    companion object {
        fun gson(rowTypes: Collection<Class<out UniversalRvData>>): Gson {
            // Classes are keyed by simple name, so a row {"type":"BillItemData","data":{…}}
            // becomes a BillItemData only if that class is listed; an unknown or absent type
            // yields a null row.
            val types = rowTypes.associateBy { it.simpleName }
            return ServiceLocator.getGson().newBuilder()
                .registerTypeAdapter(UniversalRvData::class.java, JsonDeserializer { json, _, context ->
                    types[json.asJsonObject.get("type")?.asString]?.let { context.deserialize<UniversalRvData>(json.asJsonObject.get("data"), it) }
                })
                .create()
        }

        fun <T> fetch(path: String, cls: Class<T>, rowTypes: Collection<Class<out UniversalRvData>> = emptyList(), onPage: (T?) -> Unit) {
            val gson = gson(rowTypes)
            ServiceLocator.createService(PageApi::class.java).getPage(path).enqueue(object : NetworkCallback<JsonElement> {
                override fun onFailure(e: Throwable?) = onPage(null)

                override fun onSuccess(response: JsonElement) = onPage(gson.fromJson(response, cls))
            })
        }

        fun <T> load(path: String, cls: Class<T>, rowTypes: Collection<Class<out UniversalRvData>> = emptyList(), onResult: (Resource<T>) -> Unit) {
            val gson = gson(rowTypes)
            // Loading is reported before the request is enqueued, so it always reaches the caller
            // first.
            onResult(Resource.loading())
            ServiceLocator.createService(PageApi::class.java).getPage(path).enqueue(object : NetworkCallback<JsonElement> {
                // An HTTP error body is parsed as cls too; a missing body or a parse failure
                // leaves the error's data null.
                override fun onFailure(e: Throwable?) =
                    onResult(Resource.error(e?.message, (e as? HttpException)?.response()?.errorBody()?.string()?.let { runCatching { gson.fromJson(it, cls) }.getOrNull() }))

                override fun onSuccess(response: JsonElement) = onResult(Resource.success(gson.fromJson(response, cls)))
            })
        }
    }
}
