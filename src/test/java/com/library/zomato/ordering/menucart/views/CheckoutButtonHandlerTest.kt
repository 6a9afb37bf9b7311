package com.library.zomato.ordering.menucart.views

import android.view.View
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Test

class CheckoutButtonHandlerTest : CartPageTestBase() {
    private val button get() = fragment.getCartButton()!!

    private fun openWithTooltip() {
        server.setPage("v2/cart", """{"cartButton":{"messageText":"Pay on delivery is available","showTooltip":true}}""")
        addDish("i1", "Pizza", 200, 2)
        open()
    }

    @Test
    fun loadedCartShowsTheButtonsTooltipAndFillsTheList() {
        openWithTooltip()
        assertEquals("Pay on delivery is available", (button.checkoutTooltip!!.contentView as TextView).text)
    }

    @Test
    fun cooldownAndShowCountHideTheAnchor() {
        openWithTooltip()
        val anchor = button.views.tooltipAnchor
        fun reload(): Int {
            anchor.visibility = View.VISIBLE
            addOneOnFirstRow()
            return anchor.visibility
        }
        assertEquals(View.GONE, reload())
        repeat(2) {
            button.lastTooltipShownTime = 0
            assertEquals(View.VISIBLE, reload())
        }
        button.lastTooltipShownTime = 0
        assertEquals(View.GONE, reload())
    }
}
