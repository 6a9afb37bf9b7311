/*
 * Checks that taps on buttons, rows and menu items reach their actions across many deeplinked
 * screens, with a server whose pages hold the JSON each screen loads. A test sets a page with
 * server.setPage before it opens or refreshes the screen that reads it, taps by label, and then
 * checks the opened link, the last Jumbo event, the fragment count or what is shown. The screen,
 * link, text, visible, await and sheet helpers come from CartPageObserverTest in this package.
 * Asynchronous loads are waited for with await or awaitMain until the expected state holds, never
 * assumed to be done.
 */
package com.application.zomato.feedingindia.cartPage.view

import android.view.View
import android.widget.CheckBox
import androidx.camera.view.find
import androidx.fragment.app.DialogFragment
import com.application.zomato.ApiTest
import com.application.zomato.R
import com.application.zomato.awaitMain
import com.application.zomato.faq.views.open
import com.application.zomato.faq.views.tap
import com.application.zomato.idle
import com.application.zomato.language.sideProfile.genericFormV2.editText
import com.application.zomato.opened
import com.application.zomato.send
import com.application.zomato.user.drawer.DrawerFragment
import com.application.zomato.user.drawer.home
import com.library.zomato.jumbo2.Jumbo
import com.zomato.android.locationkit.utils.LocationUtils
import com.zomato.android.zcommons.aerobar.database.ActiveOrderTable
import com.zomato.android.zcommons.aerobar.database.BackUpActiveOrderDBWrapper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ActionClickListenerTest : ApiTest() {
    @Test
    fun screensTakeTheirButtons() {
        // Each pair is a deeplink path and the label of the button that should close that screen;
        // the path is also the assertion message, so a failure names the screen. A closing
        // activity and an emptied fragment manager both count as closed.
        for ((link, button) in listOf("special_instructions" to "Close", "special_instructions_v2" to "Back", "web?url=about%3Ablank" to "Back",
                "dining/booking" to "Close", "profile/update_contact" to "Back", "quick/buy_more" to "Close", "post_order_cart" to "Back",
                "scratch_card" to "Close", "restaurant" to "Back", "gold/signup" to "Close")) {
            val screen = screen(link)
            screen.tap(button)
            assertTrue(link, screen.isFinishing || screen.supportFragmentManager.fragments.isEmpty())
        }
        // Back must raise the QuitDialog sheet instead of leaving at once; sheet idles first so
        // the dialog fragment is attached before Quit is looked up inside it.
        val review = screen("nps_review")
        review.onBackPressed()
        review.tap("Quit", review.sheet("QuitDialog"))
        assertTrue(review.isFinishing)
        val login = screen("login?source=cart")
        // The label is tapped twice, the second time searched from the window's decor view; after
        // that the last event must be continue_with_more for source cart, and exactly one fragment
        // must remain.
        login.tap("More options")
        login.tap("More options", login.window.decorView)
        // Comparing two pairs makes this a single assertion that reports both the event and the
        // fragment count when it fails.
        assertEquals(Jumbo.Event("continue_with_more", "login", "cart") to 1, Jumbo.events.last() to login.supportFragmentManager.fragments.size)
        val phone = screen("phone_verification")
        // The sent-code text must echo the typed number, and Change number must hide it again.
        phone.window.decorView.editText().setText("98")
        phone.tap("Send code")
        assertTrue(phone.text("Code sent to 98").isShown)
        phone.tap("Change number")
        assertFalse(phone.visible("Code sent to 98"))
    }

    @Test
    fun homeVideoDrawerButtonAndActiveOrdersBar() {
        // The backup store is seeded before home opens so the active-orders bar has a Biryani row
        // to show.
        BackUpActiveOrderDBWrapper(org.robolectric.RuntimeEnvironment.getApplication()).saveActiveOrders(listOf(ActiveOrderTable("7", "Biryani")))
        val home = home()
        home.tap("Full screen")
        assertEquals("zomato://video", opened(home))
        home.tap("Clear all")
        // Clear all must both hide the row and empty the stored orders, read back through a new
        // wrapper.
        assertTrue(!home.visible("Biryani") && BackUpActiveOrderDBWrapper(home).getActiveOrders().isEmpty())
        // The side menu page is set before the drawer opens, so the header the drawer fetches
        // holds the Help button.
        server.setPage("v2/side_menu", """{"headerData":{"bottomButton":{"text":"Help","clickAction":${link("zomato://help")}}}}""")
        shadowOf(home).clickMenuItem(R.id.open_drawer)
        idle()
        // single throws unless exactly one DrawerFragment is attached.
        val drawer = home.supportFragmentManager.fragments.filterIsInstance<DrawerFragment>().single()
        // The click waits for the header data, so it acts on the loaded Help action.
        awaitMain { drawer.viewModel!!.headerDataLiveData.value != null }
        drawer.requireView().findViewById<View>(R.id.drawer_bottom_button).performClick()
        idle()
        // Both the opened link and the tracked payload must come from the header's bottomButton
        // JSON.
        assertEquals("zomato://help" to "Help", opened(home) to Jumbo.events.last().payload)
    }

    @Test
    fun payCartClearsAndAgeConsentRunsItsAction() {
        val cart = screen("zpay/cart")
        // Two adds must give 2 items and reveal Pay, and clearing must go back to 0 items and hide
        // Pay.
        cart.tap("Add item")
        cart.tap("Add item")
        assertTrue(cart.text("2 items").isShown && cart.text("Pay").isShown)
        cart.tap("Clear cart")
        assertTrue(cart.text("0 items").isShown && !cart.text("Pay").isShown)
        // The percent-encoded positive value is the link the consent button must open, and the
        // tracked payload names the positive branch.
        val consent = screen("quick_delivery/age_consent?positive=zomato%3A%2F%2Fshop")
        consent.tap("I am 18 or older")
        assertEquals("zomato://shop" to "positive", opened(consent) to Jumbo.events.last().payload)
    }

    @Test
    fun menuRowsOpenDishesAndSearchesAndRefreshReloadsIt() {
        server.setPage("menu", """{"searches":[{"name":"Paneer","id":"p"}],"picks":[{"name":"Naan","positionInRecommendationList":2,"price":40}]}""")
        // Unlike screen, the controller is kept here so the lifecycle can be driven later in the
        // test.
        val controller = open("zomato://menu")
        val menu = controller.get()
        menu.await("Paneer")
        menu.tap("Paneer")
        assertEquals("zomato://search/suggestions?query=Paneer", opened(menu))
        menu.tap("Naan")
        // After + and the checkbox, Add item must reach the cart API, whose total of 80 is twice
        // Naan's price of 40.
        menu.tap("+")
        menu.find<CheckBox>().isChecked = true
        menu.tap("Add item")
        awaitMain { "Total ₹80" in server.send("GET", "v2/cart") }
        menu.await("Paneer")
        server.setPage("menu", """{"searches":[{"name":"Paneer tikka","id":"p"}],"picks":[{"name":"Roti","id":"r"}]}""")
        // A full stop-and-restart cycle must reload the searches to Paneer tikka, while Roti,
        // which only the new picks contain, must stay hidden.
        controller.pause().stop().restart().start().resume()
        menu.await("Paneer tikka")
        assertFalse(menu.visible("Roti"))
        server.setPage("menu", """{"picks":[{"name":"Roti"}]}""")
        // Clearing the current location must cause another load, and that one shows Roti.
        LocationUtils.getInstance().setCurrentLocation(null)
        menu.await("Roti")
        server.setPage("menu", """{"interstitials":[{"name":"Dal"}],"curator":"chef"}""")
        // Refresh loads the interstitial Dal and a curator; the Curated picks tab must then be
        // selected, and tapping Dal must show it with a count of 1.
        menu.tap("Refresh")
        menu.await("Dal")
        menu.tap("Curated picks")
        awaitMain { menu.text("Curated picks").isSelected }
        menu.tap("Dal")
        assertTrue(menu.text("Dal").isShown && menu.text("1").isShown)
    }

    @Test
    fun valueMealReviewRefreshesAndItsSavingsButtonIsTracked() {
        // All three buttons carry deeplink actions built by link, and each tap must open its own
        // link before the page is reloaded.
        server.setPage("edv/review", """{"total":"99","items":[{"text":"Thali","clickAction":${link("zomato://thali")}}],"savings":{"rightButtonData":{"text":"Offers","clickAction":${link("zomato://offers")}},"bottomButtonData":{"text":"Save more","clickAction":${link("zomato://save")}}}}""")
        val edv = screen("edv_review")
        edv.await("Save more")
        edv.tap("Save more")
        assertEquals("zomato://save", opened(edv))
        edv.tap("Offers")
        assertEquals("zomato://offers", opened(edv))
        edv.tap("Thali")
        assertEquals("zomato://thali", opened(edv))
        // The reloaded pages carry no click actions; Refresh must bring the total to 89.
        server.setPage("edv/review", """{"total":"89","items":[{"text":"Thali"}]}""")
        edv.tap("Refresh")
        edv.await("89")
        // A click on Thali's parent row must also reload the page, showing 79.
        server.setPage("edv/review", """{"total":"79","items":[{"text":"Thali"}]}""")
        (edv.text("Thali").parent as View).performClick()
        edv.await("79")
    }

    @Test
    fun chatRetriesThenOpensVoiceMessagesAndExpandsItsBanner() {
        // The chat starts with no messages; the page set afterwards is only fetched when Retry is
        // tapped.
        val chat = screen("chat")
        chat.await("No messages yet")
        server.setPage("chat", """{"banner":{"title":"Order 7","body":"Late by 5 min"},"audios":[{"url":"zomato://a","title":"Note"}]}""")
        chat.tap("Retry")
        chat.await("Note")
        chat.tap("Note")
        assertEquals("zomato://a", opened(chat))
        chat.tap("Play")
        chat.await("Playing")
        chat.tap("Order 7")
        // The expanded banner shows title and body joined by a newline in one text.
        assertTrue(chat.visible("Order 7\nLate by 5 min"))
    }

    @Test
    fun homeListRowsFollowTheirActionsAndRemoveThemselves() {
        // Seven row types, some of which name their text field name rather than title; row i gets
        // the text Ti, an image action, and a click action to link xi.
        val rows = listOf("image_text_26" to "title", "header_4" to "title", "cart_order_item" to "name", "aspiration_card" to "title", "timeline_header" to "title", "feed_person" to "name", "image_text_v2_17" to "title")
            .mapIndexed { i, (type, name) -> """{"type":"$type","data":{"$name":"T$i","imageClickAction":${link("zomato://image")},"clickAction":${link("zomato://x$i")}}}""" }
        // Three more rows follow: a search bar, a rating list of three items that shows two until
        // View all, and a row whose action removes itself, for ten rows in all.
        server.setPage("home_list", """{"items":[${rows.joinToString(",")},{"type":"search_bar","data":{"placeholderText":"Search"}},
            {"type":"add_rating_3","data":{"items":["Dal","Rice","Roti"],"viewAllConfig":{"bottomButton":{"text":"View all"},"visibleCount":2}}},
            {"type":"image_text_26","data":{"title":"Gone","clickAction":{"actionType":"remove_snippet"}}}]}""")
        val list = screen("home_list")
        list.await("View all")
        // T0 to T5 are tapped by label, except that row 2, the cart_order_item, reads 0 × T2; then
        // come the image and the search bar. T6 is left for the preview check below.
        for ((text, link) in (0..5).map { (if (it == 2) "0 × T2" else "T$it") to "zomato://x$it" } + listOf("Photo" to "zomato://image", "Search" to "zomato://search/suggestions")) {
            list.tap(text)
            assertEquals(link, opened(list))
        }
        assertFalse(list.visible("Roti"))
        list.tap("View all")
        assertTrue(list.text("Roti").isShown && !list.text("View all").isShown)
        // T6 must move from preview to loading and, after 3000 ms of idling, to loaded.
        list.apply { tap("T6: PREVIEW"); await("T6: LOADING"); idle(3000); await("T6: LOADED") }
        list.tap("Gone")
        // Removing Gone must leave 9 of the 10 rows in the adapter.
        assertEquals(9, (list.supportFragmentManager.fragments[0] as com.library.zomato.ordering.home.HomeListFragment).getAdapter()!!.itemCount)
    }

    @Test
    fun searchFiltersApplyTrackedAndTheSearchBarClears() {
        server.setPage("search/suggestions", """{"items":[{"title":"Pizza"}]}""")
        val search = screen("search/suggestions")
        // The filters sheet is looked up in the first fragment's child manager, where it carries
        // the tag filters.
        val suggestions = search.supportFragmentManager.fragments[0].childFragmentManager
        search.tap("Filters")
        search.tap("Apply filters", (suggestions.findFragmentByTag("filters") as DialogFragment).requireView())
        // Apply must be tracked and must dismiss the sheet, leaving no child fragments.
        assertTrue(Jumbo.events.last().payload == "Apply" && suggestions.fragments.isEmpty())
        search.window.decorView.editText().setText("pizza")
        search.tap("Clear")
        assertFalse(search.visible("pizza"))
    }
}
