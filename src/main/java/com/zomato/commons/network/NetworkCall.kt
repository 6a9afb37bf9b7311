package com.zomato.commons.network

import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

/** A request of a service made by ServiceLocator.createService; [o] sends it and reports to a [NetworkCallback]. */
class NetworkCall<T>(private val call: Call<T>) {
    fun o(callback: NetworkCallback<T>) {
        call.enqueue(object : Callback<T> {
            override fun onResponse(call: Call<T>, response: Response<T>) {
                val body = response.body()
                if (response.isSuccessful && body != null) callback.onSuccess(body) else callback.onFailure(HttpException(response))
            }

            override fun onFailure(call: Call<T>, t: Throwable) {
                if (!call.isCanceled) callback.onFailure(t)
            }
        })
    }

    fun cancel() = call.cancel()
}
