package com.library.zomato.ordering.menucart.views

import com.application.zomato.awaitMain
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.utils.OrderUtils
import com.zomato.commons.events.AppEventBus
import com.zomato.commons.events.BusEvent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowAlertDialog

class OrderUpdateCallbackTest : CartPageTestBase() {
    private val published = mutableListOf<BusEvent>()
    private val listener: (BusEvent) -> Unit = { published.add(it) }

    private fun openWithPizza(page: String) {
        AppEventBus.subscribe(OrderUtils, listener)
        server.setPage("v2/cart", page)
        addDish("i1", "Pizza", 200)
        open()
    }

    private fun addOne(row: String) {
        rowViews().first().addButton.performClick()
        awaitMain { rows() == listOf(row) }
    }

    @After
    fun unsubscribe() = AppEventBus.unsubscribe(OrderUtils, listener)

    @Test
    fun freebiePopupShowsOnceItsMinimumIsReachedAndTheRowIsUpdated() {
        openWithPizza("""{"freebieOfferVersion":"v2","freebieOffer":{"minOrderValue":300,"unlockPopupData":{"title":{"text":"Free dessert unlocked"}}}}""")
        addOne("2 × Pizza")
        assertEquals("Free dessert unlocked", dialogTitle())
        ShadowAlertDialog.reset()
        addOne("3 × Pizza")
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
        assertTrue(published.isEmpty())
    }

    @Test
    fun instantCartPublishesTheItemWithItsRestaurant() {
        openWithPizza("""{"cartIdentifier":"INSTANT_CART","currency":"₹","menuInfo":{"affix":"prefix"}}""")
        addOne("2 × Pizza")
        val item = published.single().data as OrderItem
        assertEquals(listOf<Any?>(7, "Pizza Place", "₹", "prefix", 2), listOf(item.resId, item.resName, item.currency, item.affix, item.quantity))
    }
}
