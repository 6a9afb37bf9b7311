/*
 * Checks taps on home, on media screens and on other deeplinked screens, and what each one opens,
 * tracks or returns. The home test builds HomeActivity itself so it can keep the controller and
 * cycle the lifecycle around a location change. The other tests open screens with screen and tap
 * by label, using a server this class starts in one test and stops partway through it. Results are
 * read from opened links, tracker lists, visibility, titles and the activities' result intents.
 */
package com.application.zomato.feedingindia.cartPage.view

import android.view.View
import android.view.ViewGroup
import com.application.zomato.R
import com.application.zomato.awaitMain
import com.application.zomato.faq.views.tap
import com.application.zomato.opened
import com.application.zomato.startApiServer
import com.application.zomato.tabbed.home.HomeActivity
import com.library.zomato.jumbo2.Jumbo
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.utils.LocationUtils
import com.zomato.android.zmediakit.photos.photos.view.CameraActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ViewClickDispatcherTest {
    @Test
    fun homeLocationIsTrackedAndTheFloatingVideoHidesItsControls() {
        val controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
        val home = controller.get()
        // The first child of the location row takes the click; it must open location search with
        // source home and log a location event.
        home.findViewById<ViewGroup>(R.id.home_location).getChildAt(0).performClick()
        assertEquals("zomato://location_search?source=home", opened(home))
        assertEquals("home", Jumbo.locationEvents.last().source)
        controller.pause().stop()
        // The location changes while home is stopped, so the new title must appear once it
        // resumes.
        LocationUtils.getInstance().setCurrentLocation(ZomatoLocation().apply { displayTitle = "Work" })
        controller.restart().start().resume()
        awaitMain { home.text("Work").isShown }
        home.findViewById<View>(R.id.floating_video).performClick()
        // Clicking the floating video must hide its Play control.
        assertFalse(home.text("Play").isShown)
    }

    @Test
    fun screensTakeTheirButtons() {
        val server = startApiServer()
        // The menu image's action comes from clickActionData, and Cooking instruction must open
        // it.
        server.setPage("v2/restaurant/5/menu", """{"image":{"title":"Paneer tikka","clickActionData":${link("zomato://photo")}}}""")
        val menuCart = screen("restaurant/menu?res_id=5")
        menuCart.await("Cooking instruction")
        menuCart.tap("Cooking instruction")
        assertEquals("zomato://photo", opened(menuCart))
        server.setPage("v2/stories/1", """{"stories":["one","two"]}""")
        val stories = screen("stories?job=1")
        stories.await("one")
        stories.tap("Close")
        // The last tracked entry must be a Triple whose second item is tap4, and Close must finish
        // the stories screen; the cast throws for any other entry type.
        assertEquals("tap4" to true, (kotlin.reflect.q.c!!.getActionTracker().tracked.last() as Triple<*, *, *>).second to stories.isFinishing)
        // The screens after this point run without the server.
        server.stop()
        val profile = screen("edit_profile")
        profile.tap("Edit")
        assertTrue(profile.findViewById<View>(R.id.edit_profile_container).isShown)
        val menu = screen("menu_see_more")
        menu.tap("Full menu")
        // Full menu must become the activity's title.
        assertEquals("Full menu", menu.title)
        val restaurant = screen("restaurant")
        restaurant.tap("Upload photo")
        restaurant.tap("Cancel (uploading)")
        assertFalse(restaurant.visible("Cancel (uploading)"))
        // C from the right list and A from the left list must both open the same quiz link.
        val trivia = screen("trivia?left=A,B&right=C,D&link=zomato%3A%2F%2Fquiz")
        trivia.tap("C")
        assertEquals("zomato://quiz", opened(trivia))
        trivia.tap("A")
        assertEquals("zomato://quiz", opened(trivia))
        // Without a deeplink, OK must open nothing and empty the fragments; with one, it must open
        // the link and leave the fragments in place.
        for (link in listOf(null, "zomato://more")) {
            val sheet = screen("generic_snippets?primary=true&text=OK" + (link?.let { "&deeplink=$it" } ?: ""))
            sheet.tap("OK")
            assertEquals(link to (link == null), opened(sheet) to sheet.supportFragmentManager.fragments.isEmpty())
        }
    }

    @Test
    fun formPicksMediaFromTheCameraWhichReturnsItsShots() {
        val form = screen("generic_form_v2")
        form.tap("Add photo")
        form.tap("Pick media")
        // Pick media must start an activity for result with request code 850 and hide its own
        // option; nextStartedActivityForResult consumes that start.
        assertEquals(850, shadowOf(form).nextStartedActivityForResult.requestCode)
        assertFalse(form.text("Pick media").isShown)
        val camera = screen("camera")
        camera.tap("Done")
        // Done with no capture finishes with no result intent.
        assertTrue(camera.isFinishing && shadowOf(camera).resultIntent == null)
        val processing = screen("camera?process=true")
        processing.tap("Capture")
        processing.tap("Done")
        awaitMain { processing.isFinishing }
        // After a capture with processing on, the one returned path must lie under a processed
        // folder.
        assertTrue(shadowOf(processing).resultIntent.getStringArrayListExtra(CameraActivity.EXTRA_PATHS)!!.single().contains("/processed/"))
    }
}
