/*
 * Drives the cart screen end to end under Robolectric. Each test seeds a local API server with
 * dishes and a cart page JSON, builds MenuCartActivity and waits for the loading overlay to clear.
 * It then reads views, dialogs, toasts, started intents and tracker events. The helpers share one
 * controller, so activity, fragment and vm always follow the latest open call, and a test may
 * reopen the screen after changing the server. Teardown stops whichever server is current,
 * switches paying back off and removes the event-bus listener.
 */
package com.library.zomato.ordering.menucart.views

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.awaitMain
import com.application.zomato.firstClickable
import com.application.zomato.idle
import com.application.zomato.nextLink
import com.application.zomato.send
import com.application.zomato.startApiServer
import com.application.zomato.user.drawer.home
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.ordering.analytics.OrderingTracker
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.menucart.gold.views.GoldPlanBottomSheetFragment
import com.library.zomato.ordering.menucart.viewmodels.CartFragmentViewModel
import com.library.zomato.ordering.utils.OrderUtils
import com.zomato.commons.events.AppEventBus
import com.zomato.commons.events.BusEvent
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import paymentgateway.PaymentGateway

/**
 * Reads the title of the most recently created alert dialog; the cast fails if no dialog was
 * shown, so call it only after a step that should open one. CartRowsTest in the same package uses
 * it as well.
 */
fun dialogTitle() = shadowOf(ShadowAlertDialog.getLatestAlertDialog() as AlertDialog).title.toString()

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h800dp")
class CartFragmentTest {
    // A var so that a test that stops the server can start a fresh one; stop() acts on whichever
    // instance is held at teardown.
    var server = startApiServer()
    lateinit var controller: ActivityController<MenuCartActivity>
    // These getters are evaluated on every access, so after a second open() they follow the new
    // activity and its first fragment rather than the closed one.
    val activity get() = controller.get()
    val fragment get() = activity.supportFragmentManager.fragments.first() as CartFragment
    // Throws if the fragment has no view model yet, so use it only after open().
    val vm: CartFragmentViewModel get() = fragment.getCartViewModel()!!

    // Tracker events live in a shared list, so it is emptied before each test; otherwise single()
    // and last() assertions would see events from earlier tests.
    @Before
    fun clearEvents() = OrderingTracker.events.clear()

    @After
    fun stop() {
        server.stop()
        // Paying is a process-wide switch; leaving it on would let the unpaid checkout path
        // succeed in later tests.
        PaymentGateway.setPaysForTest(false)
        AppEventBus.unsubscribe(OrderUtils, listener)
    }

    // Every dish goes to restaurant 7, which is why tracker events carry "7"; quantity defaults to
    // 1, so two Pizzas at 200 and a Soup at 120 come to 2 × 200 + 120 = 520.
    fun addDish(id: String, name: String, price: Int, quantity: Int = 1) =
        server.send("POST", "v2/cart/add", """{"resId":7,"resName":"Pizza Place","itemId":"$id","name":"$name","price":$price,"quantity":$quantity}""")

    // A null intent builds the activity with its default intent; passing one lets a test replay
    // exactly what another screen started.
    fun open(intent: Intent? = null): MenuCartActivity {
        controller = Robolectric.buildActivity(MenuCartActivity::class.java, intent).setup()
        awaitLoad()
        return activity
    }

    // Waits on the main thread until the overlay type leaves OVERLAY_LOADING, whether the load
    // ended in a cart, an empty cart or an error.
    fun awaitLoad() = awaitMain { fragment.getRvHolder().overlayType != CartFragmentViewModel.OVERLAY_LOADING }

    // The non-null assertion throws at once when the layout has no view with that id, rather than
    // failing later on a null.
    fun <T : View> view(id: Int): T = fragment.requireView().findViewById<T>(id)!!

    fun text(id: Int) = view<TextView>(id).text.toString()

    fun tap(id: Int) = view<View>(id).performClick()

    // Idles first so that pending adapter updates are laid out; only children currently attached
    // to the RecyclerView are returned, so rows scrolled off screen are missing.
    fun rowViews(): List<CartOrderItemView> {
        idle()
        return fragment.getRecyclerView().let { list -> (0 until list.childCount).map { list.getChildAt(it) as CartOrderItemView } }
    }

    fun rows() = rowViews().map { it.title.text.toString() }

    // The header text is captured before the tap, and the wait ends only once it differs, which
    // signals that the cart reloaded after the quantity change.
    fun addOneOnFirstRow() {
        val header = text(R.id.cart_header)
        rowViews().first().addButton.performClick()
        awaitMain { text(R.id.cart_header) != header }
    }

    // Consumes the next started activity and keeps its data only for an ACTION_VIEW intent, so a
    // later call sees the start after this one.
    private fun startedUri() = shadowOf(activity).nextStartedActivity?.takeIf { it.action == Intent.ACTION_VIEW }?.data

    // setText alone does not run the editor action listener; sending IME_ACTION_DONE is what makes
    // the field submit its text.
    private fun type(field: EditText, text: String) {
        field.setText(text)
        field.onEditorAction(EditorInfo.IME_ACTION_DONE)
    }

    @Test
    fun homeCartShowsTheStandInsDishesThenTheEmptyCart() {
        addDish("i1", "Pizza", 200, 2)
        addDish("i2", "Soup", 120)
        val home = home()
        // Opening from the home screen's cart menu item checks that the intent home starts is one
        // the cart activity can load.
        shadowOf(home).clickMenuItem(R.id.open_cart)
        open(shadowOf(home).nextStartedActivity)
        assertEquals(listOf("2 × Pizza", "1 × Soup"), rows())
        // Two Pizzas and one Soup make 3 items, and 520 appears both as the footer total and on
        // the order button.
        assertEquals(
            listOf("3 items", "Pizza Place", "Total ₹520", "Place order · ₹520"),
            listOf(R.id.cart_header, R.id.res_header, R.id.footer_header, R.id.cart_button_title).map(::text),
        )
        assertEquals("Cart", activity.title.toString())
        // Exactly one cart-viewed event is expected for the load, carrying the restaurant id and
        // the source.
        assertEquals(listOf("O2CartViewed", "7", "cart"), OrderingTracker.events.single())
        // Deleting the cart on the server and reopening shows the empty state: list, order button
        // and footer are hidden, and no empty-cart event is left pending.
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
        // Stopping the server before the first open makes the load fail; the toast starts with a
        // fixed line followed by a newline and the error detail.
        server.stop()
        open()
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Could not load the cart\n"))
        assertEquals(listOf(View.VISIBLE, View.VISIBLE, View.GONE), listOf(R.id.cart_overlay, R.id.cart_retry, R.id.cart_loader).map { view<View>(it).visibility })
        // A new server is started and seeded before the retry tap, so the retry has a cart to load
        // and the overlay can hide.
        server = startApiServer()
        addDish("i1", "Pizza", 200)
        tap(R.id.cart_retry)
        awaitLoad()
        assertEquals(listOf("1 × Pizza"), rows())
        assertEquals(View.GONE, view<View>(R.id.cart_overlay).visibility)
    }

    @Test
    fun anOverlayOfANewTypeScrollsTheListToTheTop() {
        // Forty rows overflow the 800dp-tall screen set in @Config, so scrolling to position 30
        // leaves the first visible position above 0.
        repeat(40) { addDish("i$it", "Dish $it", 100) }
        open()
        fragment.getRecyclerView().scrollToPosition(30)
        val layout = fragment.getRecyclerView().layoutManager as LinearLayoutManager
        assertTrue(rows().isNotEmpty() && layout.findFirstVisibleItemPosition() > 0)
        // Adding one dish reloads the cart, after which the list must be back at position 0.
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
        // With paying off, the first tap shows the failure dialog; once paying is on, the second
        // tap opens the page's nextAction deeplink and the screen finishes.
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
        // The sheet is looked up by its tag, so this fails with a cast error if the card tap did
        // not add it.
        val sheet = activity.supportFragmentManager.findFragmentByTag(GoldPlanBottomSheetFragment.TAG) as GoldPlanBottomSheetFragment
        assertTrue(sheet.dialog!!.isShowing)
    }

    @Test
    fun cancelShowsTheStandInsPopupOnlyAndTracksItsConfirm() {
        open()
        // With no cancelPopup in the page, tapping cancel must not create any dialog.
        tap(R.id.cart_cancel)
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
        server.setPage("v2/cart", """{"cancelPopup":{"title":{"text":"Cancel order?"}}}""")
        open()
        tap(R.id.cart_cancel)
        assertEquals("Cancel order?", dialogTitle())
        // Confirming the popup logs a cancel-tap event whose last field is null.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(listOf("O2CartCancelTapped", "cart", null), OrderingTracker.events.last())
    }

    @Test
    fun standInsDialogsShowOnLoadAndOnTheBillAndHeaderTaps() {
        server.setPage("v2/cart", """{"cartDialog":{"title":{"text":"Items changed"}},"clearCart":{"bottomButton":{"text":"Clear","clickAction":{"actionType":"deeplink","actionData":"zomato://menu"}}},"billPopup":{"title":{"text":"Cancellation policy"}},
            "headerData":{"title":{"text":"Savings"}},"headerDialog":{"title":{"text":"You save 40"}}}""")
        addDish("i1", "Pizza", 200)
        open()
        // The cart dialog appears on load by itself; the bill popup and header dialog appear only
        // after taps on the footer header and on the header.
        assertEquals("Items changed", dialogTitle())
        tap(R.id.footer_header)
        assertEquals("Cancellation policy", dialogTitle())
        tap(R.id.header)
        assertEquals("You save 40", dialogTitle())
        // The clear-cart sheet is the fragment's only child; tapping its root runs the bottom
        // button's deeplink, logs a Jumbo tap event and dismisses the sheet, leaving no child
        // fragments.
        fragment.childFragmentManager.fragments.single().requireView().performClick()
        idle()
        assertEquals(Uri.parse("zomato://menu") to Jumbo.Event("clear_cart_button_tap", null, "0"), startedUri() to Jumbo.events.last())
        assertTrue(fragment.childFragmentManager.fragments.isEmpty())
    }

    @Test
    fun cookingInstructionTypedOnARowIsStoredTrackedPerDishAndKept() {
        addDish("i1", "Pizza", 200, 2)
        addDish("i2", "Soup", 120)
        open()
        type(rowViews().first().instruction, "Less spicy")
        awaitLoad()
        // Index 6 of a cooking-instruction event holds the dish id, so the Pizza's event is picked
        // by its id; single() fails if it was logged more than once.
        val pizzaEvent = OrderingTracker.events.single { it.getOrNull(6) == "i1" }
        assertEquals(listOf("O2CartCookingInstructionsAdded", "7", "3", "Less spicy", "null", "cart", "i1", "cart"), pizzaEvent)
        // After the reload that the typed text triggers, the row still shows the instruction.
        assertEquals("Less spicy", rowViews().first().instruction.text.toString())
    }

    @Test
    fun specialInstructionTypedIsTrackedAndShownThenCleared() {
        open()
        // Submitting text logs a special-instructions event; submitting an empty string then
        // clears the field.
        type(view(R.id.special_instructions), "Ring the bell")
        assertEquals("O2CartSpecialInstructionsAdded", OrderingTracker.events.last()[0])
        type(view(R.id.special_instructions), "")
        assertEquals("", text(R.id.special_instructions))
    }

    @Test
    fun instructionFieldsGetTheStandInsVoiceNoteLimitAndUploadUrl() {
        server.setPage("v2/cart", """{"maxAudioTime":30,"uploadUrl":"https://example.com/upload"}""")
        open()
        // Both instruction fields take the same voice-note limit and upload URL from the page.
        for (id in listOf(R.id.special_instructions, R.id.delivery_instructions)) {
            assertEquals(30, view<InstructionsSnippetView>(id).maxAudioTime)
            assertEquals("https://example.com/upload", view<InstructionsSnippetView>(id).uploadUrl)
        }
    }

    @Test
    fun rowButtonUpdatesTheRowAndTheCartRefreshesOnceInFront() {
        addDish("i1", "Pizza", 200)
        open()
        // While paused, the row tap updates the row at once but the header keeps the old count;
        // the cart refreshes only on resume, giving 2 items and a total of 2 × 200 = 400.
        controller.pause()
        rowViews().first().addButton.performClick()
        awaitMain { rows() == listOf("2 × Pizza") }
        assertEquals("1 item", text(R.id.cart_header))
        controller.resume()
        awaitMain { text(R.id.cart_header) == "2 items" }
        assertEquals("Total ₹400", text(R.id.footer_header))
    }

    // Builds a deeplink action numbered n, so each row's expected link can be matched to its
    // index.
    private fun link(n: Int) = """{"actionType":"deeplink","actionData":"zomato://r$n"}"""

    @Test
    fun eachRowTakesItsAction() {
        // Each entry pairs a row type with its data. Rows 1, 4, 17 and 18 carry no link and are
        // checked by a dialog or by their text; every other row i links to link(i). The page's
        // restaurant header and location reuse the numbers 16 and 17.
        val rows = listOf(
            "CartTipSnippetData" to """{"title":"Tip","total":20,"clickAction":${link(0)}}""",
            "BillItemData" to """{"billItemType":"fee","title":"Fee","popup":{"title":{"text":"Packing fee"}}}""",
            "CartHeaderData" to """{"title":{"text":"Items"},"clickAction":${link(2)}}""",
            "MenuCartRightButtonData" to """{"text":"Add more","clickAction":${link(3)}}""",
            "CartOnTimeOrFreeData" to """{"title":"On time","itemName":"Dessert","details":"Or a free dessert"}""",
            "FooterSnippetData" to """{"text":"Footer","clickAction":${link(5)}}""",
            "TicketType8Data" to """{"text":"Ticket","clickAction":${link(6)}}""",
            "TooltipType1ItemData" to """{"title":"Tip","actionItemData":${link(7)}}""",
            "BGLayoutType6Data" to """{"title":"Offers","clickAction":${link(8)}}""",
            "ZButtonItemData" to """{"text":"Menu","action":${link(9)},"identifier":"OPEN_O2_MENU"}""",
            "TooltipSnippetType1Data" to """{"text":"Hint","clickAction":${link(10)}}""",
            "V2ImageTextSnippetDataType28" to """{"title":"Deal","clickAction":${link(11)}}""",
            "ZV2RestaurantCardType4Data" to """{"title":"Cafe","bottomContainer":{"text":"Order","clickAction":${link(12)}}}""",
            "SingleTagData" to """{"text":"Veg","clickAction":${link(13)}}""",
            "ZMultiScrollViewRvData" to """{"items":[{"title":"Pick","clickAction":${link(14)}}]}""",
            "CartUserInfoData" to """{"title":{"text":"Me"},"rightButton":{"clickAction":${link(15)}}}""",
            "PromoInputData" to """{"title":{"text":"Promo"},"clickAction":${link(16)}}""",
            "TextData" to """{"text":"Less spicy"}""",
            "CartCreditsData" to """{"title":{"text":"Credits"},"popupObject":{"title":{"text":"Zomato credits"}}}""",
            "CartSnippetData" to """{"text":"Saved","clickAction":${link(19)}}""",
        )
        addDish("i1", "Pizza", 200)
        server.setPage("v2/cart", """{"resHeader":{"title":{"text":"Cafe"},"bottomButton":{"clickAction":${link(16)}}},
            "location":{"title":{"text":"Home"},"infoContainer":{"clickAction":${link(17)}}},
            "rows":[${rows.joinToString { (type, data) -> """{"type":"$type","data":$data}""" }}]}""")
        open()
        val list = view<RecyclerView>(R.id.recycler_view)
        // Adapter position i + 1 holds rows[i].
        rows.indices.forEach { i ->
            repeat(2) {
                // Scrolling twice with short idles lets the RecyclerView lay out the target before
                // its holder is fetched; the non-null assertion fails if the row is still not
                // attached.
                list.scrollToPosition(i + 1)
                idle(20)
            }
            val row = list.findViewHolderForAdapterPosition(i + 1)!!.itemView
            // Taps the first clickable view inside the row, then idles so that any dialog, started
            // link or text change has taken place.
            firstClickable(row)!!.performClick()
            idle(200)
            // The else branch passes the row's type as the assertion message, so a failure names
            // the row.
            when (i) {
                // The tip row's first child shows its title, and the tap opens link 0.
                0 -> assertEquals("Tip" to "zomato://r0", ((row as ViewGroup).getChildAt(0) as TextView).text.toString() to nextLink())
                1 -> assertEquals("Packing fee", dialogTitle())
                // The on-time row is a single TextView that joins title and details with a
                // newline.
                4 -> assertEquals("On time\nOr a free dessert", (row as TextView).text.toString())
                17 -> assertEquals("Less spicy", dialogTitle())
                18 -> assertEquals("Zomato credits", dialogTitle())
                else -> assertEquals(rows[i].first, "zomato://r$i", nextLink())
            }
        }
        // The restaurant header and location sit outside the list and open links 16 and 17 from
        // the page's resHeader and location.
        view<View>(R.id.res_header).performClick()
        assertEquals("zomato://r16", nextLink())
        view<View>(R.id.location).performClick()
        assertEquals("zomato://r17", nextLink())
    }

    @Test
    fun loadedCartShowsTheButtonsTooltipWhoseCooldownAndShowCountHideTheAnchor() {
        server.setPage("v2/cart", """{"cartButton":{"messageText":"Pay on delivery is available","showTooltip":true}}""")
        addDish("i1", "Pizza", 200, 2)
        open()
        val button = fragment.getCartButton()!!
        assertEquals("Pay on delivery is available", (button.checkoutTooltip!!.contentView as TextView).text)
        // After 4000 ms of idle time the tooltip has hidden itself.
        idle(4000)
        assertEquals(false, button.checkoutTooltip!!.isShowing)
        val anchor = button.views.tooltipAnchor
        // Forces the anchor visible, reloads by adding a dish and returns the visibility the
        // button left, which shows whether the tooltip was allowed again.
        fun reload(): Int {
            anchor.visibility = View.VISIBLE
            addOneOnFirstRow()
            return anchor.visibility
        }
        // Right after the first show, the cooldown blocks it. Clearing lastTooltipShownTime lifts
        // the cooldown for two more shows, and the fourth attempt is refused even with the
        // cooldown cleared, so the show count caps it.
        assertEquals(View.GONE, reload())
        repeat(2) {
            button.lastTooltipShownTime = 0
            assertEquals(View.VISIBLE, reload())
        }
        button.lastTooltipShownTime = 0
        assertEquals(View.GONE, reload())
    }

    // Collects bus events published by OrderUtils; stop() unsubscribes this same listener
    // instance, which is how it gets removed.
    private val published = mutableListOf<BusEvent>()
    private val listener: (BusEvent) -> Unit = { published.add(it) }

    // Subscribes before the page loads, so events published while opening are captured too.
    private fun openWithPizza(page: String) {
        AppEventBus.subscribe(OrderUtils, listener)
        server.setPage("v2/cart", page)
        addDish("i1", "Pizza", 200)
        open()
    }

    // Waits until the first row reads the given quantity line, such as "2 × Pizza".
    private fun addOne(row: String) {
        rowViews().first().addButton.performClick()
        awaitMain { rows() == listOf(row) }
    }

    @Test
    fun freebiePopupShowsOnceItsMinimumIsReachedAndTheRowIsUpdated() {
        // 2 × 200 = 400 crosses the 300 minimum, so the unlock popup shows. After the reset,
        // reaching 600 shows nothing, and nothing is published because this cart is not an instant
        // one.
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
        // An INSTANT_CART page publishes the changed item on the bus, carrying restaurant id 7,
        // its name, the currency, the affix and the new quantity 2.
        openWithPizza("""{"cartIdentifier":"INSTANT_CART","currency":"₹","menuInfo":{"affix":"prefix"}}""")
        addOne("2 × Pizza")
        val item = published.single().data as OrderItem
        assertEquals(listOf<Any?>(7, "Pizza Place", "₹", "prefix", 2), listOf(item.resId, item.resName, item.currency, item.affix, item.quantity))
    }
}
