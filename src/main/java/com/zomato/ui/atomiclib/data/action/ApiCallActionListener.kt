/*
 * Callbacks for an API call: started, succeeded with a response, or failed with response and
 * request.
 */
package com.zomato.ui.atomiclib.data.action

import okhttp3.Request

interface ApiCallActionListener {
    fun onStarted()

    fun onSuccess(apiResponse: ApiCallActionResponse?)

    fun onFailure(response: ApiCallActionResponse?, nativeReq: Request?)
}
