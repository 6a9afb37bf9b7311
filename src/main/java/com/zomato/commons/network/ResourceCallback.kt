package com.zomato.commons.network

import androidx.lifecycle.MutableLiveData

/** Posts a call's outcome to [liveData]: the answer, or the error's message. */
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
