/*
 * Checks where taps lead on back buttons, gallery arrows, sheet views, story content and the
 * drawer header. Each test opens its screen through openLink or home() and clicks a view with
 * performClick. Where the click posts work, it runs the main looper with idle. It then reads the
 * outcome from Robolectric's record of finishing state, started activities, remaining fragments or
 * tracked events.
 */
package com.application.zomato.activities

import android.net.Uri
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.application.zomato.R
import com.application.zomato.idle
import com.application.zomato.openLink
import com.application.zomato.login.ZomatoActivity
import com.application.zomato.user.bookmarks.NitroBookmarksActivity
import com.application.zomato.user.drawer.home
import com.library.zomato.jumbo2.Jumbo
import com.pinelabs.pineperks.screens.activities.MinKYCWebView
import com.zomato.android.zcommons.zStories.ZStoryFragmentType1
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.restaurantkit.newRestaurant.view.ZMenuGallery
import com.zomato.ui.android.utils.CommonLib
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ViewClickRouterTest {

    /**
     * single() fails the test if the host holds zero fragments or several, so the clicked view is
     * always the root of that one fragment.
     */
    private fun FragmentActivity.fragmentView() = supportFragmentManager.fragments.single().requireView()

    @Test
    fun backButtonsLeaveTheirScreens() {
        // Every one of these links must open a screen with a toolbar_back view. The link text is
        // the assertion message, so a failure names the screen that stayed open.
        listOf("about_us", "qr_scanner", "bookmarks", "dine/timeline", "quick_delivery/feed").forEach {
            val screen = openLink<FragmentActivity>("zomato://$it")
            screen.findViewById<View>(R.id.toolbar_back).performClick()
            assertTrue(it, screen.isFinishing)
        }
        val kyc = Robolectric.buildActivity(MinKYCWebView::class.java).setup().get()
        // This screen is built directly rather than from a link. The first child of its content
        // view is the view whose click must finish it.
        kyc.window.decorView.findViewById<View>(android.R.id.content).let { (it as android.view.ViewGroup).getChildAt(0) }.performClick()
        assertTrue(kyc.isFinishing)
    }

    @Test
    fun menuGalleryStepsBackAPage() {
        val gallery = openLink<ZMenuGallery>("zomato://menu_gallery?images=a,b,c")
        // From page 2, one click on the pager's first sibling goes to page 1. At page 0 the same
        // click leaves it at 0, so stepping back stops at the first page.
        gallery.viewPager.currentItem = 2
        val previous = (gallery.viewPager.parent as android.view.ViewGroup).getChildAt(0)
        previous.performClick()
        assertEquals(1, gallery.viewPager.currentItem)
        gallery.viewPager.currentItem = 0
        previous.performClick()
        assertEquals(0, gallery.viewPager.currentItem)
    }

    @Test
    fun bookmarksOfTheLocationSheetNeedASignedInUser() {
        // With a null token, the click must start the first class in the pair and carry source
        // ConsumerLocationBookmark. With a token, it must start the bookmarks activity. In both
        // cases no fragment is left in the host afterwards.
        for ((token, next) in listOf(null to ZomatoActivity::class.java, "t0k" to NitroBookmarksActivity::class.java)) {
            BasePreferencesManager.putString(CommonLib.ACCESS_TOKEN, token)
            val host = openLink<FragmentActivity>("zomato://consumer_location")
            host.fragmentView().performClick()
            idle()
            val started = shadowOf(host).nextStartedActivity
            assertEquals(next.name, started.component!!.className)
            if (token == null) assertEquals("ConsumerLocationBookmark", started.getStringExtra("source"))
            assertTrue(host.supportFragmentManager.fragments.isEmpty())
        }
    }

    @Test
    fun notificationPromptNotNowIsTrackedAndCloses() {
        val host = openLink<FragmentActivity>("zomato://notification_permission")
        host.fragmentView().performClick()
        idle()
        // Only the latest Jumbo event is checked, and its payload must hold "granted":false after
        // the not-now tap.
        assertTrue(Jumbo.events.last().payload.contains("\"granted\":false"))
        assertTrue(host.supportFragmentManager.fragments.isEmpty())
    }

    @Test
    fun storyTapPausesAndCtaOpensItsLink() {
        val story = openLink<FragmentActivity>("zomato://story/type1?duration_ms=5000")
        val fragment = story.supportFragmentManager.fragments.single() as ZStoryFragmentType1
        // A tap on the type1 story must pause it. A tap on the type6 story must start an activity
        // whose data is its cta_deeplink parameter.
        story.fragmentView().performClick()
        assertTrue(fragment.isUserPaused)
        val cta = openLink<FragmentActivity>("zomato://story/type6?cta_deeplink=zomato://cart")
        cta.fragmentView().performClick()
        assertEquals(Uri.parse("zomato://cart"), shadowOf(cta).nextStartedActivity.data)
    }

    @Test
    fun drawerProfileHeaderAsksASignedOutUserToSignIn() {
        // Removing the token first makes the user signed out, whatever an earlier test stored.
        BasePreferencesManager.remove(CommonLib.ACCESS_TOKEN)
        val home = home()
        // The drawer header exists only after the open_drawer menu item is clicked and the looper
        // has run.
        shadowOf(home).clickMenuItem(R.id.open_drawer)
        idle()
        home.findViewById<View>(R.id.drawer_profile_header).performClick()
        assertEquals(ZomatoActivity::class.java.name, shadowOf(home).nextStartedActivity.component!!.className)
    }
}
