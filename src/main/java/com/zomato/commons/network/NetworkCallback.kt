/*
 * Receives a network call's result, either the parsed body or a failure.
 */
package com.zomato.commons.network

interface NetworkCallback<T> {
    fun onFailure(e: Throwable?)

    fun onSuccess(response: T)
}
