package com.library.zomato.ordering.menucart.repo

import com.zomato.commons.network.Resource

class NetworkResource<T>(val status: Resource.Status, val data: T?) {
    companion object {
        @JvmStatic
        fun <T> success(data: T) = NetworkResource(Resource.Status.SUCCESS, data)
    }
}
