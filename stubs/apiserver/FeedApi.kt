// Stand-in for the app's review feed API, a part of ApiServer.
package apiserver

/** feed/post publishes its "text"; it and feed answer the feed, its posts in order. */
class FeedApi {
    private val posts = mutableListOf<String>()

    fun answer(call: ApiServer.Call): Any? = when (call.path) {
        "/feed/post" -> call.query["text"]?.let { posts += it; feed() }
        "/feed" -> feed()
        else -> null
    }

    private fun feed() = mapOf("reviews" to posts.toList())
}
