package com.library.zomato.ordering.menucart.views

import com.application.zomato.idle
import android.widget.TextView
import com.library.zomato.ordering.data.FreebieOffer
import com.library.zomato.ordering.data.MenuInfo
import com.library.zomato.ordering.data.Offer
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.data.Restaurant
import com.library.zomato.ordering.db.SavedCartIdentifier
import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderItemData
import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderUpdateItemData
import com.library.zomato.ordering.utils.OrderUtils
import com.zomato.android.zcommons.popups.CustomAlertPopupData
import com.zomato.commons.events.AppEventBus
import com.zomato.commons.events.BusEvent
import com.zomato.ui.atomiclib.data.text.TextData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowAlertDialog

class OrderUpdateCallbackTest : CartPageTestBase() {
    private fun cartWithFreebie(version: String) = vm.repo.apply {
        addToCart(OrderItem("u1", "i1", "Pizza", 1))
        fetchCart()
        vm.checkoutButtonLD.value = true
        freebieOfferVersion = version
        dishOffers = listOf(Offer(), Offer(FreebieOffer(100.0, CustomAlertPopupData(TextData("Free dessert unlocked")))))
        subTotalForFreebieOffer = 150.0
    }

    private fun update(quantity: Int) {
        vm.orderUpdateLD.value = CartOrderUpdateItemData(CartOrderItemData(OrderItem("u1", "i1", "Pizza", quantity)))
    }

    @Test
    fun updateShowsTheFreebiePopupOnceAndUpdatesTheRow() {
        cartWithFreebie("v2")
        update(2)
        assertEquals("Free dessert unlocked", dialogTitle())
        assertEquals(true, vm.repo.autoAddFreebiePopupShown)
        ShadowAlertDialog.reset()
        update(3)
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
        idle()
        assertEquals("3 × Pizza", (fragment.getRecyclerView().getChildAt(0) as TextView).text)
    }

    @Test
    fun onlyExactlyV2ShowsThePopup() {
        cartWithFreebie("V2")
        update(2)
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
        assertEquals(false, vm.repo.autoAddFreebiePopupShown)
    }

    @Test
    fun instantCartPublishesTheItemWithItsRestaurant() {
        val published = mutableListOf<BusEvent>()
        AppEventBus.subscribe(OrderUtils) { published.add(it) }
        cartWithFreebie("v1").apply {
            resId = 42
            restaurant = Restaurant("Pizza Place", "https://example.com/thumb.png")
            currency = "₹"
            menuInfo = MenuInfo("prefix")
        }
        update(2)
        assertTrue(published.isEmpty())
        vm.repo.cartIdentifier = SavedCartIdentifier.INSTANT_CART
        update(2)
        val item = published.single().data as OrderItem
        assertEquals(listOf<Any?>(42, "Pizza Place", "https://example.com/thumb.png", "₹", "prefix"), listOf(item.resId, item.resName, item.resImage, item.currency, item.affix))
    }
}
