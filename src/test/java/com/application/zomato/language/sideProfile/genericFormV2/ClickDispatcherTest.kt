/*
 * Opens many screens by link and checks what each tapped control does: closing, going back,
 * switching camera mode, playing video, opening and closing sheets, sending chat messages,
 * tracking taps and adding to a cart. Controls are found by their visible text through the shared
 * find, click and shows helpers. Sheets are reached through top(). Opened links are read back with
 * opened, and side effects are read from the trackers, preferences and cart that the libraries
 * expose. Each case therefore checks both the change on screen and its effect.
 */
package com.application.zomato.language.sideProfile.genericFormV2

import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.application.zomato.R
import com.application.zomato.idle
import com.application.zomato.openLink
import com.application.zomato.openFragment
import com.application.zomato.opened
import com.application.zomato.startApiServer
import com.application.zomato.user.drawer.home
import com.application.zomato.user.drawer.withText
import com.grofers.analyticsnotifier.eventdetail.activities.ActivityEventDetail
import com.grofers.blinkitanalytics.AnalyticsManager
import com.grofers.quickdelivery.QuickDeliveryLib
import com.library.zomato.ordering.uikit.MenuCartUiKit
import com.zomato.chatsdk.activities.ActionInputBottomSheetFragmentType1
import com.zomato.commons.helpers.BasePreferencesManager
import kotlin.reflect.q
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ClickDispatcherTest {
    /**
     * The newest fragment is last in the manager's list, so after a tap that shows a sheet this
     * returns that sheet; it throws when the activity holds no fragments.
     */
    private fun FragmentActivity.top() = supportFragmentManager.fragments.last()

    @Test
    fun screensCloseGoBackOrSwitchMode() {
        val refund = openLink<FragmentActivity>("zomato://gold/refund_info?title=Refunded in 5 days")
        refund.click("Got it")
        // Got it removes the fragment but keeps the activity, unlike the two screens below, which
        // finish.
        assertTrue(refund.supportFragmentManager.fragments.isEmpty())
        for ((link, button) in listOf("video" to "Close", "tv_show?title=Chef's table" to "Back")) {
            val screen = openLink<FragmentActivity>("zomato://$link")
            screen.click(button)
            assertTrue(screen.isFinishing)
        }
        // Tapping Photo while in video mode switches mode, and the screen then shows the new
        // mode's name.
        val camera = openLink<FragmentActivity>("zomato://camera?mode=VIDEO")
        camera.click("Photo")
        camera.shows("PHOTO")
    }

    @Test
    fun homeVideoPlaysAndPausesDrawerHeaderOpensTheProfileWhichSaves() {
        val home = home()
        // Play, pause and play again must not throw; only hiding the video leaves a visible
        // result.
        home.click("Play")
        home.click("Pause")
        home.click("Play")
        home.click("Hide video")
        assertEquals(View.GONE, home.findViewById<View>(R.id.floating_video).visibility)
        // The menu item is clicked through the shadow to open the drawer, and idle lets the drawer
        // lay out before its header is clicked.
        shadowOf(home).clickMenuItem(R.id.open_drawer)
        idle()
        home.findViewById<View>(R.id.drawer_title).performClick()
        idle()
        // The header tap only records the opened link, so the profile screen is launched on its
        // own to check saving.
        assertEquals("zomato://edit_profile", opened(home))
        val profile = openLink<FragmentActivity>("zomato://edit_profile")
        // editText returns the first EditText in the window; Save must store the text under
        // user_name and finish the screen.
        profile.window.decorView.editText().setText("Asha")
        profile.click("Save")
        assertTrue(profile.isFinishing)
        assertEquals("Asha", BasePreferencesManager.getString("user_name", null))
    }

    @Test
    fun restaurantRowsOpenTheirSheetsWhichClose() {
        val api = startApiServer()
        // One served page feeds every row below: the image title, the action text, the item list,
        // and the savings block with its checkout button and deeplink.
        api.setPage("v2/restaurant/5/menu", """{"image":{"title":"Paneer tikka"},"action":"Complete your meal","items":[{"name":"Dal"}],
            "savings":{"title":"You save 40","bottomButton2Data":{"text":"Checkout","clickAction":{"actionType":"deeplink","actionData":"zomato://cart"}}}}""")
        val res = openLink<FragmentActivity>("zomato://restaurant/menu?res_id=5")
        res.shows("Dal")
        // Each row opens a sheet that has either Cancel or Close. The first of these names found
        // inside the sheet's own view is tapped, and the sheet must then be gone.
        for (row in listOf("Get directions", "Paneer tikka", "Complete your meal")) {
            res.click(row)
            val sheet = res.top() as DialogFragment
            res.click(listOf("Cancel", "Close").first { name -> runCatching { withText(sheet.requireView(), name) }.isSuccess }, sheet.requireView())
            assertFalse(sheet.isAdded)
        }
        // Once the three sheets close, the top fragment is an instructions dialog that is open
        // without any tap; text confirmed with Done appears on the menu page.
        val instructions = res.top() as DialogFragment
        instructions.requireView().editText().setText("Less spicy")
        res.click("Done", instructions.requireView())
        res.shows("Less spicy")
        res.click("Checkout")
        assertEquals("zomato://cart", opened(res))
        // Checkout both opens the cart link and records a tap event in the cart tracker.
        assertEquals("tap", MenuCartUiKit.tracker.events.last().second)
        // Tapping an item opens something closable; after Close, no fragment is still added, and
        // Back then finishes the screen.
        res.click("Dal")
        res.click("Close")
        assertTrue(res.supportFragmentManager.fragments.none { it.isAdded })
        res.click("Back")
        assertTrue(res.isFinishing)
        api.stop()
    }

    @Test
    fun chatShowsSentMessagesReceiptsAndClosesItsSheets() {
        val chat = openLink<FragmentActivity>("zomato://chat")
        chat.click("Type a message")
        val sheet = chat.top() as DialogFragment
        sheet.requireView().editText().setText("Hi")
        chat.click("Send", sheet.requireView())
        chat.shows("Hi")
        // The first sent message hides the empty-state text.
        assertFalse(chat.find("No messages yet").isShown)
        // The view that holds the messages is the parent of the sent message's view, kept to check
        // scrolling at the end.
        val messages = chat.find("Hi").parent as View
        // Tapping a message opens a sheet whose Back closes it and leaves no fragments.
        chat.click("Hi")
        chat.click("Back", chat.top().requireView())
        assertTrue(chat.supportFragmentManager.fragments.isEmpty())
        chat.click("Type a message")
        chat.click("Close", chat.top().requireView())
        assertTrue(chat.supportFragmentManager.fragments.isEmpty())
        // Opened on its own, the action sheet uses its host activity as listener. Its Close button
        // is looked up in the dialog's window, because a dialog's views live there and not in the
        // activity's window.
        val actions = openFragment<ActionInputBottomSheetFragmentType1>("zomato://chat/actions")
        assertEquals(actions.activity, actions.listener)
        chat.click("Close", actions.dialog!!.window!!.decorView)
        assertFalse(actions.isAdded)
        // Reply puts an input field in the chat window itself.
        chat.click("Reply")
        assertTrue(chat.window.decorView.editText().isShown)
        // Thirty messages overflow the list. After idle(1000) it rests at the bottom, so it can
        // scroll up but not down.
        repeat(30) {
            chat.click("Type a message")
            (chat.top() as DialogFragment).requireView().editText().setText("m$it")
            chat.click("Send", chat.top().requireView())
        }
        idle(1000)
        assertEquals(true to false, messages.canScrollVertically(-1) to messages.canScrollVertically(1))
    }

    @Test
    fun snippetDialogSearchAndStoriesTakeTheirActions() {
        // OK dismisses the dialog, and the last tracked object is the button data whose text is
        // OK.
        val dismiss = openLink<FragmentActivity>("zomato://generic_snippets?title=Offer&text=OK")
        dismiss.click("OK")
        assertTrue(dismiss.supportFragmentManager.fragments.isEmpty())
        assertEquals("OK", (q.c!!.getTracker().tracked.last() as com.zomato.ui.atomiclib.data.button.ButtonData).text)
        // When the link carries a deeplink, the button opens it instead of dismissing.
        val go = openLink<FragmentActivity>("zomato://generic_snippets?text=Go&deeplink=zomato://cart")
        go.click("Go")
        assertEquals("zomato://cart", opened(go))
        val api = startApiServer()
        // The search billboard button and its deeplink come only from the served JSON.
        api.setPage("v2/search", """{"billboardData":{"bottomAnimatedButton":{"text":"Order now","clickAction":{"actionType":"deeplink","actionData":"zomato://tv_show"}}}}""")
        val search = openLink<FragmentActivity>("zomato://search")
        search.shows("Order now")
        search.click("Order now")
        assertEquals("zomato://tv_show", opened(search))
        // Nothing is served for the stories path yet, so the page fails first.
        val stories = openLink<FragmentActivity>("zomato://stories?job=1")
        stories.shows("Could not load this page")
        // Clicking the parent of the Stories heading retries. The first story then shows and the
        // heading is hidden.
        api.setPage("v2/stories/1", """{"stories":["First","Second"]}""")
        (stories.find("Stories").parent as View).performClick()
        stories.shows("First")
        assertEquals(View.GONE, stories.find("Stories").visibility)
        api.stop()
    }

    @Test
    fun buyMoreAddsToTheCartTracksWhatItAddedAndTheEventOpens() {
        // Two passes share one cart. Quantity 2 adds 2. Quantity 5 adds only 3, because product 7
        // already has 2 in the cart, and that leaves 5.
        for ((quantity, added) in listOf(2 to 2, 5 to 3)) {
            val sheet = openLink<FragmentActivity>("zomato://quick/buy_more?product_id=7&name=Milk&quantity=$quantity&widget=buy_more")
            sheet.click("Add $quantity × Milk")
            assertTrue(sheet.supportFragmentManager.fragments.isEmpty())
            // The quantity on the newest analytics event is the amount added, not the quantity in
            // the link.
            assertEquals(added, AnalyticsManager.events.values.last().properties["quantity"])
        }
        assertEquals(5, QuickDeliveryLib.getCartRepository().cartItems.value!!.single().quantity)
        val events = openLink<FragmentActivity>("zomato://analytics/events")
        // The events list shows each event by its key; tapping the newest must start the detail
        // activity with that key as its event_key extra.
        val key = AnalyticsManager.events.keys.last()
        events.click(key)
        val detail = shadowOf(events).nextStartedActivity
        assertEquals(ActivityEventDetail::class.java.name to key, detail.component!!.className to detail.getStringExtra("event_key"))
    }
}
