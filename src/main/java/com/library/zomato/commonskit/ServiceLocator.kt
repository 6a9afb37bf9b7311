package com.library.zomato.commonskit

import com.google.gson.Gson

/** The kit's shared services. */
object ServiceLocator {
    private val gson = Gson()

    @JvmStatic
    fun getGson(): Gson = gson

    /** The JSON serializer is the same Gson. */
    @JvmStatic
    fun getJsonSerializer(): Gson = gson
}
