package com.library.zomato.ordering.menucart.views

import android.net.Uri
import android.view.View
import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartTip.CartTipSnippet
import com.zomato.android.zcommons.location.CartLocationData
import com.zomato.library.locations.search.ui.LocationSearchActivity
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Shadows.shadowOf

class CartLocationAndTipTest : CartPageTestBase() {
    @Test
    fun locationRowsAndTipTitleActOnTap() {
        vm.locationLD.value = CartLocationData(TextData("Home"), CartLocationData.InfoContainer(ActionItemData("deeplink", "zomato://location_search")))
        view<View>(R.id.location).performClick()
        assertEquals(Uri.parse("zomato://location_search"), shadowOf(activity).nextStartedActivity.data)
        view<View>(R.id.location_action).performClick()
        assertEquals(LocationSearchActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        val tip = view<CartTipSnippet>(R.id.cart_tip)
        tip.titleView.performClick()
        assertTrue(tip.clickableView.isSelected)
    }
}
