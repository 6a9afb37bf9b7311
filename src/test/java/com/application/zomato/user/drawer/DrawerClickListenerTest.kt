package com.application.zomato.user.drawer

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import com.application.zomato.R
import com.application.zomato.awaitMain
import com.application.zomato.idle
import com.application.zomato.openFragment
import com.application.zomato.startApiServer
import com.library.zomato.ordering.dine.paymentStatus.view.DinePaymentStatusFragment
import com.library.zomato.ordering.menucart.models.CallServerStates
import com.library.zomato.ordering.menucart.views.BaseMenuCustomizationFragment
import com.library.zomato.ordering.menucart.views.ServerFab
import com.library.zomato.ordering.views.genericbottomsheet.GenericBottomSheetV2
import com.zomato.chatsdk.views.FeedbackRateView
import com.zomato.library.locations.rowsOf
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.lib.organisms.snippets.imagetext.type28.ImageTextSnippetDataType28
import com.zomato.ui.lib.organisms.snippets.imagetext.type28.ImageTextType28View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type37.V2ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type37.V2ImageTextSnippetType37View
import kotlin.reflect.q
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DrawerClickListenerTest {
    private val tracked get() = q.c!!.getActionTracker().tracked

    private fun opened(fragment: Fragment) = shadowOf(fragment.requireActivity()).nextStartedActivity?.dataString

    @Test
    fun customisationInfoOpensOnlyABottomSheetAction() {
        val page = openFragment<BaseMenuCustomizationFragment>("zomato://menu/customization?title=Pizza&info=Extra cheese")
        (page.requireView() as android.view.ViewGroup).getChildAt(0).performClick()
        idle()
        assertEquals("Extra cheese", (page.childFragmentManager.findFragmentByTag("GenericBottomSheetV2") as GenericBottomSheetV2).data.title)
        val plain = openFragment<BaseMenuCustomizationFragment>("zomato://menu/customization?title=Soup&deeplink=zomato://cart")
        (plain.requireView() as android.view.ViewGroup).getChildAt(0).performClick()
        idle()
        assertTrue(plain.childFragmentManager.fragments.isEmpty())
    }

    @Test
    fun serverFabCallsTheServerAndFollowsTheCall() {
        val server = startApiServer()
        try {
            server.setPage("v2/dine/call_server", "{}")
            val page = openFragment<DinePaymentStatusFragment>("zomato://dine/payment_status?call_server=v2/dine/call_server")
            val fab = (page.requireView() as ViewGroup).let { it.getChildAt(it.childCount - 1) as ServerFab }
            fab.performClick()
            assertEquals(CallServerStates.ACTIVE.value, fab.state)
            assertFalse(fab.isEnabled)
            awaitMain { fab.state == CallServerStates.COMPLETED.value }
        } finally {
            server.stop()
        }
    }

    @Test
    fun actionSheetButtonRunsItsActionAndClosesTheSheet() {
        val sheet = openFragment<DialogFragment>("zomato://chat/actions?text=Reply&deeplink=zomato://cart")
        idle()
        withText(sheet.dialog!!.window!!.decorView, "Reply").performClick()
        assertEquals("zomato://cart", opened(sheet))
        idle()
        assertFalse(sheet.isAdded)
    }

    @Test
    fun feedbackRatingsTakeOnePick() {
        val images = (1..3).joinToString("&") { "rating_on=https://img.example/on$it.png&rating_off=https://img.example/off$it.png" }
        val page = openFragment<Fragment>("zomato://chat/feedback?icon=e821&$images")
        val row = (page.requireView() as ViewGroup).getChildAt(1) as FeedbackRateView
        row.getChildAt(1).performClick()
        assertEquals(listOf(false, true, false), row.ratingItems!!.map { it.selected })
        assertEquals(listOf("https://img.example/off1.png", "https://img.example/on2.png", "https://img.example/off3.png"), (0..2).map { row.getChildAt(it).tag })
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
        val activity = home()
        shadowOf(activity).clickMenuItem(R.id.open_drawer)
        idle(1000)
        val drawer = activity.supportFragmentManager.findFragmentById(R.id.home_container) as DrawerFragment
        val button = ButtonData("Add", deeplink("zomato://gold"))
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
