package com.library.zomato.ordering.menucart.repo

import androidx.lifecycle.MutableLiveData

/** What the cart's checkout holds: the premium checkout under way, if any. */
class CartDataProvider {
    var premiumCheckoutFlow: PremiumCheckoutFlow? = null
}

/** A premium checkout: its repo keeps the order placed and posts the order's status. */
class PremiumCheckoutFlow(val cartRepo: Repo) {
    class Repo {
        var makeOnlineOrderResponse: Any? = null
        val orderStatusLiveData = MutableLiveData<NetworkResource<Any?>>()
    }
}
