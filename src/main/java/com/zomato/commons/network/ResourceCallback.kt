/*
 * Mirrors a network call into a LiveData of Resource, starting at loading when constructed.
 * LiveData's setValue needs the main thread, so build the callback and call it back there.
 */
package com.zomato.commons.network

import androidx.lifecycle.MutableLiveData

class ResourceCallback<T>(private val liveData: MutableLiveData<Resource<T>>) : NetworkCallback<T> {
    init {
        liveData.value = Resource.loading()
    }

    override fun onFailure(e: Throwable?) {
        liveData.value = Resource.error(e?.message)
    }

    override fun onSuccess(response: T) {
        liveData.value = Resource.success(response)
    }
}
