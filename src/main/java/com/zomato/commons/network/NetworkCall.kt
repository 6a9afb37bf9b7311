/*
 * Wraps a Retrofit call so that its outcome reaches a NetworkCallback on the given executor.
 */
package com.zomato.commons.network

import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response
import java.util.concurrent.Executor

class NetworkCall<T>(private val call: Call<T>, private val callbackExecutor: Executor) {
    fun enqueue(callback: NetworkCallback<T>) {
        call.enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                val body = response.body()
                callbackExecutor.execute {
                    // Success needs a 2xx code and a body, so a 204 with no body goes to onFailure
                    // as an HttpException.
                    if (response.isSuccessful && body != null) callback.onSuccess(body) else callback.onFailure(HttpException(response))
                }
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                // Cancelled calls report nothing, so cancel() silences the callback.
                if (!call.isCanceled) callbackExecutor.execute { callback.onFailure(t) }
            }
        })
    }

    fun cancel() = call.cancel()
}
