/*
 * Provides screen helpers and opens app screens by deep link to check that observed data, taps,
 * timers and bus events reach the views. find walks the view tree breadth first from root(), so a
 * showing bottom sheet is searched instead of the activity window. screen loads its pages into the
 * server and then opens the link, and checks wait through awaitMain until the main thread shows
 * the expected state. Pages changed with setPage after a screen opens are picked up when screens
 * reload, as the rewards, wallet and chat cases show.
 */
package androidx.camera.view

import android.app.Activity
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import apiserver.ApiServer
import com.application.zomato.ApiTest
import com.application.zomato.R
import com.application.zomato.awaitMain
import com.application.zomato.faq.views.open
import com.application.zomato.faq.views.sheetWindow
import com.application.zomato.faq.views.shows
import com.application.zomato.faq.views.tap
import com.application.zomato.idle
import com.application.zomato.login.ZomatoActivity
import com.application.zomato.user.drawer.withText
import com.google.android.material.appbar.AppBarLayout
import com.zomato.chatsdk.chatcorekit.utils.ChatCoreKitUtils
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.ui.android.shimmer.ShimmerCardData
import com.zomato.ui.atomiclib.utils.rv.adapter.BaseRvAdapter
import com.zomato.walletkit.wallet.dashboard.view.ZWalletDashboardFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast

/** The first view of [T] on the screen (its sheet's, when one shows). */
inline fun <reified T : View> Activity.find(): T = generateSequence(listOf(root())) { level ->
    level.flatMap { (it as? ViewGroup)?.let { g -> (0 until g.childCount).map(g::getChildAt) }.orEmpty() }.ifEmpty { null }
}.flatten().first { it is T } as T

/**
 * When sheetWindow() gives null, the activity's decor view is searched instead.
 */
fun Activity.root() = sheetWindow() ?: window.decorView

/**
 * root() is evaluated again on each check, so a sheet that opens while waiting is searched too.
 */
fun Activity.waitFor(text: String) = awaitMain { shows(root(), text) }

/**
 * Finds the view showing exactly this text under the current root.
 */
fun Activity.view(text: String) = withText(root(), text)

/** Opens [link] once the API stand-in holds [pages]. */
fun ApiServer.screen(link: String, vararg pages: Pair<String, String>) = pages.forEach { setPage(it.first, it.second) }.let { open("zomato://$link").get() }

/** Each SwitchingObserver branch, run from the owner that observes with it, as the app opens that owner. */
@RunWith(RobolectricTestRunner::class)
class SwitchingObserverTest : ApiTest() {
    @Test
    fun pagesAndTapsShowTheirResults() {
        // The forever observer keeps forwarding active while source changes, so the 7 set on
        // source can be read back from forwarding.
        val source = MutableLiveData<Any?>()
        val forwarding = h_2<Any?>().also { it.a(source); it.observeForever {} }
        source.value = 7
        assertEquals(7, forwarding.value)
        // This payment screen is opened without a page of its own before order 7 is opened in the
        // loop.
        server.screen("post_order_payment/pay?order_id=8")
        // Each triple is a link, the page it needs and the expected text. The text may appear on
        // screen or as the latest toast.
        for ((link, page, text) in listOf(
            Triple("bookmark_collection?id=5", "bookmarks/collection/5" to """{"title":{"text":"Weekend"}}""", "Weekend"),
            Triple("brand_referral", "brand_referral" to """{"title":"Refer"}""", "Refer"),
            Triple("zpay/cart", "zpay/cart" to """{"loggedOutText":{"text":"Log in to pay"}}""", "Log in to pay"),
            Triple("gold/refund", "gold/refund" to """{"title":"Refunded"}""", "Refunded"),
            Triple("post_order_payment/pay?order_id=7", "post_order_payment/7" to """{"title":"Paid"}""", "Paid"),
        )) server.screen(link, page).run { awaitMain { shows(root(), text) || ShadowToast.getTextOfLatestToast() == text } }
        // Tapping Log in on the profile must start the login activity.
        server.screen("profile").run { tap("Log in"); assertEquals(ZomatoActivity::class.java.name, shadowOf(this).nextStartedActivity.component?.className) }
        server.screen("payment_options", "payments/options" to """[{"id":"w1","name":"Paytm"}]""").run {
            waitFor("Paytm")
            tap("Paytm")
            // Choosing a wallet must start an activity for result with request code 13 and the
            // chosen wallet id.
            assertEquals(13 to "w1", shadowOf(this).nextStartedActivityForResult.run { requestCode to intent.getStringExtra("wallet_id") })
        }
        // Pay is tapped on each check until an alert dialog exists for the no-CVV case.
        server.screen("feeding_india/cart", "feeding_india/cart" to """{"noCvvDetails":{"title":"No CVV"}}""").run { awaitMain { tap("Pay"); ShadowAlertDialog.getLatestAlertDialog() != null } }
        // Verify must show the progress bar at once and hide it with INVISIBLE when the request
        // ends.
        server.screen("payments/native_otp").run { view("Verify").performClick(); assertEquals(View.VISIBLE, find<ProgressBar>().visibility); awaitMain { find<ProgressBar>().visibility == View.INVISIBLE } }
    }

    @Test
    fun userInputEnablesActionsAndGrowsLists() {
        // Selecting a cover photo must enable Save.
        server.screen("cover_photo", "user/cover_photos" to """["Beach"]""").run { waitFor("Beach"); tap("Beach"); assertTrue(view("Save").isEnabled) }
        // Typing feedback must enable Submit.
        server.screen("feedback").run { find<EditText>().setText("Nice"); assertTrue(view("Submit").isEnabled) }
        // Adding without the required choice must toast a hint. Checking the box must hide the
        // hint, and a second add must remove every fragment.
        server.screen("menu/customisation?choice=Large").run {
            tap("Add item")
            assertEquals("Pick the required choice", ShadowToast.getTextOfLatestToast())
            find<CheckBox>().isChecked = true
            assertEquals(View.GONE, view("Pick the required choice").visibility)
            tap("Add item")
            assertTrue(supportFragmentManager.fragments.isEmpty())
        }
        // A contact named in the field must appear in the list after Add contact.
        server.screen("order_for_someone").run { find<EditText>().setText("Asha"); tap("Add contact"); waitFor("Asha") }
        server.screen("feed/post", "feed/posts" to """{"posts":["First"]}""").run {
            waitFor("First")
            find<EditText>().setText("Mine")
            tap("Post")
            // The new post is added next to the one fetched post, giving 2 items.
            assertEquals(2, (find<RecyclerView>().adapter as BaseRvAdapter).items.size)
        }
        // Load more must put a shimmer placeholder at index 1, after the first page's item.
        server.screen("awards?page_id=a", "awards" to """{"pages":[{"pageId":"a","title":"Best"},{"pageId":"b"}]}""").run {
            waitFor("Best")
            tap("Load more")
            assertTrue((find<RecyclerView>().adapter as BaseRvAdapter).items[1] is ShimmerCardData)
        }
    }

    @Test
    fun timersAndBusEventsReachTheirScreens() {
        // The resend countdown starts at 30 s. Idling 31 s must turn it into the plain Resend OTP
        // action.
        server.screen("otp").run { waitFor("Resend OTP in 30s"); idle(31_000); waitFor("Resend OTP") }
        server.screen("pro/plan", "pro/assisted_buying" to """{"animationStartTime":500,"floatingPillWidget":{"title":{"text":"Help?"}}}""").run {
            waitFor("Help?")
            // animationStartTime is 500, so after 500 ms the pill's container must be visible.
            idle(500)
            assertEquals(View.VISIBLE, (view("Help?").parent as View).visibility)
        }
        server.screen("hand_cricket/rewards?page_type=hc", "hand_cricket/rewards/hc" to """{"title":"Rewards"}""").run {
            waitFor("Rewards")
            // The rewards page changes while its screen stays open. After the demo game runs for 6
            // s, the open rewards screen must show More.
            server.setPage("hand_cricket/rewards/hc", """{"title":"More"}""")
            server.screen("game/hand_cricket?demo=1&page_type=hc")
            idle(6_000)
            waitFor("More")
        }
        // The cart is kept open so later checks can see its refresh toast and whether it finishes.
        val cart = server.screen("cart")
        server.screen("wallet/dashboard", "wallet/dashboard" to """{"balance":"₹10"}""").run {
            waitFor("₹10")
            // After 500 ms the dashboard must have recorded that its tooltip was shown.
            idle(500)
            assertTrue(BasePreferencesManager.getBoolean(ZWalletDashboardFragment.TOOLTIP_SHOWN, false))
            server.setPage("wallet/dashboard", """{"balance":"₹20"}""")
            server.setPage("v2/cart", """{"toast":"Refreshed"}""")
            // Adding money must toast Added, and the open dashboard must then show the new balance
            // of ₹20.
            server.screen("wallet/cart", "wallet/cart" to """{"text":"Wallet","message":"Added"}""").run { waitFor("Add money"); tap("Add money"); awaitMain { ShadowToast.showedToast("Added") } }
            waitFor("₹20")
        }
        // The cart page now carries a toast, so the open cart's refresh must show Refreshed.
        awaitMain { ShadowToast.showedToast("Refreshed") }
        cart.findViewById<View>(R.id.cart_button).performClick()
        server.screen("premium_checkout?state=crystal_polling_state", "v2/premium_checkout/status" to """{"state":"crystal_polling_state"}""")
        // A premium checkout status of crystal_polling_state must finish the cart opened earlier.
        awaitMain { cart.isFinishing }
        val next = server.screen("cart")
        server.screen("premium_checkout?state=crystal_polling_state", "v2/premium_checkout/status" to """{"state":"order_success_state"}""")
        // The status order_success_state must finish a newly opened cart too.
        awaitMain { next.isFinishing }
        val chat = server.screen("chat")
        // Three failed retries must show the connection error.
        repeat(3) { chat.tap("Retry") }
        chat.waitFor("Could not connect to chat")
        server.setPage("chat", "{}")
        // With a chat page served, Retry must connect MQTT.
        chat.tap("Retry")
        awaitMain { ChatCoreKitUtils.isMqttConnected }
        server.stop()
        chat.tap("Retry")
        // Once the server stops, Retry must show Reconnecting… while MQTT stays disconnected.
        awaitMain { chat.view("Reconnecting…").visibility == View.VISIBLE && !ChatCoreKitUtils.isMqttConnected }
    }

    @Test
    fun checkoutGiftingShowLocationAndStatusScreensTakeTheirValues() {
        server.screen("dine/checkout", "dine/checkout" to """{"paymentFailure":{"title":"Failed","buttonText":"OK"}}""").run {
            tap("Pay")
            waitFor("Failed")
            tap("OK")
            // OK must hide the failure message's container with GONE.
            assertEquals(View.GONE, (view("Failed").parent as View).visibility)
        }
        server.screen("gifting", "gifting" to """{"headerBanner":{"url":"https://img/gift"},"bottomButton":{"text":"Send gift"}}""").run {
            waitFor("Send gift")
            // The header image url must be stored as the ImageView's tag, and the bottom button
            // must be enabled.
            assertEquals(true to "https://img/gift", view("Send gift").isEnabled to find<ImageView>().tag)
        }
        // The show's banner image must end up as the ImageView's foreground.
        server.screen("tv_show", "watch/show" to """{"bannerImage":{"url":"https://img/show"}}""").run { awaitMain { find<ImageView>().foreground != null } }
        server.addAddress("Home", "1 Main St", 12.0, 77.0)
        // With one saved address, choosing the nearest one must finish the search screen.
        server.screen("location_search/text").run { tap("Use nearest saved address"); awaitMain { isFinishing } }
        server.screen("zpay/dining_status", "zpay/dining_status" to """{"collapsedHeader":{"bgColor":{"type":"red","tint":"500"}}}""").run {
            idle()
            // Refresh is tapped on each check until the app bar is GONE and the fragment
            // background is the color that type red with tint 500 maps to.
            awaitMain { tap("Refresh"); find<AppBarLayout>().visibility == View.GONE && (supportFragmentManager.fragments[0].requireView().background as? ColorDrawable)?.color == getColor(R.color.sushi_red_500) }
        }
    }
}
