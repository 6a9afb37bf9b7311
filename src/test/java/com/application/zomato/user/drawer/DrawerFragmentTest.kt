package com.application.zomato.user.drawer

import com.application.zomato.awaitMain
import com.application.zomato.startApiServer
import com.application.zomato.idle
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.tabbed.data.BottomContainer
import com.application.zomato.tabbed.data.HeaderData
import com.application.zomato.tabbed.data.HeaderDataWrapper
import com.application.zomato.tabbed.home.HomeActivity
import com.zomato.android.zcommons.genericHeaderFragmentComponents.data.HomeListGenericResponse
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.network.Resource
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.imagetext.type12.ImageTextSnippetType12View
import kotlin.reflect.q
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class DrawerFragmentTest {
    private val activity: HomeActivity = home()

    private fun open(): DrawerFragment {
        shadowOf(activity).clickMenuItem(R.id.open_drawer)
        shadowOf(android.os.Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        return activity.supportFragmentManager.findFragmentById(R.id.home_container) as DrawerFragment
    }

    private fun DrawerFragment.find(id: Int) = requireView().findViewById<View>(id)

    private fun DrawerFragment.setBottom(action: ActionItemData?) {
        viewModel!!.headerDataLiveData.value = HeaderDataWrapper(HeaderData(bottomContainer = BottomContainer("Log out", action)))
    }

    @Test
    fun homeMenuOpensTheDrawerWhichSlidesInFully() {
        val drawer = open()
        assertEquals(0f, drawer.requireView().translationX)
        assertTrue(drawer.isAdded)
    }

    @Test
    fun mapperCasesGiveTitleRefreshingBottomButtonAndBanner() {
        val drawer = open()
        val vm = drawer.viewModel!!
        vm.headerDataLiveData.value = HeaderDataWrapper(HeaderData(title = "Hi Asha"))
        assertEquals("Hi Asha", (drawer.find(R.id.drawer_title) as TextView).text.toString())
        val page = HomeListGenericResponse(bottomButton = ButtonData("Rate us"))
        val refreshing = drawer.find(R.id.drawer_refreshing)
        val button = drawer.find(R.id.drawer_bottom_button) as TextView
        vm.pageLiveData.value = Resource.loading(page)
        assertEquals(View.VISIBLE, refreshing.visibility)
        assertEquals(View.GONE, button.visibility)
        vm.pageLiveData.value = Resource.loading(null)
        assertEquals(View.GONE, refreshing.visibility)
        vm.pageLiveData.value = Resource.success(page)
        assertEquals(View.GONE, refreshing.visibility)
        assertEquals("Rate us", button.text.toString())
        vm.pageLiveData.value = Resource.error("offline", page)
        assertEquals(View.GONE, button.visibility)
        vm.showBannerLiveData.value = true
        assertEquals(View.VISIBLE, drawer.find(R.id.drawer_banner).visibility)
        vm.showBannerLiveData.value = null
        assertEquals(View.GONE, drawer.find(R.id.drawer_banner).visibility)
    }

    @Test
    fun bottomContainerClickTracksItAndRunsItsAction() {
        val drawer = open()
        q.c!!.getActionTracker().tracked.clear()
        drawer.setBottom(deeplink("app://logout"))
        drawer.find(R.id.drawer_bottom_container).performClick()
        idle()
        assertEquals("app://logout", startedUri(activity))
        val tracked = q.c!!.getActionTracker().tracked.single() as BottomContainer
        assertSame(drawer.viewModel!!.headerDataLiveData.value!!.headerData!!.bottomContainer, tracked)
    }

    @Test
    fun apiCallActionKeepsTheLoaderUntilTheCallSucceeds() {
        val server = startApiServer()
        try {
            val drawer = open()
            drawer.setBottom(ActionItemData(actionData = ApiCallActionData("v2/user_address/missing")))
            drawer.find(R.id.drawer_bottom_container).performClick()
            idle()
            assertTrue(drawer.loaderHelper!!.isShowing)
            Thread.sleep(300)
            idle()
            assertTrue(drawer.loaderHelper!!.isShowing)
            drawer.setBottom(ActionItemData(actionData = ApiCallActionData("v2/user_address/get_all")))
            drawer.find(R.id.drawer_bottom_container).performClick()
            awaitMain { !drawer.loaderHelper!!.isShowing }
        } finally {
            server.stop()
        }
    }

    @Test
    fun rowsShowTheirCountBadgeAndSpacingAndRunTheirAction() {
        BasePreferencesManager.putInt("orders_count", 2)
        val drawer = open()
        val rows = listOf(
            ImageTextSnippetDataType12("orders", "Your orders", deeplink("app://orders"), 4, 8, 12, 16),
            ImageTextSnippetDataType12("help", "Help", null, 0, 2, 0, 0)
        )
        drawer.viewModel!!.pageLiveData.value = Resource.success(HomeListGenericResponse(rows))
        val list = drawer.find(R.id.drawer_list) as RecyclerView
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 2000)
        val (orders, help) = (0..1).map { list.getChildAt(it) as ImageTextSnippetType12View }
        assertEquals(View.VISIBLE, orders.badge.visibility)
        assertEquals(View.GONE, help.badge.visibility)
        val layout = list.layoutManager as LinearLayoutManager
        assertEquals(listOf(4, 8, 12, 16), with(layout) { listOf(getLeftDecorationWidth(orders), getTopDecorationHeight(orders), getRightDecorationWidth(orders), getBottomDecorationHeight(orders)) })
        assertEquals(2, layout.getTopDecorationHeight(help))
        help.performClick()
        assertNull(startedUri(activity))
        orders.performClick()
        assertEquals("app://orders", startedUri(activity))
    }
}
