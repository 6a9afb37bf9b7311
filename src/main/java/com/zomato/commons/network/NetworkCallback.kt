package com.zomato.commons.network

/** Receives the outcome of a [NetworkCall], on the main thread. */
interface NetworkCallback<T> {
    fun onFailure(e: Throwable?)

    fun onSuccess(response: T)
}
