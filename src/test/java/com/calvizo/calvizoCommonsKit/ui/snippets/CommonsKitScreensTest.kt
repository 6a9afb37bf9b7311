/*
 * Opens commons-kit and related screens through zomato deep links against the stubbed API from
 * ApiTest, then taps their buttons, icons and rows. Each test checks what follows the tap: the
 * next link, a toast, the clipboard, a chooser intent, the map camera, payment tracking events or
 * an activity result. A test first serves the JSON the page will request with server.setPage,
 * opens the page with open, waits with awaitMain until the views are bound, and then taps. The
 * private helpers find the first fragment, its root view and every RecyclerView nested below that
 * root.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets

import android.content.ClipboardManager
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.ApiTest
import com.application.zomato.R
import com.application.zomato.awaitMain
import com.application.zomato.firstClickable
import com.application.zomato.idle
import com.application.zomato.nextLink
import com.application.zomato.npsreview.view.NpsReviewPageItemsFragment
import com.application.zomato.openLink
import com.google.android.gms.maps.model.LatLng
import com.grofers.blinkitanalytics.AnalyticsManager
import com.zomato.gamification.handcricket.room.HCRoomFragment
import com.zomato.library.locations.address.v2.views.LocationMapFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import payments.zomato.paymentkit.cards.recachecard.CardCVVFragment
import payments.zomato.paymentkit.tracking.PaymentTracker

@RunWith(RobolectricTestRunner::class)
class CommonsKitScreensTest : ApiTest() {
    private fun link(name: String) = """{"actionType":"deeplink","actionData":"zomato://$name"}"""

    /**
     * Reads the next activity started from the application, consuming it.
     */
    private fun started() = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    private fun open(path: String) = openLink<FragmentActivity>("zomato://$path")

    @Suppress("UNCHECKED_CAST")
    private fun <T : Fragment> FragmentActivity.page() = supportFragmentManager.fragments.first() as T

    private fun FragmentActivity.root() = page<Fragment>().requireView()

    /**
     * Collects every RecyclerView in the tree and does not search inside a RecyclerView once it is
     * found; a view that is not a ViewGroup gives an empty list.
     */
    private fun View.lists(): List<RecyclerView> = if (this is RecyclerView) listOf(this) else (this as? ViewGroup)?.children?.flatMap { it.lists() }?.toList().orEmpty()

    /** Taps the first clickable view of the page at [path] (with [rows], once its lists have their rows from the API). */
    private fun tapFirst(path: String, rows: Boolean = false) = open(path).also { a ->
        awaitMain { firstClickable(a.root()) != null && (!rows || a.root().lists().all { it.childCount > 0 }) }
        firstClickable(a.root())!!.performClick()
        // Runs idle(200) after the tap so callers can see its effects.
        idle(200)
    }

    @Test
    fun buttonScreensTakeTheirActions() {
        val pages = mapOf(
            "gift_card/customise" to """{"text":"Next","clickAction":${link("gift_card/customise")}}""",
            "wallet/cart" to """{"text":"Use","clickAction":${link("wallet/cart")}}""",
            "payment/retry" to """{"bottomButton2":{"text":"Other","clickAction":${link("payment/retry")}}}""",
            "menu/customisation" to """{"groups":[{"type":"MenuCustomisationGroupTemplateWithImage1Data","data":{"clickAction":${link("menu/customisation")}}}]}""",
            "story" to """{"bottomContainer":{"text":"Order","clickAction":${link("story")}}}""",
            "hand_cricket/room" to """{"centerContainer":{"buttonContainer1":{"enabledButton":{"clickAction":${link("hand_cricket/room")}}}}}""",
        )
        pages.forEach { (path, json) ->
            server.setPage(path, json)
            // rows = true also waits for the lists to be filled, since the menu customisation
            // action lives in a row and not in a fixed button.
            val screen = tapFirst("$path?title=Pizza", rows = true)
            assertEquals("zomato://$path", nextLink())
            (screen.page<Fragment>() as? HCRoomFragment)?.let { assertEquals(false, it.gameButton!!.isEnabled) }
        }
    }

    @Test
    fun orderPageHeaderTimelineAndFaqCard() {
        server.setPage("crystal", """{"headerData":{"clickAction":${link("help")}},"rows":[{"type":"FooterContainer",
            "data":{"rightIcon":{"clickAction":${link("refund")}}}},{"type":"FaqCardData","data":{"title":"FAQ","clickAction":${link("print")}}}]}""")
        val view = open("crystal").root()
        val list = view.findViewById<RecyclerView>(R.id.crystal_list)
        // Both rows must be laid out before their children are read by index.
        awaitMain { list.childCount == 2 }
        // The header and the sub-header share the help action, and the first row's right icon
        // carries refund.
        listOf(view.findViewById(R.id.header_view), view.findViewById(R.id.sub_header_view), list.getChildAt(0)).zip(listOf("help", "help", "refund"))
            .forEach { (it, name) -> it.performClick(); assertEquals("zomato://$name", nextLink()) }
        (list.getChildAt(1) as ViewGroup).getChildAt(0).performClick()
        // The FAQ card's inner view opens print and also records an analytics event whose title
        // property is FAQ.
        assertEquals("zomato://print" to "FAQ", nextLink() to AnalyticsManager.events.values.last().properties["title"])
    }

    @Test
    fun restaurantPageIconAndRows() {
        server.setPage("res_page", """{"icon":{"clickAction":${link("share")}},"rows":[{"type":"RestaurantCoreFeatureItemData",
            "data":{"deeplink":"zomato://menu"}},{"type":"FeedType11Data","data":{"clickAction":${link("review")}}}]}""")
        val view = open("res_page").root() as ViewGroup
        // Lookups here are by position: the rows list is the root's sixth child and the share icon
        // is the fifth.
        val list = view.getChildAt(5) as RecyclerView
        awaitMain { list.childCount == 2 }
        listOf(view.getChildAt(4), list.getChildAt(0), list.getChildAt(1)).zip(listOf("share", "menu", "review"))
            .forEach { (it, name) -> it.performClick(); assertEquals("zomato://$name", nextLink()) }
    }

    @Test
    fun orderForSomeoneSavesThroughTheApiAndSkips() {
        server.setPage("order_for_someone", """[{"clickAction":{"actionType":"api_call","actionData":{"url":"contacts","postBody":"{}"}}},{"clickAction":${link("skip")}}]""")
        val buttons = open("order_for_someone").root() as ViewGroup
        // Waits until the first button has a listener, which shows the page data has been bound.
        awaitMain { buttons.getChildAt(0).hasOnClickListeners() }
        buttons.getChildAt(0).performClick()
        // The contacts endpoint is not served yet, so the api_call fails and a toast reports it.
        awaitMain { ShadowToast.getTextOfLatestToast() == "Could not save the contact" }
        buttons.getChildAt(1).performClick()
        assertEquals("zomato://skip", nextLink())
        // Once contacts returns a contact id, the same button finishes the activity with that id
        // in its result intent.
        server.setPage("contacts", """{"contact_id":"c9"}""")
        buttons.getChildAt(0).performClick()
        awaitMain { (buttons.context as FragmentActivity).let { it.isFinishing && shadowOf(it).resultIntent.getStringExtra("contact_id") == "c9" } }
    }

    @Test
    fun scratchCardCodeIsCopied() {
        server.setPage("referral/scratch_card", """{"copyIcon":{"clickAction":{"actionType":"copy_to_clipboard","actionData":{"text":"CODE42"}}}}""")
        val activity = open("referral/scratch_card")
        // The copy icon is the second child of the content view's first child.
        val copy = (activity.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(1)
        awaitMain { copy.hasOnClickListeners() }
        copy.performClick()
        // The clipboard's first item must hold the text from the action data, and a Copied toast
        // must follow.
        val clip = activity.getSystemService(ClipboardManager::class.java).primaryClip!!.getItemAt(0).text
        assertEquals("CODE42" to "Copied", clip to ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun storyButtonSharesAScreenshot() {
        server.setPage("story", """{"bottomContainer":{"text":"Share","clickAction":{"actionType":"screenshot","actionData":{}}}}""")
        tapFirst("story")
        val chooser = started()
        // The screenshot action starts a chooser whose wrapped intent shares a PNG image.
        assertEquals(Intent.ACTION_CHOOSER to "image/png", chooser.action to chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.type)
    }

    @Test
    fun savedPlaceMovesTheMap() {
        // The saved address is added before the page opens so that it is the first clickable view;
        // tapping it moves the camera to its coordinates.
        server.addAddress("Home", "1 Main Street", 12.9, 77.6)
        val map = tapFirst("location_map").page<LocationMapFragment>().map
        idle(300)
        assertEquals(LatLng(12.9, 77.6), map.cameraTarget)
    }

    @Test
    fun cardConsentTapIsTrackedWithItsState() {
        val consent = open("card_cvv?card_id=card_7").page<CardCVVFragment>().binding.consentCheckbox
        consent.performClick()
        // Two taps toggle the checkbox on and then off, giving events with state 1 and then 0 for
        // the card id taken from the link.
        consent.performClick()
        assertEquals(listOf("1", "0").map { listOf("SDKCardConsentTapped", it, "card_7") }, PaymentTracker.events.takeLast(2))
    }

    @Test
    fun reviewGuidelinesAlertFollowsItsNeutralAction() {
        server.setPage("nps_review/guidelines", """{"title":"Guidelines","neutralAction":{"text":"Read more","clickAction":${link("rules")}}}""")
        val box = open("nps_review").page<NpsReviewPageItemsFragment>().binding.writeReviewView
        // The second child of the write-review box becomes visible once the page data has loaded.
        awaitMain { box.getChildAt(1).visibility == View.VISIBLE }
        box.getChildAt(1).performClick()
        val dialog = ShadowDialog.getLatestDialog()
        firstClickable(dialog.window!!.decorView)!!.performClick()
        idle(200)
        // Tapping the dialog's button both dismisses the dialog and opens its link.
        assertEquals(false to "zomato://rules", dialog.isShowing to nextLink())
    }
}
