package com.library.zomato.ordering.menucart.views

import com.application.zomato.R
import com.application.zomato.tabbed.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MenuCartEntryTest {
    @Test
    fun homeCartItemOpensTheCartPage() {
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        shadowOf(home).clickMenuItem(R.id.open_cart)
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(MenuCartActivity::class.java.name, intent.component!!.className)
        val cart = Robolectric.buildActivity(MenuCartActivity::class.java, intent).setup().get()
        assertEquals(CartFragment::class.java, cart.supportFragmentManager.findFragmentById(R.id.menu_cart_container)!!.javaClass)
    }
}
