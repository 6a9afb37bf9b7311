package com.library.zomato.ordering.menucart.views

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.zomato.R
import com.application.zomato.awaitMain
import com.application.zomato.idle
import com.application.zomato.send
import com.application.zomato.startApiServer
import com.application.zomato.tabbed.home.HomeActivity
import com.library.zomato.ordering.analytics.OrderingTracker
import com.library.zomato.ordering.menucart.gold.views.GoldPlanBottomSheetFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import paymentgateway.PaymentGateway

class CartFragmentTest : CartPageTestBase() {
    private fun startedUri() = shadowOf(activity).nextStartedActivity?.takeIf { it.action == Intent.ACTION_VIEW }?.data

    private fun type(field: EditText, text: String) {
        field.setText(text)
        field.onEditorAction(EditorInfo.IME_ACTION_DONE)
    }

    @Test
    fun homeCartShowsTheStandInsDishesThenTheEmptyCart() {
        addDish("i1", "Pizza", 200, 2)
        addDish("i2", "Soup", 120)
        val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
        shadowOf(home).clickMenuItem(R.id.open_cart)
        open(shadowOf(home).nextStartedActivity)
        assertEquals(listOf("2 × Pizza", "1 × Soup"), rows())
        assertEquals(
            listOf("3 items", "Pizza Place", "Total ₹520", "Place order · ₹520"),
            listOf(R.id.cart_header, R.id.res_header, R.id.footer_header, R.id.cart_button_title).map(::text),
        )
        assertEquals("Cart", activity.title.toString())
        assertEquals(listOf("O2CartViewed", "7", "cart"), OrderingTracker.events.single())
        server.send("DELETE", "v2/cart")
        open()
        assertEquals("Your cart is empty", text(R.id.cart_header))
        assertNull(vm.emptyCartEvent.value)
        assertEquals(listOf(View.GONE, View.GONE, View.GONE), listOf(R.id.recycler_view, R.id.cart_button, R.id.footer_header_container).map { view<View>(it).visibility })
    }

    @Test
    fun pagePartsKeptByTheStandInShowTheirTexts() {
        server.setPage("v2/cart", """{"pageHeader":{"title":{"text":"Checkout"}},"animatedHeader":{"title":{"text":"Free delivery unlocked"}},
            "location":{"title":{"text":"Home"}},"goldCard":{"title":{"text":"Gold saves 40"}},"tooltip":{"title":{"text":"Add a tip"}},"headerData":{"title":{"text":"Savings"}}}""")
        addDish("i1", "Pizza", 200)
        open()
        assertEquals(
            listOf("Checkout", "Free delivery unlocked", "Home", "Gold saves 40", "Add a tip", "Savings"),
            listOf(R.id.page_header, R.id.animated_header, R.id.location, R.id.gold_card, R.id.tooltip, R.id.header).map(::text),
        )
        assertEquals(View.VISIBLE, view<View>(R.id.header_container).visibility)
    }

    @Test
    fun failedLoadToastsAndShowsTheRetryWhichLoadsTheCart() {
        server.stop()
        open()
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Could not load the cart\n"))
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.GONE), listOf(R.id.cart_overlay, R.id.cart_retry, R.id.cart_loader).map { view<View>(it).visibility })
        server = startApiServer()
        addDish("i1", "Pizza", 200)
        tap(R.id.cart_retry)
        awaitLoad()
        assertEquals(listOf("1 × Pizza"), rows())
        assertEquals(View.GONE, view<View>(R.id.cart_overlay).visibility)
    }

    @Test
    fun anOverlayOfANewTypeScrollsTheListToTheTop() {
        repeat(40) { addDish("i$it", "Dish $it", 100) }
        open()
        fragment.getRecyclerView().scrollToPosition(30)
        val layout = fragment.getRecyclerView().layoutManager as LinearLayoutManager
        assertTrue(rows().isNotEmpty() && layout.findFirstVisibleItemPosition() > 0)
        addOneOnFirstRow()
        idle()
        assertEquals(0, layout.findFirstVisibleItemPosition())
    }

    @Test
    fun backTapClosesTheScreen() {
        open()
        tap(R.id.cart_back)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun checkoutShowsTheUnpaidFailureAndOncePaidTakesTheNextActionAndCloses() {
        server.setPage("v2/cart", """{"nextAction":{"actionType":"deeplink","actionData":"https://example.com/track"}}""")
        addDish("i1", "Pizza", 200)
        open()
        tap(R.id.cart_button)
        assertEquals("Payment failed", dialogTitle())
        PaymentGateway.setPaysForTest(true)
        tap(R.id.cart_button)
        assertEquals(Uri.parse("https://example.com/track"), startedUri())
        assertTrue(activity.isFinishing)
    }

    @Test
    fun goldCardOpensThePlanSheet() {
        server.setPage("v2/cart", """{"goldCard":{"title":{"text":"Gold plan"}}}""")
        open()
        tap(R.id.gold_card)
        idle()
        val sheet = activity.supportFragmentManager.findFragmentByTag(GoldPlanBottomSheetFragment.TAG) as GoldPlanBottomSheetFragment
        assertTrue(sheet.dialog!!.isShowing)
    }

    @Test
    fun cancelShowsTheStandInsPopupOnlyAndTracksItsConfirm() {
        open()
        tap(R.id.cart_cancel)
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
        server.setPage("v2/cart", """{"cancelPopup":{"title":{"text":"Cancel order?"}}}""")
        open()
        tap(R.id.cart_cancel)
        assertEquals("Cancel order?", dialogTitle())
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(listOf("O2CartCancelTapped", "cart", null), OrderingTracker.events.last())
    }

    @Test
    fun standInsDialogsShowOnLoadAndOnTheBillAndHeaderTaps() {
        server.setPage("v2/cart", """{"cartDialog":{"title":{"text":"Items changed"}},"billPopup":{"title":{"text":"Cancellation policy"}},
            "headerData":{"title":{"text":"Savings"}},"headerDialog":{"title":{"text":"You save 40"}}}""")
        addDish("i1", "Pizza", 200)
        open()
        assertEquals("Items changed", dialogTitle())
        tap(R.id.footer_header)
        assertEquals("Cancellation policy", dialogTitle())
        tap(R.id.header)
        assertEquals("You save 40", dialogTitle())
    }

    @Test
    fun cookingInstructionTypedOnARowIsStoredTrackedPerDishAndKept() {
        addDish("i1", "Pizza", 200, 2)
        addDish("i2", "Soup", 120)
        open()
        type(rowViews().first().instruction, "Less spicy")
        awaitLoad()
        val pizzaEvent = OrderingTracker.events.single { it.getOrNull(6) == "i1" }
        assertEquals(listOf("O2CartCookingInstructionsAdded", "7", "3", "Less spicy", "null", "cart", "i1", "cart"), pizzaEvent)
        assertEquals("Less spicy", rowViews().first().instruction.text.toString())
    }

    @Test
    fun specialInstructionTypedIsTrackedAndShownThenCleared() {
        open()
        type(view(R.id.special_instructions), "Ring the bell")
        assertEquals("O2CartSpecialInstructionsAdded", OrderingTracker.events.last()[0])
        type(view(R.id.special_instructions), "")
        assertEquals("", text(R.id.special_instructions))
    }

    @Test
    fun instructionFieldsGetTheStandInsVoiceNoteLimitAndUploadUrl() {
        server.setPage("v2/cart", """{"maxAudioTime":30,"uploadUrl":"https://example.com/upload"}""")
        open()
        for (id in listOf(R.id.special_instructions, R.id.delivery_instructions)) {
            assertEquals(30, view<InstructionsSnippetView>(id).maxAudioTime)
            assertEquals("https://example.com/upload", view<InstructionsSnippetView>(id).uploadUrl)
        }
    }

    @Test
    fun rowButtonUpdatesTheRowAndTheCartRefreshesOnceInFront() {
        addDish("i1", "Pizza", 200)
        open()
        controller.pause()
        rowViews().first().addButton.performClick()
        awaitMain { rows() == listOf("2 × Pizza") }
        assertEquals("1 item", text(R.id.cart_header))
        controller.resume()
        awaitMain { text(R.id.cart_header) == "2 items" }
        assertEquals("Total ₹400", text(R.id.footer_header))
    }
}
