/*
 * Drives ListenerAdapter with three different wrapped objects and checks where each of its calls
 * sends the wrapped value. It then runs whole screens opened by link: pull to refresh on two pages
 * backed by the API, a map whose camera move clears the chosen address, and a close button and an
 * error retry. The screen checks share one pattern. startApiServer serves JSON for a path,
 * openLink launches an activity, and awaitMain polls until a condition holds. Each server is
 * stopped once its pages are done.
 */
package com.application.zomato.language.sideProfile.genericForm

import android.database.sqlite.SQLiteDatabase
import android.hardware.display.DisplayManager
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.application.zomato.awaitMain
import com.application.zomato.idle
import com.application.zomato.language.sideProfile.genericFormV2.click
import com.application.zomato.language.sideProfile.genericFormV2.shows
import com.application.zomato.openLink
import com.application.zomato.startApiServer
import com.application.zomato.user.drawer.withText
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.text.a_2
import com.google.android.exoplayer2.video.h_2
import com.google.firebase.firestore.local.e0
import com.zomato.library.locations.address.v2.views.LocationMapFragment
import com.zomato.library.locations.search.ui.LocationSearchActivity
import com.zomato.reviewsFeed.feed.ui.fragment.BaseApiFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ListenerAdapterTest {
    @Test
    fun libraryCallbacksHandOnCuesFrameTimesAndStoredBatches() {
        // invoke must hand the wrapped object itself to onCues, which assertSame checks, and
        // exactly once, since single() throws on an empty list or on more than one entry.
        val cues = a_2()
        val heard = mutableListOf<a_2>()
        ListenerAdapter(cues, 0).invoke(object : Player.b_2 {
            override fun onCues(cues: a_2) { heard += cues }
        })
        assertSame(cues, heard.single())
        val helper = h_2()
        // a() with the default display sets both k and l on the wrapped object; the expected pair
        // is what the display gives under Robolectric.
        ListenerAdapter(helper, 0).a(RuntimeEnvironment.getApplication().getSystemService(DisplayManager::class.java).getDisplay(0))
        assertEquals(listOf(16666666L, 13333332L), listOf(helper.k, helper.l))
        // Passing null instead of a display sets k and l to the same constant, so readings from
        // the earlier call must not survive.
        ListenerAdapter(helper, 0).a(null)
        assertEquals(listOf(-9223372036854775807L, -9223372036854775807L), listOf(helper.k, helper.l))
        // An in-memory database gives apply a real cursor, and the select lists mutations before
        // batch_id.
        val db = SQLiteDatabase.create(null)
        db.execSQL("CREATE TABLE mutations (batch_id INTEGER, mutations BLOB)")
        db.execSQL("INSERT INTO mutations VALUES (?, ?)", arrayOf<Any>(4, "set a".toByteArray()))
        // The inner apply { moveToFirst() } is Kotlin's scope function, so the cursor sits on its
        // only row before ListenerAdapter.apply reads it.
        val batch = ListenerAdapter(e0(), 0).apply(db.rawQuery("SELECT mutations, batch_id FROM mutations", null).apply { moveToFirst() }) as e0.Batch
        // The pairs are equal only if batchId is 4 and mutations equals the stored bytes as a
        // String.
        assertEquals(4 to "set a", batch.batchId to batch.mutations)
    }

    @Test
    fun pagesRefreshOnPullAndAMovedMapClearsItsAddress() {
        val api = startApiServer()
        for (path in listOf("leaderboard", "feed")) {
            api.setPage("v2/$path", """{"title":"Week 1"}""")
            // single() fails unless the link opens exactly one fragment, the API page.
            val page = openLink<FragmentActivity>("zomato://$path?path=v2/$path").supportFragmentManager.fragments.single() as BaseApiFragment
            awaitMain { page.titleView.text == "Week 1" }
            api.setPage("v2/$path", """{"title":"Week 2"}""")
            // The refresh listener is called directly after the served title changes. The next
            // wait passes only if the page fetched again and also cleared isRefreshing.
            page.swipeRefreshLayout.listener!!.o2()
            awaitMain { page.titleView.text == "Week 2" && !page.isRefreshing }
        }
        api.stop()
        val map = openLink<FragmentActivity>("zomato://location_map?address=Home")
        val fragment = map.supportFragmentManager.fragments.single() as LocationMapFragment
        // The camera move goes through the map's own listener once the map is ready, and idle runs
        // the posted work so the view model has updated.
        fragment.binding.mapView.getMapAsync { it.cameraMoveListener!!.onCameraMove() }
        idle()
        // A moved map drops the address named in the link, shows the hint text and hides the
        // location list; the cast shows the map is hosted by LocationSearchActivity.
        assertNull(fragment.viewmodel.selectedAddress.value)
        withText(map.window.decorView, "Move the map to pick your address")
        assertEquals(View.GONE, (map as LocationSearchActivity).binding.locationListContainer.visibility)
    }

    @Test
    fun unlockFlowClosesAndBeenHereRetries() {
        val unlock = openLink<FragmentActivity>("zomato://gold/unlock?title=Unlock Gold")
        unlock.click("Close")
        assertTrue(unlock.isFinishing)
        val api = startApiServer()
        // With only the profile path served, the page still shows its error, so loading also needs
        // the been-here path.
        api.setPage("v2/user/profile", """{"title":"42 reviews"}""")
        val profile = openLink<FragmentActivity>("zomato://edit_profile")
        profile.shows("Could not load this page")
        api.setPage("v2/user/been_here", """{"title":"Been to 3 places"}""")
        // Tapping the error text retries, and it succeeds now that both paths are served.
        profile.click("Could not load this page")
        profile.shows("Been to 3 places")
        api.stop()
    }
}
