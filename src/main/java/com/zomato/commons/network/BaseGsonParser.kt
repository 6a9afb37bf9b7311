/*
 * Keeps one default Gson per flavour key, null included, built once under a lock.
 */
package com.zomato.commons.network

import com.google.gson.Gson
import com.google.gson.GsonBuilder

object BaseGsonParser {
    private val gsons = HashMap<String?, Gson>()

    @JvmStatic
    fun getGson(flavour: String?): Gson = synchronized(gsons) { gsons.getOrPut(flavour) { GsonBuilder().create() } }
}
