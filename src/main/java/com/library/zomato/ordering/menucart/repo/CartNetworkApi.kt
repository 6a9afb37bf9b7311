/*
 * A Retrofit interface. fetchCart sends a GET to v2/cart, and addItem POSTs an item id and
 * quantity as the JSON body to v2/cart/add; both return a call that yields a CartResponse.
 */
package com.library.zomato.ordering.menucart.repo

import com.library.zomato.ordering.menucart.models.CartResponse
import com.zomato.commons.network.NetworkCall
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface CartNetworkApi {
    class AddItemRequest(val itemId: String?, val quantity: Int)

    @GET("v2/cart")
    fun fetchCart(): NetworkCall<CartResponse>

    @POST("v2/cart/add")
    fun addItem(@Body request: AddItemRequest): NetworkCall<CartResponse>
}
