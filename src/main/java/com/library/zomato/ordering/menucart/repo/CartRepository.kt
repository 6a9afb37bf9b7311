package com.library.zomato.ordering.menucart.repo

import androidx.lifecycle.MutableLiveData
import com.library.zomato.ordering.data.MenuInfo
import com.library.zomato.ordering.data.Offer
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.data.Restaurant
import com.library.zomato.ordering.db.SavedCartIdentifier
import com.library.zomato.ordering.menucart.helpers.MenuOfferUnlockPopupHandler
import com.library.zomato.ordering.menucart.models.CartData
import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderItemData
import com.zomato.crystal.data.InstructionData

/** The cart: the dishes picked (by item id), their restaurant and offers, and the list made from them. */
class CartRepository {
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
    var specialInstruction: String? = null
    val menuOfferUnlockPopupHandler: MenuOfferUnlockPopupHandler? = MenuOfferUnlockPopupHandler()
    val cartData = MutableLiveData<CartData>()

    fun isCartEmpty() = getCartItemCount(selectedItems) == 0

    fun getCartItemCount(items: Map<String, List<OrderItem>>) = items.values.sumOf { list -> list.sumOf { it.quantity } }

    /** Rebuilds the cart list from the picked dishes. */
    fun fetchCart() {
        cartData.value = CartData(selectedItems.values.flatten().map { CartOrderItemData(it) })
    }

    /** Stores each instruction on the dish whose uuid it is keyed by. */
    fun updateItemLevelInstructions(instructions: HashMap<String, InstructionData>) {
        selectedItems.values.flatten().forEach { item -> instructions[item.uuid]?.let { item.cookingInstructionsData = listOf(it) } }
    }
}
