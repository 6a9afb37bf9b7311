package androidx.camera.video

import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.VideoView
import androidx.camera.view.find
import androidx.camera.view.waitFor
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.room.InvalidationTracker
import androidx.room.m
import androidx.viewpager.widget.ViewPager
import androidx.work.impl.background.systemalarm.d_2
import com.application.zomato.awaitMain
import com.application.zomato.faq.views.open
import com.application.zomato.faq.views.shows
import com.application.zomato.faq.views.tap
import com.application.zomato.idle
import com.application.zomato.startApiServer
import com.application.zomato.user.drawer.home
import com.google.android.exoplayer2.drm.DefaultDrmSession
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.library.zomato.ordering.menucart.views.MenuCartActivity
import com.library.zomato.ordering.preferences.view.UserPreferenceBottomSheetActivity
import com.zomato.android.zcommons.aerobar.AeroBarHelper
import com.zomato.android.zcommons.aerobar.database.ActiveOrderTable
import com.zomato.android.zcommons.aerobar.database.BackUpActiveOrderDBWrapper
import com.zomato.library.locations.address.v2.views.LocationMapFragment
import com.zomato.library.locations.tracking.LocationTrackerImpl
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type57.V2Type57Snippet
import io.grpc.internal.f2
import io.grpc.internal.j_2
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.ExecutionException
import java.util.concurrent.TimeoutException

/** Each r and o branch, run from its owner as the app (or the library) runs it. */
@RunWith(RobolectricTestRunner::class)
class CameraVideoRunnablesTest {
    private val api = startApiServer()

    @After
    fun stop() = api.stop()

    private fun screen(link: String, vararg pages: Pair<String, String>): FragmentActivity {
        pages.forEach { api.setPage(it.first, it.second) }
        return open("zomato://$link").get()
    }

    @Test
    fun libraryRunnablesDoTheirWork() {
        val tracker = InvalidationTracker().also { it.k["observer"] = "wrapper" }
        r(m(tracker, "observer"), 1).run()
        val dispatcher = d_2().also { it.a += Runnable { tracker.k["next"] = "ran" } }
        r(dispatcher, 2).run()
        val session = DefaultDrmSession().also { r(it, 5).run() }
        val pinger = f2(j_2()).also { r(f2.c_2(it), 0).run() }
        assertEquals(listOf(mapOf("next" to "ran"), 3, 1), listOf(tracker.k, session.state, pinger.pings))
        val surface = VideoCapture().a(Handler(Looper.getMainLooper()))
        idle(1000)
        assertTrue(runCatching { surface.get() }.exceptionOrNull().let { it is ExecutionException && it.cause is TimeoutException })
    }

    @Test
    fun screensSetUpOnceShown() {
        screen("res_menu_cart").run { tap("View cart"); assertEquals(MenuCartActivity::class.java.name, shadowOf(this).nextStartedActivity.component?.className) }
        api.setPage("user/preferences_status", """{"show_preference_bottomsheet":true}""")
        home().run { awaitMain { shadowOf(this).peekNextStartedActivity()?.component?.className == UserPreferenceBottomSheetActivity::class.java.name } }
        BackUpActiveOrderDBWrapper(home()).saveActiveOrders(listOf(ActiveOrderTable("9", "Pizza on its way")))
        val home = home()
        AeroBarHelper.refreshAerobar("test")
        home.waitFor("1 active order: Pizza on its way")
        screen("input_text?hint=Note").run { idle(); assertTrue(find<EditText>().hasFocus()) }
        screen("chat?conversation_id=1", "chat/1" to """{"messages":[{"text":"a\nb\nc","maxLines":2}]}""").waitFor("Read more")
        screen("location_map").run {
            (supportFragmentManager.fragments[0] as LocationMapFragment).map.moveCamera(LatLng(1.5, 2.5))
            waitFor("1.5, 2.5")
            assertEquals(listOf("map_camera_change", "1.5", "2.5"), LocationTrackerImpl.events.last())
        }
    }

    @Test
    fun feedShowsItsStripPlaysItsVideoAndPressesAndZoomsItsSnippets() {
        val feed = screen("quick_delivery/feed", "quick_delivery/feed" to """{"strip":"Free delivery","items":[{"title":"Milk"},{"video":"a.mp4"}]}""")
        feed.waitFor("Free delivery")
        feed.waitFor("Milk")
        idle()
        assertTrue(feed.find<VideoView>().isPlaying)
        val snippet = feed.find<V2Type57Snippet>()
        snippet.rootLayout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, snippet.rootLayout.height - 1f, 0))
        idle(200)
        assertTrue(snippet.rootLayout.isPressed)
        val image = snippet.imageView
        snippet.zoomHelper.onTouch(image, MotionEvent.obtain(0, 0, MotionEvent.ACTION_POINTER_DOWN, 1f, 1f, 0))
        assertEquals(View.INVISIBLE, image.visibility)
        snippet.zoomHelper.onTouch(image, MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1f, 1f, 0))
        idle()
        assertEquals(View.VISIBLE, image.visibility)
    }

    @Test
    fun listsMoveOnAndFit() {
        val search = screen("menu_search?res_id=1", "menu/1/dishes" to """{"dishes":["Pizza","Pie","Salad"]}""")
        idle(300)
        awaitMain { search.find<EditText>().setText("pi"); shows(search.window.decorView, "2 dishes found") }
        search.tap("Close search")
        assertEquals("", search.find<EditText>().text.toString())
        val change = screen("change_customisation", "menu/change_customisation" to """{"customisations":["Small","Large"],"banners":["Offer"]}""")
        awaitMain { change.find<RecyclerView>().childCount == 2 }
        idle(3000)
        val pagers = (0..1).map { change.find<RecyclerView>().getChildAt(it) as ViewPager }
        assertEquals(listOf(1, 1), pagers.map { it.currentItem })
        val awards = screen("awards", "awards" to """{"pages":[{"pageId":"a","title":"Best"},{"pageId":"b","title":"New"}]}""")
        awards.waitFor("Best")
        idle(3000)
        assertTrue(awards.find<RecyclerView>().let { it.computeVerticalScrollOffset() >= 0 })
        val money = screen("wallet/money", "wallet/money" to """{"title":"Money","entries":[${(1..60).joinToString(",") { """{"text":"Entry $it"}""" }}]}""")
        money.waitFor("Money")
        idle()
        val list = money.find<RecyclerView>()
        assertTrue(list.layoutParams.height in 1 until money.window.decorView.height)
        assertEquals(3, BottomSheetBehavior.H(list.parent.parent as View).state)
    }
}
