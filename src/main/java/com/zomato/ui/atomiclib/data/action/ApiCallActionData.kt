package com.zomato.ui.atomiclib.data.action

import java.io.Serializable

/**
 * An action that calls the app's API at [url] (relative to the API's base URL unless absolute),
 * posting [postBody] when there is one; [completionListener] hears how the call went.
 */
class ApiCallActionData @JvmOverloads constructor(
    val url: String? = null,
    val postBody: String? = null
) : Serializable {
    @Transient
    var completionListener: ApiCallActionListener? = null
}
