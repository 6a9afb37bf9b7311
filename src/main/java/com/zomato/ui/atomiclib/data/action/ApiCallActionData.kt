/*
 * Serializable payload for an API-call action: a URL and an optional post body.
 */
package com.zomato.ui.atomiclib.data.action

import java.io.Serializable

/** Calls the app's API at [url], relative to the API's base URL unless absolute. */
class ApiCallActionData @JvmOverloads constructor(
    val url: String? = null,
    val postBody: String? = null
) : Serializable {
    /**
     * Transient, so serialized copies come back without the listener.
     */
    @Transient
    var completionListener: ApiCallActionListener? = null
}
