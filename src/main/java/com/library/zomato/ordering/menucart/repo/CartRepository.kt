/*
 * Keeps the local cart. selectedItems groups order items by item id, and update rebuilds it and
 * the other fields from a server CartResponse, then publishes the rows through cartData. fetchCart
 * and addItem enqueue network calls whose success or failure is folded into a Resource for the
 * caller. fetchCart reports through onLoad, sending a loading state first. The network methods
 * never write state themselves, so each reply must be passed to update to change the cart.
 */
package com.library.zomato.ordering.menucart.repo

import com.library.zomato.commonskit.PageApi
import com.library.zomato.ordering.menucart.views.CartRows
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import androidx.lifecycle.MutableLiveData
import com.library.zomato.commonskit.ServiceLocator
import com.library.zomato.ordering.data.MenuInfo
import com.library.zomato.ordering.data.Offer
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.data.Restaurant
import com.library.zomato.ordering.db.SavedCartIdentifier
import com.library.zomato.ordering.menucart.helpers.MenuOfferUnlockPopupHandler
import com.library.zomato.ordering.menucart.models.CartData
import com.library.zomato.ordering.menucart.models.CartResponse
import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderItemData
import com.zomato.commons.network.NetworkCallback
import com.zomato.commons.network.Resource
import com.zomato.crystal.data.InstructionData

class CartRepository {
    /**
     * Keyed by item_id, and all items with a null id share one key. One key can hold several
     * OrderItem entries, because update appends every item with that id.
     */
    val selectedItems = HashMap<String, ArrayList<OrderItem>>()
    var resId = 0
    var restaurant: Restaurant? = null
    var currency: String? = null
    var menuInfo: MenuInfo? = null
    var cartIdentifier: SavedCartIdentifier? = null
    var dishOffers: List<Offer>? = null
    var freebieOfferVersion: String? = null
    var autoAddFreebiePopupShown: Boolean? = false
    var subTotalForFreebieOffer: Double? = null
    val menuOfferUnlockPopupHandler: MenuOfferUnlockPopupHandler? = MenuOfferUnlockPopupHandler()
    val cartData = MutableLiveData<CartData>()

    var onLoad: ((Resource<CartResponse>) -> Unit)? = null
    /**
     * A getter, so every access asks ServiceLocator for the service again.
     */
    private val api get() = ServiceLocator.createService(CartNetworkApi::class.java)

    fun isCartEmpty() = getCartItemCount(selectedItems) == 0

    /**
     * Sums quantities, not entries. Two lists holding quantities 2, 1 and 3 give 6, and an empty
     * map gives 0, which is what makes isCartEmpty true.
     */
    fun getCartItemCount(items: Map<String, List<OrderItem>>) = items.values.sumOf { list -> list.sumOf { it.quantity } }

    fun fetchCart() {
        onLoad?.invoke(Resource.loading())
        api.fetchCart().enqueue(callback { onLoad?.invoke(it) })
    }

    fun addItem(item: OrderItem, quantity: Int, done: (Resource<CartResponse>) -> Unit) =
        api.addItem(CartNetworkApi.AddItemRequest(item.item_id, quantity)).enqueue(callback(done))

    fun update(answer: CartResponse) {
        // Captures instructions by uuid before the map is cleared, so instructions set locally
        // survive the server reply. An item whose uuid is new gets null, and when uuids repeat the
        // last one wins.
        val instructions = selectedItems.values.flatten().associate { it.uuid to it.cookingInstructionsData }
        selectedItems.clear()
        answer.items.orEmpty().forEach {
            it.cookingInstructionsData = instructions[it.uuid]
            selectedItems.getOrPut(it.item_id.orEmpty()) { arrayListOf() }.add(it)
        }
        resId = answer.resId
        restaurant = answer.restaurant
        currency = answer.currency
        menuInfo = answer.menuInfo
        cartIdentifier = answer.cartIdentifier
        // A freebie offer becomes a one-element list; no offer sets dishOffers to null.
        dishOffers = answer.freebieOffer?.let { listOf(Offer(it)) }
        freebieOfferVersion = answer.freebieOfferVersion
        subTotalForFreebieOffer = answer.subtotal
        // Missing rows give an empty list, and entries the decoder returns as null are dropped.
        val rows = answer.rows?.let { PageApi.gson(CartRows.types).fromJson(it, Array<UniversalRvData?>::class.java) }.orEmpty().filterNotNull()
        // Order items come first, then the decoded rows. LiveData.setValue must be called on the
        // main thread.
        cartData.value = CartData(answer.items.orEmpty().map { CartOrderItemData(it) } + rows)
    }

    fun updateItemLevelInstructions(instructions: HashMap<String, InstructionData>) {
        // Replaces an item's whole instruction list with a single entry when its uuid is in the
        // map; other items keep what they had.
        selectedItems.values.flatten().forEach { item -> instructions[item.uuid]?.let { item.cookingInstructionsData = listOf(it) } }
    }

    /**
     * Failure carries only the throwable's message, which is null when e is null.
     */
    private fun callback(done: (Resource<CartResponse>) -> Unit) = object : NetworkCallback<CartResponse> {
        override fun onSuccess(response: CartResponse) = done(Resource.success(response))

        override fun onFailure(e: Throwable?) = done(Resource.error(e?.message))
    }
}
