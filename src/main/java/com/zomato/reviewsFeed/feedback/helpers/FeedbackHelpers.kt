/*
 * Parses a JSON object string into a String-to-String map with Gson. Null input or malformed JSON
 * gives null.
 */
package com.zomato.reviewsFeed.feedback.helpers

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

object FeedbackHelpers {
    @JvmStatic
    fun getPostbackParamsMap(params: String?): HashMap<String, String>? =
        runCatching { Gson().fromJson<HashMap<String, String>>(params, object : TypeToken<HashMap<String, String>>() {}.type) }.getOrNull()
}
