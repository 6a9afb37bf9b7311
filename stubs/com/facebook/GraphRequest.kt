// Stand-in for the Facebook SDK's GraphRequest (its renamed companion c_2: i makes a POST, c runs it and waits): the Graph API is not reachable here, so a request answers what it was given for its path (c_2.responses), or nothing.
package com.facebook

import android.os.Bundle
import org.json.JSONObject

class GraphRequest(val path: String, val parameters: Bundle) {
    /** The answer: its JSON body ([b]). */
    class Response(@JvmField val b: JSONObject?)

    fun c() = Response(c_2.responses[path])

    object c_2 {
        /** What the Graph API answers for each path. */
        @JvmField val responses = HashMap<String, JSONObject>()
        /**
         * Ignores callback; the SDK calls it once the request completes.
         */
        @JvmStatic fun i(path: String, parameters: Bundle, callback: Any?) = GraphRequest(path, parameters)
    }
}
