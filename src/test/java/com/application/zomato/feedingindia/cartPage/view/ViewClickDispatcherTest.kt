package com.application.zomato.feedingindia.cartPage.view

import android.app.Activity
import android.view.View
import com.application.zomato.R
import com.application.zomato.awaitMain
import com.application.zomato.faq.views.shows
import com.application.zomato.faq.views.started
import com.application.zomato.faq.views.tap
import com.application.zomato.startApiServer
import com.application.zomato.user.drawer.home
import com.google.android.exoplayer2.ui.PlayerView
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1Activity
import com.zomato.android.zmediakit.photos.photos.view.CameraActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Each ViewClickDispatcher branch, run from the owner that sets it, as the app opens that owner. */
@RunWith(RobolectricTestRunner::class)
class ViewClickDispatcherTest {
    @Test
    fun homeLocationIsTrackedAndTheFloatingVideoShowsItsControls() {
        val home = home()
        home.findViewById<android.view.ViewGroup>(R.id.home_location).getChildAt(0).performClick()
        assertEquals("zomato://location_search?source=home", started(home))
        assertEquals("home", Jumbo.locationEvents.last().source)
        home.findViewById<View>(R.id.home_floating_video_exo).performClick()
        assertTrue(home.text("Controls").isShown)
    }

    @Test
    fun screensTakeTheirButtons() {
        val profile = screen("edit_profile")
        profile.tap("Edit")
        assertTrue(profile.findViewById<View>(R.id.edit_profile_container).isShown)
        val menu = screen("menu_see_more")
        menu.tap("Full menu")
        assertEquals("Full menu", menu.title)
        val restaurant = screen("restaurant")
        restaurant.tap("Upload photo")
        restaurant.tap("Cancel (uploading)")
        assertTrue(!restaurant.visible("Cancel (uploading)"))
        val trivia = screen("trivia?left=A,B&right=C,D&link=zomato%3A%2F%2Fquiz")
        trivia.tap("C")
        assertEquals("zomato://quiz", started(trivia))
        val stories = screen("stories?stories=one,two")
        stories.tap("Close")
        assertTrue(stories.isFinishing)
        assertEquals("tap4", (kotlin.reflect.q.c!!.getActionTracker().tracked.last() as Triple<*, *, *>).second)
    }

    @Test
    fun videoPlayerTapPlaysAndTheDetailsSheetCloses() {
        val video = screen("video/full_screen") as FullScreenVideoPlayer1Activity
        video.playerView!!.performClick()
        assertTrue((video.playerView as PlayerView).let { (it.getChildAt(0) as android.widget.VideoView).isPlaying })
        video.tap("Details")
        video.tap("Close", video.sheet("bottomSheetFragmentTag"))
        assertTrue(video.supportFragmentManager.fragments.isEmpty())
    }

    @Test
    fun snippetSheetFooterDismissesOrFollowsItsAction() {
        val server = startApiServer()
        for ((action, link) in listOf("""{"actionType":"dismiss"}""" to null, link("zomato://more") to "zomato://more")) {
            server.setPage("sheets/a", """{"title":"Offers","footer":{"bottomButton":{"text":"OK","clickAction":$action}}}""")
            val sheet = screen("generic_snippets?url=sheets/a")
            sheet.await("OK")
            sheet.tap("OK")
            assertEquals(link, started(sheet))
            assertEquals(link == null, sheet.supportFragmentManager.fragments.isEmpty())
        }
        server.stop()
    }

    @Test
    fun formPicksMediaFromTheCameraWhichReturnsItsShots() {
        val form = screen("generic_form_v2")
        form.tap("Add photo")
        form.tap("Pick media")
        assertEquals(850, shadowOf(form).nextStartedActivityForResult.requestCode)
        assertTrue(!form.text("Pick media").isShown)
        val camera = screen("camera")
        camera.tap("Done")
        assertTrue(camera.isFinishing && shadowOf(camera).resultIntent == null)
        val processing = screen("camera?process=true") as CameraActivity
        processing.tap("Capture")
        processing.tap("Done")
        awaitMain { processing.isFinishing }
        assertTrue(shadowOf(processing as Activity).resultIntent.getStringArrayListExtra(CameraActivity.EXTRA_PATHS)!!.single().contains("/processed/"))
    }
}
