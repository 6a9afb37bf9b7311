package com.zomato.ui.atomiclib.data.action

import okhttp3.Request

/** Hears the stages of an API call action, on the main thread. */
interface ApiCallActionListener {
    fun onStarted()

    fun onSuccess(apiResponse: ApiCallActionResponse?)

    fun onFailure(response: ApiCallActionResponse?, nativeReq: Request?)
}
