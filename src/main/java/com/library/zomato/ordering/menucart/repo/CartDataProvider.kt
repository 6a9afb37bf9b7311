/*
 * Holds an optional premium checkout. Its repo keeps the last order response untyped and exposes a
 * live stream of order status. NetworkResource pairs a Resource.Status with its data, and success
 * builds the SUCCESS case around the given data.
 */
package com.library.zomato.ordering.menucart.repo

import androidx.lifecycle.MutableLiveData
import com.zomato.commons.network.Resource

class CartDataProvider {
    var premiumCheckoutFlow: PremiumCheckoutFlow? = null
}

/** A premium checkout: its repo keeps the order placed and posts its status. */
class PremiumCheckoutFlow(val cartRepo: Repo) {
    class Repo {
        var makeOnlineOrderResponse: Any? = null
        val orderStatusLiveData = MutableLiveData<NetworkResource<Any?>>()
    }
}

class NetworkResource<T>(val status: Resource.Status, val data: T?) {
    companion object {
        @JvmStatic
        fun <T> success(data: T) = NetworkResource(Resource.Status.SUCCESS, data)
    }
}
