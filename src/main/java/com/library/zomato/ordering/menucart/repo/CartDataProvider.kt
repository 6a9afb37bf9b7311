package com.library.zomato.ordering.menucart.repo

import androidx.lifecycle.MutableLiveData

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
