// Stand-in for the app's review feed API, a part of ApiServer: keeps the posts published and answers the feed made of them.
package apiserver

import com.google.gson.Gson

/** A POST of {"text"} to feed/post publishes it; it and a GET of feed answer the feed, its posts in order. */
class FeedApi {
    private val posts = mutableListOf<String>()

    fun answer(call: ApiServer.Call): Any? = when {
        call.path == "/feed/post" && call.method == "POST" -> Gson().fromJson(call.body, Map::class.java)["text"]?.let { posts += it.toString(); feed() }
        call.path == "/feed" && call.method == "GET" -> feed()
        else -> null
    }

    private fun feed() = mapOf("reviews" to posts.toList())
}
