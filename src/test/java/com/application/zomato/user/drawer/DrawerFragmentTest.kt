/*
 * Exercises the side-menu drawer fragment and several other fragments against the stubbed API
 * server from ApiTest. To open the drawer, a test serves a page under v2/side_menu, clicks the
 * home activity's open_drawer menu item and waits until the view model's page is no longer
 * loading. Tests then find views by id, tap them, and check the link returned by opened or the
 * action tracker's list. The other fragments are opened from zomato deep links whose query
 * parameters supply their text, images and actions. The top-level helper home is also used by the
 * thank-you row tests.
 */
package com.application.zomato.user.drawer

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.ApiTest
import com.application.zomato.R
import com.application.zomato.awaitMain
import com.application.zomato.idle
import com.application.zomato.openFragment
import com.application.zomato.opened
import com.application.zomato.tabbed.home.HomeActivity
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.ordering.dine.paymentStatus.view.DinePaymentStatusFragment
import com.library.zomato.ordering.menucart.models.CallServerStates
import com.library.zomato.ordering.menucart.views.BaseMenuCustomizationFragment
import com.library.zomato.ordering.menucart.views.ServerFab
import com.library.zomato.ordering.views.genericbottomsheet.GenericBottomSheetV2
import com.zomato.chatsdk.views.FeedbackRateView
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.network.Resource
import com.zomato.dining.maps.view.DiningMapsFragment
import com.zomato.library.locations.rowsOf
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetType12View
import com.zomato.ui.lib.organisms.snippets.imagetext.type28.ImageTextSnippetDataType28
import com.zomato.ui.lib.organisms.snippets.imagetext.type28.ImageTextType28View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type37.V2ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type37.V2ImageTextSnippetType37View
import kotlin.reflect.q
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Builds and fully sets up a new HomeActivity on each call, so callers never share an activity.
 */
fun home(): HomeActivity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()

/**
 * commitNow adds the fragment synchronously, so its view exists by the time show returns the same
 * instance.
 */
fun <T : Fragment> HomeActivity.show(fragment: T): T {
    supportFragmentManager.beginTransaction().add(R.id.home_container, fragment).commitNow()
    return fragment
}

/**
 * Builds a click action of type deeplink whose action data is the given url.
 */
fun deeplink(url: String) = ActionItemData("deeplink", url)

/**
 * Fails with a NullPointerException when no TextView under root shows exactly this text.
 */
fun withText(root: View, text: String): View = findText(root, text)!!

/**
 * A depth-first search in child order that returns the first TextView whose whole text equals
 * text; leaves that are not TextViews and groups with no match give null. For example, a button
 * labelled Reply inside a nested layout is found for Reply, but not for Rep.
 */
private fun findText(view: View, text: String): View? =
    if (view is TextView && view.text.toString() == text) view
    else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { findText(group.getChildAt(it), text) } }

@RunWith(RobolectricTestRunner::class)
class DrawerFragmentTest : ApiTest() {
    /**
     * One controller for each test instance; tests pause, stop and start it to make the drawer
     * reload its page.
     */
    private val controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
    private val activity get() = controller.get()

    /**
     * The page must be served before the menu click, since opening the drawer is what requests
     * v2/side_menu.
     */
    private fun open(page: String): DrawerFragment {
        server.setPage("v2/side_menu", page)
        shadowOf(activity).clickMenuItem(R.id.open_drawer)
        idle(1000)
        val drawer = activity.supportFragmentManager.findFragmentById(R.id.home_container) as DrawerFragment
        // Waits only until the status leaves LOADING, whether it ends in success or error, so the
        // failure cases can be checked too.
        awaitMain { drawer.viewModel!!.pageLiveData.value?.status != Resource.Status.LOADING }
        return drawer
    }

    private fun DrawerFragment.find(id: Int) = requireView().findViewById<View>(id)

    /**
     * Builds a page whose header holds only a Log out bottom container with the given clickAction
     * JSON.
     */
    private fun bottom(action: String) = """{"headerData":{"bottomContainer":{"text":"Log out","clickAction":$action}}}"""

    @Test
    fun pageReloadsOverItsContentWhenShownAgainAndAFailureHidesTheButton() {
        val drawer = open("""{"headerData":{"topContainer":{"image":{"url":"https://img.example/banner.png"}}},"bottomButton":{"text":"Rate us"}}""")
        val refreshing = drawer.find(R.id.drawer_refreshing)
        assertEquals(View.VISIBLE, drawer.find(R.id.drawer_banner).visibility)
        // Stopping the activity and the server, then starting the activity again, makes the drawer
        // reload against a server that now fails.
        controller.pause().stop()
        server.stop()
        controller.start()
        // The refreshing indicator shows over the existing content right after the restart, before
        // the failed load hides it and the bottom button.
        assertEquals(View.VISIBLE, refreshing.visibility)
        awaitMain { refreshing.visibility == View.GONE }
        assertEquals(View.GONE, drawer.find(R.id.drawer_bottom_button).visibility)
    }

    @Test
    fun homeMenuSlidesTheDrawerInShowingTheStandInsPageWhoseBottomContainerClickIsTrackedAndRunsItsAction() {
        val drawer = open("""{"headerData":{"title":"Hi Asha","bottomContainer":{"text":"Log out","clickAction":{"actionType":"deeplink","actionData":"app://logout"}}},"bottomButton":{"text":"Rate us"}}""")
        assertEquals(0f, drawer.requireView().translationX)
        assertEquals("Hi Asha", (drawer.find(R.id.drawer_title) as TextView).text.toString())
        assertEquals("Rate us", (drawer.find(R.id.drawer_bottom_button) as TextView).text.toString())
        assertEquals(View.GONE, drawer.find(R.id.drawer_banner).visibility)
        // Cleared so that the single tracked entry is the bottom container click and nothing
        // logged while the drawer opened.
        tracked.clear()
        drawer.find(R.id.drawer_bottom_container).performClick()
        idle()
        assertEquals("app://logout", opened(activity))
        // assertSame checks that the tracked object is the very bottomContainer instance held by
        // the header live data, not an equal copy.
        assertSame(drawer.viewModel!!.headerDataLiveData.value!!.headerData!!.bottomContainer, tracked.single())
    }

    @Test
    fun apiCallActionKeepsTheLoaderUntilTheCallSucceeds() {
        val drawer = open(bottom("""{"actionType":"api_call","actionData":{"url":"http://"}}"""))
        drawer.find(R.id.drawer_bottom_container).performClick()
        idle()
        assertTrue(drawer.loaderHelper!!.isShowing)
        // After a real page is served and the drawer reloads, the loader still shows even though
        // the page load succeeded; only the next successful api_call hides it.
        server.setPage("v2/side_menu", bottom("""{"actionType":"api_call","actionData":{"url":"v2/side_menu"}}"""))
        controller.pause().stop().start()
        awaitMain { drawer.viewModel!!.pageLiveData.value?.status == Resource.Status.SUCCESS }
        assertTrue(drawer.loaderHelper!!.isShowing)
        drawer.find(R.id.drawer_bottom_container).performClick()
        awaitMain { !drawer.loaderHelper!!.isShowing }
    }

    @Test
    fun rowsShowTheirCountBadgeAndSpacingAndRunTheirAction() {
        // A stored orders count of 2 gives the orders row a visible badge, while the help row,
        // with no count, has none.
        BasePreferencesManager.putInt("orders_count", 2)
        val drawer = open(
            """{"items":[{"id":"orders","title":"Your orders","clickAction":{"actionType":"deeplink","actionData":"app://orders"},
            "leftSpacing":4,"topSpacing":8,"rightSpacing":12,"bottomSpacing":16},{"id":"help","title":"Help","topSpacing":2}]}""",
        )
        val list = drawer.find(R.id.drawer_list) as RecyclerView
        val (orders, help) = rowsOf(list).map { it as ImageTextSnippetType12View }
        assertEquals(View.VISIBLE, orders.badge.visibility)
        assertEquals(View.GONE, help.badge.visibility)
        val layout = list.layoutManager as LinearLayoutManager
        // Each spacing value from the JSON becomes the item decoration on the matching side, so 4,
        // 8, 12 and 16 come back in left, top, right, bottom order.
        assertEquals(listOf(4, 8, 12, 16), with(layout) { listOf(getLeftDecorationWidth(orders), getTopDecorationHeight(orders), getRightDecorationWidth(orders), getBottomDecorationHeight(orders)) })
        help.performClick()
        // The help row has no clickAction, so tapping it opens nothing.
        assertNull(opened(activity))
        orders.performClick()
        assertEquals("app://orders", opened(activity))
    }

    /**
     * The stubbed server's base URL, so that the banner and map animations are fetched from it.
     */
    private val base get() = server.baseUrl

    @Test
    fun bannerAnimationFailureShowsTheFallbackImageAndSendsAnEvent() {
        // The animation url is never served, so loading fails and the drawer falls back to the
        // static image.
        val drawer = open("""{"headerData":{"topContainer":{"image":{"animationData":{"url":"${base}banner.json","fallbackImage":{"url":"https://img.example/banner.png"}}}}}}""")
        // The image view's tag is set once the fallback is bound, so waiting on the tag avoids
        // racing the failed load.
        awaitMain { drawer.bannerImageView!!.tag != null }
        assertEquals(View.GONE, drawer.bannerLottieView!!.visibility)
        assertEquals("https://img.example/banner.png", drawer.bannerImageView!!.tag)
        val event = Jumbo.sent.last()
        assertEquals("SideMenuBannerLottieFailure", event.eventName)
    }

    @Test
    fun mapPlaceLoadsItsSmartViewAnimationAheadKeptByItsUrl() {
        // A minimal animation with frames 0 to 30 at 30 frames per second, so its duration is 1000
        // ms, checked below to within 1.
        server.setPage("ok.json", """{"v":"5.5.2","fr":30,"ip":0,"op":30,"w":120,"h":60,"layers":[]}""")
        val map = openFragment<DiningMapsFragment>("zomato://dining/maps?${DiningMapsFragment.SMART_VIEW_ANIMATION}=${base}ok.json")
        val helper = map.smartViewHelper
        awaitMain { helper.lottieCache.isNotEmpty() }
        // The cache is keyed by the full animation url.
        assertEquals(1000f, helper.lottieCache["${base}ok.json"]!!.duration, 1f)
    }

    /**
     * A getter over the action tracker's list; the drawer row test clears it before tapping.
     */
    private val tracked get() = q.c!!.getActionTracker().tracked

    /**
     * Resolves the fragment's activity and reuses the top-level opened helper for it.
     */
    private fun opened(fragment: Fragment) = opened(fragment.requireActivity())

    @Test
    fun customisationInfoOpensOnlyABottomSheetAction() {
        // With an info parameter, tapping the first child opens a GenericBottomSheetV2 whose title
        // is that info.
        val page = openFragment<BaseMenuCustomizationFragment>("zomato://menu/customization?title=Pizza&info=Extra cheese")
        (page.requireView() as android.view.ViewGroup).getChildAt(0).performClick()
        idle()
        assertEquals("Extra cheese", (page.childFragmentManager.findFragmentByTag("GenericBottomSheetV2") as GenericBottomSheetV2).data.title)
        // With only a deeplink and no info, the same tap adds no child fragment, so this tap opens
        // nothing but the bottom-sheet action.
        val plain = openFragment<BaseMenuCustomizationFragment>("zomato://menu/customization?title=Soup&deeplink=zomato://cart")
        (plain.requireView() as android.view.ViewGroup).getChildAt(0).performClick()
        idle()
        assertTrue(plain.childFragmentManager.fragments.isEmpty())
    }

    @Test
    fun serverFabCallsTheServerAndFollowsTheCall() {
        server.setPage("v2/dine/call_server", "{}")
        val page = openFragment<DinePaymentStatusFragment>("zomato://dine/payment_status?call_server=v2/dine/call_server")
        // The server FAB is the last child of the page's root.
        val fab = (page.requireView() as ViewGroup).let { it.getChildAt(it.childCount - 1) as ServerFab }
        fab.performClick()
        // Right after the tap the FAB is active and disabled, which blocks repeat calls until the
        // call completes.
        assertEquals(CallServerStates.ACTIVE.value, fab.state)
        assertFalse(fab.isEnabled)
        awaitMain { fab.state == CallServerStates.COMPLETED.value }
    }

    @Test
    fun actionSheetButtonRunsItsActionAndClosesTheSheet() {
        val sheet = openFragment<DialogFragment>("zomato://chat/actions?text=Reply&deeplink=zomato://cart")
        idle()
        // The button is searched for inside the dialog window's decor view, since a dialog's views
        // are not under the activity's root.
        withText(sheet.dialog!!.window!!.decorView, "Reply").performClick()
        assertEquals("zomato://cart", opened(sheet))
        idle()
        assertFalse(sheet.isAdded)
    }

    @Test
    fun feedbackRatingsTakeOnePick() {
        // Three pairs of on and off images, for ratings 1 to 3, joined into repeated query
        // parameters.
        val images = (1..3).joinToString("&") { "rating_on=https://img.example/on$it.png&rating_off=https://img.example/off$it.png" }
        val page = openFragment<Fragment>("zomato://chat/feedback?icon=e821&$images")
        val row = (page.requireView() as ViewGroup).getChildAt(1) as FeedbackRateView
        // Tapping the second item selects only that item; it shows its on image while the others
        // show their off images.
        row.getChildAt(1).performClick()
        assertEquals(listOf(false, true, false), row.ratingItems!!.map { it.selected })
        assertEquals(listOf("https://img.example/off1.png", "https://img.example/on2.png", "https://img.example/off3.png"), (0..2).map { row.getChildAt(it).tag })
        // After one pick, rating is disabled, so the later tap on the third item leaves it
        // unselected.
        assertFalse(row.isRatingEnabled)
        row.getChildAt(2).performClick()
        assertFalse(row.ratingItems!![2].selected)
    }

    @Test
    fun mapImageAndGameButtonRunTheirActions() {
        val map = openFragment<Fragment>("zomato://dining/maps?image=https://img.example/cafe.png&deeplink=zomato://cart")
        (map.requireView() as ViewGroup).getChildAt(0).performClick()
        assertEquals("zomato://cart", opened(map))
        val game = openFragment<Fragment>("zomato://game/hand_cricket?text=Bat&deeplink=zomato://gold")
        withText(game.requireView(), "Bat").performClick()
        assertEquals("zomato://gold", opened(game))
    }

    @Test
    fun drawerRowsOfType28And37TakeTheirActionsAndTheButtonIsTracked() {
        val drawer = open("{}")
        val button = ButtonData("Add", deeplink("zomato://gold"))
        // Setting the adapter data directly skips the API, so each row type can be checked with
        // chosen data; the last type-37 row has no button.
        drawer.adapter!!.setData(listOf(ImageTextSnippetDataType28("Biryani", deeplink("zomato://cart")), V2ImageTextSnippetDataType37("Pasta", button), V2ImageTextSnippetDataType37("Soup")))
        val rows = rowsOf(drawer.requireView().findViewById(R.id.drawer_list))
        tracked.clear()
        (rows[0] as ImageTextType28View).performClick()
        assertEquals("zomato://cart", opened(drawer))
        (rows[1] as V2ImageTextSnippetType37View).rightButton.performClick()
        assertEquals("zomato://gold", opened(drawer))
        assertEquals(View.GONE, (rows[2] as V2ImageTextSnippetType37View).rightButton.visibility)
        (rows[2] as V2ImageTextSnippetType37View).rightButton.performClick()
        assertEquals(listOf<Any?>(button), tracked)
    }
}
