/*
 * Supplies the app's single Gson instance and builds Retrofit services on demand. Each
 * createService call reads the base URL preference afresh and builds a new Retrofit, so a changed
 * URL applies to any service created afterwards.
 */
package com.library.zomato.commonskit

import android.os.Handler
import android.os.Looper
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.network.NetworkCallAdapterFactory
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ActionItemDataDeserializer
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object ServiceLocator {
    /**
     * Preference key for the base URL; a stored value that has a path must end in "/", or Retrofit
     * rejects it.
     */
    const val API_BASE_URL = "api_base_url"

    /**
     * The ActionItemData deserializer is registered here, so every parser derived through
     * newBuilder, such as PageApi's, inherits it.
     */
    private val gson: Gson = GsonBuilder().registerTypeAdapter(ActionItemData::class.java, ActionItemDataDeserializer()).create()
    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    @JvmStatic
    fun getGson(): Gson = gson

    @JvmStatic
    fun getJsonSerializer(): Gson = gson

    @JvmStatic
    fun <T> createService(service: Class<T>): T = Retrofit.Builder()
        .baseUrl(BasePreferencesManager.getString(API_BASE_URL, null) ?: "http://localhost/")
        .addConverterFactory(GsonConverterFactory.create(gson))
        .addCallAdapterFactory(NetworkCallAdapterFactory())
        .callbackExecutor { mainHandler.post(it) }
        .build()
        .create(service)

    @JvmStatic
    fun <T> getService(service: Class<T>): T = createService(service)
}
