package com.application.zomato.user.drawer

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.awaitMain
import com.application.zomato.idle
import com.application.zomato.opened
import com.application.zomato.startApiServer
import com.application.zomato.tabbed.home.HomeActivity
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.network.Resource
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetType12View
import kotlin.reflect.q
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DrawerFragmentTest {
    private val server = startApiServer()
    private val controller = Robolectric.buildActivity(HomeActivity::class.java).setup()
    private val activity get() = controller.get()

    @After
    fun stop() = server.stop()

    private fun open(page: String): DrawerFragment {
        server.setPage("v2/side_menu", page)
        shadowOf(activity).clickMenuItem(R.id.open_drawer)
        idle(1000)
        val drawer = activity.supportFragmentManager.findFragmentById(R.id.home_container) as DrawerFragment
        awaitMain { drawer.viewModel!!.pageLiveData.value?.status != Resource.Status.LOADING }
        return drawer
    }

    private fun DrawerFragment.find(id: Int) = requireView().findViewById<View>(id)

    private fun bottom(action: String) = """{"headerData":{"bottomContainer":{"text":"Log out","clickAction":$action}}}"""

    @Test
    fun homeMenuSlidesTheDrawerInShowingTheStandInsPage() {
        val drawer = open("""{"headerData":{"title":"Hi Asha"},"bottomButton":{"text":"Rate us"}}""")
        assertEquals(0f, drawer.requireView().translationX)
        assertEquals("Hi Asha", (drawer.find(R.id.drawer_title) as TextView).text.toString())
        assertEquals("Rate us", (drawer.find(R.id.drawer_bottom_button) as TextView).text.toString())
        assertEquals(View.GONE, drawer.find(R.id.drawer_banner).visibility)
    }

    @Test
    fun pageReloadsOverItsContentWhenShownAgainAndAFailureHidesTheButton() {
        val drawer = open("""{"headerData":{"topContainer":{"image":{"url":"https://img.example/banner.png"}}},"bottomButton":{"text":"Rate us"}}""")
        val refreshing = drawer.find(R.id.drawer_refreshing)
        assertEquals(View.VISIBLE, drawer.find(R.id.drawer_banner).visibility)
        controller.pause().stop()
        server.stop()
        controller.start()
        assertEquals(View.VISIBLE, refreshing.visibility)
        awaitMain { refreshing.visibility == View.GONE }
        assertEquals(View.GONE, drawer.find(R.id.drawer_bottom_button).visibility)
    }

    @Test
    fun bottomContainerClickTracksItAndRunsItsAction() {
        val drawer = open(bottom("""{"actionType":"deeplink","actionData":"app://logout"}"""))
        q.c!!.getActionTracker().tracked.clear()
        drawer.find(R.id.drawer_bottom_container).performClick()
        idle()
        assertEquals("app://logout", opened(activity))
        val tracked = q.c!!.getActionTracker().tracked.single()
        assertSame(drawer.viewModel!!.headerDataLiveData.value!!.headerData!!.bottomContainer, tracked)
    }

    @Test
    fun apiCallActionKeepsTheLoaderUntilTheCallSucceeds() {
        val drawer = open(bottom("""{"actionType":"api_call","actionData":{"url":"http://"}}"""))
        drawer.find(R.id.drawer_bottom_container).performClick()
        idle()
        assertTrue(drawer.loaderHelper!!.isShowing)
        server.setPage("v2/side_menu", bottom("""{"actionType":"api_call","actionData":{"url":"v2/side_menu"}}"""))
        controller.pause().stop().start()
        awaitMain { drawer.viewModel!!.pageLiveData.value?.status == Resource.Status.SUCCESS }
        assertTrue(drawer.loaderHelper!!.isShowing)
        drawer.find(R.id.drawer_bottom_container).performClick()
        awaitMain { !drawer.loaderHelper!!.isShowing }
    }

    @Test
    fun rowsShowTheirCountBadgeAndSpacingAndRunTheirAction() {
        BasePreferencesManager.putInt("orders_count", 2)
        val drawer = open(
            """{"items":[{"id":"orders","title":"Your orders","clickAction":{"actionType":"deeplink","actionData":"app://orders"},
            "leftSpacing":4,"topSpacing":8,"rightSpacing":12,"bottomSpacing":16},{"id":"help","title":"Help","topSpacing":2}]}""",
        )
        val list = drawer.find(R.id.drawer_list) as RecyclerView
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 2000)
        val (orders, help) = (0..1).map { list.getChildAt(it) as ImageTextSnippetType12View }
        assertEquals(View.VISIBLE, orders.badge.visibility)
        assertEquals(View.GONE, help.badge.visibility)
        val layout = list.layoutManager as LinearLayoutManager
        assertEquals(listOf(4, 8, 12, 16), with(layout) { listOf(getLeftDecorationWidth(orders), getTopDecorationHeight(orders), getRightDecorationWidth(orders), getBottomDecorationHeight(orders)) })
        help.performClick()
        assertNull(opened(activity))
        orders.performClick()
        assertEquals("app://orders", opened(activity))
    }
}
