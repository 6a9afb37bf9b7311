/*
 * Binds hand-built row data straight into the cart fragment's adapter and checks how each row type
 * renders and what a tap on it does. The cart activity is opened from a deeplink while the test
 * class is instantiated, so each test starts with a fresh screen. rows() swaps the adapter's data
 * and returns the laid-out row views in order. Taps are judged by the latest toast, the latest
 * dialog title or the link the activity opened.
 */
package com.library.zomato.ordering.menucart.views

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.application.zomato.R
import com.application.zomato.idle
import com.application.zomato.openLink
import com.application.zomato.opened
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.menucart.models.CartUserInfoData
import com.library.zomato.ordering.menucart.rv.data.cart.CartCreditsData
import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderItemData
import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderUpdateItemData
import com.library.zomato.ordering.menucart.rv.data.cart.CartPromoErrorData
import com.library.zomato.ordering.menucart.rv.viewholders.MenuItemViewHolder
import com.library.zomato.ordering.orderForSomeOne.data.ContactSectionItem
import com.zomato.android.zcommons.popups.CustomAlertPopupData
import com.zomato.library.locations.rowsOf
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.itemAnimator.BounceBackItemAnimatorV2
import com.zomato.ui.lib.organisms.snippets.imagetext.type38.ImageTextSnippetDataType38
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import payments.zomato.paymentkit.recyclerviewcomponents.sectionfooter.SectionFooterItem

@RunWith(RobolectricTestRunner::class)
class CartRowsTest {
    /**
     * A field initializer, so it runs for every test instance before the test body.
     */
    private val cart = openLink<MenuCartActivity>("zomato://cart")
    private val fragment = cart.supportFragmentManager.fragments.first() as CartFragment

    /**
     * Replaces the adapter contents with exactly these items, one row per item, and returns their
     * views through rowsOf.
     */
    private fun rows(vararg items: UniversalRvData): List<View> {
        fragment.getCartAdapter().setData(items.toList())
        return rowsOf(fragment.getRecyclerView())
    }

    @Test
    fun eachRowHandsItsTapToTheCart() {
        // Rows 2 to 4 render as containers, so their first child is taken as the text view; rows
        // 0, 1, 5 and 6 are text views themselves, and the last row is only tapped.
        val rows = rows(
            CartPromoErrorData("Promo expired", "expired"),
            CartUserInfoData(TextData("Ravi"), ActionItemData("deeplink", "zomato://location_search")),
            CartCreditsData(TextData("Credits"), CustomAlertPopupData(TextData("Zomato credits"))),
            ButtonData("Repeat", ActionItemData("deeplink", "zomato://gold")),
            TextData("Less spicy"),
            ContactSectionItem("Ravi", "98450"),
            SectionFooterItem(TextData("Add a card")),
            CartCreditsData(TextData("No popup"))
        ).mapIndexed { i, row -> if (i in 2..4) (row as ViewGroup).getChildAt(0) else row }
        assertEquals(listOf("Promo expired", "Ravi", "Credits", "Repeat", "Less spicy", "Ravi", "Add a card"), rows.take(7).map { (it as TextView).text.toString() })
        rows[0].performClick()
        assertEquals("expired", ShadowToast.getTextOfLatestToast())
        rows[1].performClick()
        assertEquals("zomato://location_search", opened(cart))
        rows[2].performClick()
        assertEquals("Zomato credits", dialogTitle())
        rows[3].performClick()
        assertEquals("zomato://gold", opened(cart))
        rows[4].performClick()
        assertEquals("Less spicy", dialogTitle())
        rows[5].performClick()
        assertEquals("tel:98450", opened(cart))
        rows[6].performClick()
        assertEquals("Add a card", ShadowToast.getTextOfLatestToast())
        // A credits row without a popup must not open a dialog, so the count of shown dialogs is
        // compared before and after its tap.
        val dialogs = ShadowAlertDialog.getShownDialogs().size
        rows[7].performClick()
        assertEquals(dialogs, ShadowAlertDialog.getShownDialogs().size)
    }

    @Test
    fun dishDescriptionTakesTheLinesItsRowHasRoomFor() {
        val rows = rows(ImageTextSnippetDataType38(TextData("Slow cooked lentils")), ImageTextSnippetDataType38(null))
        idle()
        val (dish, bare) = rows.map { fragment.getRecyclerView().getChildViewHolder(it) as MenuItemViewHolder }
        // The description gets as many lines as fit in the dish size dimension, rounded, but never
        // more than the holder's maxLines; a row with no description shows empty text.
        val roomLines = Math.round(cart.resources.getDimension(R.dimen.menu_item_dish_size) / dish.dishDesc.lineHeight)
        assertEquals(minOf(roomLines, dish.maxLines), dish.dishDesc.maxLines)
        assertEquals("", bare.dishDesc.text.toString())
    }

    @Test
    fun aChangedDishRowSwapsWithItsNewVersion() {
        fragment.getCartAdapter().setData(listOf(CartOrderItemData(OrderItem("u1", "i1", "Pizza", 1))))
        idle()
        val list = fragment.getRecyclerView()
        val animator = list.itemAnimator as BounceBackItemAnimatorV2
        val oldRow = list.getChildAt(0)
        fragment.updateCartOrderItem(list, CartOrderUpdateItemData(CartOrderItemData(OrderItem("u1", "i1", "Pizza", 2))))
        val looper = shadowOf(Looper.getMainLooper())
        // Runs main-looper tasks one at a time, at most 100, stopping as soon as change animations
        // exist, so they can be counted before they finish.
        repeat(100) { if (animator.changeAnimations.isEmpty()) looper.runOneTask() }
        // Two change animations are expected for the swap; after idling, the old view is detached
        // and the row in its place is fully opaque.
        assertEquals(2, animator.changeAnimations.size)
        idle()
        assertNull(oldRow.parent)
        assertEquals(1f, list.getChildAt(0).alpha)
    }
}
