/*
 * Runs library runnables directly from their owners, then opens app screens by deep link against
 * pages loaded into the test API server. Each check reads what a screen shows, starts or records.
 * screen() loads its pages before opening the link, so a screen's data has to be passed in the
 * same call that opens it. The tests wait on the main thread with awaitMain, waitFor and idle
 * between actions and checks. Activity starts are read through Robolectric shadows, and touches
 * are sent with touch.
 */
package androidx.camera.video

import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.VideoView
import androidx.camera.view.find
import androidx.camera.view.screen
import androidx.camera.view.waitFor
import androidx.recyclerview.widget.RecyclerView
import androidx.room.InvalidationTracker
import androidx.room.m
import androidx.viewpager.widget.ViewPager
import androidx.work.impl.background.systemalarm.d_2
import com.application.zomato.ApiTest
import com.application.zomato.awaitMain
import com.application.zomato.faq.views.shows
import com.application.zomato.faq.views.tap
import com.application.zomato.idle
import com.application.zomato.user.drawer.home
import com.google.android.exoplayer2.drm.DefaultDrmSession
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.ordering.menucart.views.MenuCartActivity
import com.library.zomato.ordering.preferences.view.UserPreferenceBottomSheetActivity
import com.zomato.android.zcommons.aerobar.AeroBarHelper
import com.zomato.android.zcommons.aerobar.database.ActiveOrderTable
import com.zomato.android.zcommons.aerobar.database.BackUpActiveOrderDBWrapper
import com.zomato.chatsdk.chatuikit.snippets.WebViewBubbleSnippet
import com.zomato.library.locations.address.v2.views.LocationMapFragment
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type57.V2Type57Snippet
import io.grpc.internal.f2
import io.grpc.internal.j_2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.TimeoutException

/**
 * Sends one MotionEvent with x at 1 and the given y, using down and event times of 0, and returns
 * whether the view consumed it.
 */
fun touch(view: View, action: Int, y: Float = 1f) = view.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 1f, y, 0))

/** Each r and o branch, run from its owner as the app (or the library) runs it. */
@RunWith(RobolectricTestRunner::class)
class CameraVideoRunnablesTest : ApiTest() {
    @Test
    fun libraryRunnablesDoTheirWork() {
        // One observer is registered under the key observer. Selector 1 with that key must remove
        // it, and the task added to d_2 then adds next, so only next remains.
        val tracker = InvalidationTracker().also { it.k["observer"] = InvalidationTracker.ObserverWrapper {} }
        r(m(tracker, "observer"), 1).run()
        r(d_2().also { it.a += Runnable { tracker.k["next"] = InvalidationTracker.ObserverWrapper {} } }, 2).run()
        // Selector 5 must leave the session in state 3, and selector 0 on the c_2 wrapper must
        // ping exactly once.
        val session = DefaultDrmSession().also { r(it, 5).run() }
        val pinger = f2(j_2()).also { r(f2.c_2(it), 0).run() }
        assertEquals(listOf(listOf("next"), 3, 1), listOf(tracker.k.keys.toList(), session.state, pinger.pings))
        // The future returned by a must not complete on its own. After 1000 ms of idling, get must
        // fail with a TimeoutException as the cause.
        val surface = VideoCapture().a(Handler(Looper.getMainLooper()))
        idle(1000)
        assertTrue(runCatching { surface.get() }.exceptionOrNull()?.cause is TimeoutException)
    }

    @Test
    fun screensSetUpOnceShown() {
        // Tapping View cart on the menu must start the cart activity.
        server.screen("restaurant/menu").run { tap("View cart"); assertEquals(MenuCartActivity::class.java.name, shadowOf(this).nextStartedActivity.component?.className) }
        server.setPage("user/preferences_status", """{"show_preference_bottomsheet":true}""")
        val home = home()
        // With show_preference_bottomsheet true, the home screen must start the preference sheet
        // activity.
        awaitMain { shadowOf(home).peekNextStartedActivity()?.component?.className == UserPreferenceBottomSheetActivity::class.java.name }
        // The order is saved through the backup database, which use closes. The aerobar is then
        // refreshed so the home screen shows Pizza.
        BackUpActiveOrderDBWrapper(home).use { it.saveActiveOrders(listOf(ActiveOrderTable("9", "Pizza"))) }
        AeroBarHelper.refreshAerobar("test")
        home.waitFor("Pizza")
        // After idling, the first EditText on the input screen must hold focus.
        server.screen("input_text").run { idle(); assertTrue(find<EditText>().hasFocus()) }
        // Three lines of text against maxLines 2 must overflow, so the read-more view has to
        // become visible.
        server.screen("chat", "chat" to """{"messages":[{"text":"a\nb\nc","maxLines":2}]}""").run { awaitMain { find<WebViewBubbleSnippet>().readMoreView?.visibility == View.VISIBLE } }
        server.screen("location_map").run {
            idle()
            (supportFragmentManager.fragments[0] as LocationMapFragment).map.moveCamera(CameraUpdateFactory.newLatLng(LatLng(1.5, 2.5)))
            waitFor("1.5, 2.5")
            assertEquals("1.5,2.5", Jumbo.events.last { it.eventName == "map_camera_change" }.payload)
        }
    }

    @Test
    fun feedShowsItsStripPlaysItsVideoAndPressesAndZoomsItsSnippets() {
        val feed = server.screen("quick_delivery/feed", "quick_delivery/feed" to """{"strip":"Free delivery","items":[{"type":"FeedProduct","data":{"title":"Milk"}},{"type":"FeedVideo","data":{"video":"a.mp4"}}]}""")
        feed.waitFor("Free delivery")
        feed.waitFor("Milk")
        idle()
        // The FeedVideo item must be playing once the looper has idled.
        assertTrue(feed.find<VideoView>().isPlaying)
        val snippet = feed.find<V2Type57Snippet>()
        // The press lands one pixel above the bottom edge of the root layout. After 200 ms the
        // layout must be in the pressed state.
        touch(snippet.rootLayout, MotionEvent.ACTION_DOWN, snippet.rootLayout.height - 1f)
        idle(200)
        assertTrue(snippet.rootLayout.isPressed)
        // A second pointer going down must hide the image with INVISIBLE, and ACTION_UP must bring
        // it back once idle.
        touch(snippet.imageView, MotionEvent.ACTION_POINTER_DOWN)
        assertEquals(View.INVISIBLE, snippet.imageView.visibility)
        touch(snippet.imageView, MotionEvent.ACTION_UP)
        idle()
        assertEquals(View.VISIBLE, snippet.imageView.visibility)
    }

    @Test
    fun listsMoveOnAndFit() {
        val search = server.screen("menu/search", "menu/search" to """{"sections":[{"dishes":["Pizza","Pie","Salad"]}]}""")
        // The text is set again on each check until the screen reports that "pi" matched 2 of the
        // 3 dishes.
        awaitMain { search.find<EditText>().setText("pi"); shows(search.window.decorView, "2 dishes found") }
        // Close must clear the query text to an empty string.
        search.tap("Close")
        assertEquals("", search.find<EditText>().text.toString())
        val change = server.screen("change_customisation", "menu/customisation/choices" to """{"customisations":["S","L"],"banners":["Offer"]}""")
        // Two customisation rows must appear. After 3000 ms, each row's ViewPager must have moved
        // to item 1.
        awaitMain { change.find<RecyclerView>().childCount == 2 }
        idle(3000)
        assertEquals(listOf(1, 1), (0..1).map { (change.find<RecyclerView>().getChildAt(it) as ViewPager).currentItem })
        // Builds 40 pages titled A1 to A40. After 90 seconds of idling, A1 must no longer be
        // visible in the list.
        val awards = server.screen("awards", "awards" to """{"pages":[${(1..40).joinToString(",") { """{"title":"A$it"}""" }}]}""")
        awards.waitFor("A1")
        idle(90_000)
        assertTrue(!shows(awards.find<RecyclerView>(), "A1"))
        // Builds 60 entries. The list must be taller than 0 but shorter than the window, and its
        // sheet must be in state 3, STATE_EXPANDED.
        val money = server.screen("wallet/money", "wallet/money" to """{"title":"Money","entries":[${(1..60).joinToString(",") { """{"text":"$it"}""" }}]}""")
        money.waitFor("Money")
        idle()
        val list = money.find<RecyclerView>()
        assertTrue(list.layoutParams.height in 1 until money.window.decorView.height)
        assertEquals(3, BottomSheetBehavior.H(list.parent.parent as View).state)
    }
}
