package com.library.zomato.ordering.menucart.views

import com.application.zomato.idle
import android.view.View
import android.widget.TextView
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.menucart.models.CartButtonData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

class CheckoutButtonHandlerTest : CartPageTestBase() {
    private val button get() = fragment.getCartButton()!!

    private fun checkout(showTooltip: Boolean = true) {
        vm.cartButtonLD.value = CartButtonData("Place order", "Pay on delivery is available", showTooltip)
        button.views.tooltipAnchor.visibility = View.VISIBLE
        vm.checkoutButtonLD.value = true
    }

    @Test
    fun trueShowsTheTooltipAndRefillsTheFullPageList() {
        addToCart(OrderItem("u1", "i1", "Pizza", 2))
        vm.repo.fetchCart()
        checkout()
        assertTrue(button.checkoutTooltip!!.isShowing)
        assertEquals("Pay on delivery is available", (button.checkoutTooltip!!.contentView as TextView).text)
        idle()
        assertEquals("2 × Pizza", (fragment.getRecyclerView().getChildAt(0) as TextView).text)
    }

    @Test
    fun cooldownAndShowCountHideTheAnchor() {
        checkout()
        checkout()
        assertEquals(View.GONE, button.views.tooltipAnchor.visibility)
        repeat(2) {
            button.lastTooltipShownTime = 0
            checkout()
            assertEquals(View.VISIBLE, button.views.tooltipAnchor.visibility)
        }
        button.lastTooltipShownTime = 0
        checkout()
        assertEquals(View.GONE, button.views.tooltipAnchor.visibility)
    }

    @Test
    fun buttonWithoutTooltipHidesTheAnchor() {
        checkout(showTooltip = false)
        assertNull(button.checkoutTooltip)
        assertEquals(View.GONE, button.views.tooltipAnchor.visibility)
    }

    @Test
    fun onlyAFullPageCartIsRefilled() {
        addToCart(OrderItem("u1", "i1", "Pizza", 2))
        vm.repo.fetchCart()
        vm.configMode = null
        vm.checkoutButtonLD.value = true
        assertEquals(0, fragment.getCartAdapter().itemCount)
        vm.configMode = CartConfigMode.full_page
        vm.checkoutButtonLD.value = true
        assertEquals(1, fragment.getCartAdapter().itemCount)
    }
}
