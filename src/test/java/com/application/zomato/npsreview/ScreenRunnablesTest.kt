package com.application.zomato.npsreview

import com.application.zomato.idle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import com.application.zomato.R
import com.grofers.quickdelivery.common.OrderCancelAnimation
import com.grofers.quickdelivery.ui.screens.cart.views.OrderCancelBottomSheetFragment
import com.library.zomato.ordering.dine.paymentStatus.view.DinePaymentStatusFragment
import com.zomato.crystal.data.DeliveryBgData
import com.zomato.crystal.view.CrystalFragmentV2
import com.zomato.dining.zomatoPayV3.statusPage.ZPayDiningStatusActions
import com.zomato.dining.zomatoPayV3.statusPage.ZPayDiningStatusFragment
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.gamification.handcricket.gameplay.HCGamePlayFragment
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import payments.zomato.paymentkit.retryv2.ui.RetryV2BottomSheetFragment

/** The runnables screens post once their views are laid out. */
@RunWith(RobolectricTestRunner::class)
class ScreenRunnablesTest {
    class StatusHost : FragmentActivity(), ZPayDiningStatusActions {
        var animationsStarted = 0
        override fun onStatusAnimationStarted() {
            animationsStarted++
        }

        override fun handleClickAction(clickAction: ActionItemData?, source: String?) = Unit

        override fun getPageHeaderLiveData() = null

        override fun fetchPage(params: Map<String, String>) = Unit
    }

    private fun activity() = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    @Test
    fun orderCancelSheetRunsItsTimerBar() {
        val sheet = OrderCancelBottomSheetFragment()
        sheet.show(activity().supportFragmentManager, "cancel")
        idle()
        val animation = sheet.requireBinding().animatedView.animation as OrderCancelAnimation
        assertEquals(OrderCancelBottomSheetFragment.CANCEL_WINDOW_MS, animation.duration)
    }

    @Test
    fun paymentStatusShowsTheSwitchOrderTourUnderItsTitle() {
        val fragment = host(DinePaymentStatusFragment())
        val popup = fragment.tooltipHelperLazy.value.popupWindow!!
        assertTrue(popup.isShowing)
        val content = popup.contentView as LinearLayout
        assertEquals("Tap here to switch between your orders", (content.getChildAt(0) as TextView).text)
        content.getChildAt(1).performClick()
        assertFalse(popup.isShowing)

        // A message of its own wins; a page gone before its title is laid out shows nothing.
        val own = host(DinePaymentStatusFragment().apply { arguments = bundleOf(DinePaymentStatusFragment.ARG_TOUR_MESSAGE to "Pay here") })
        assertEquals("Pay here", ((own.tooltipHelperLazy.value.popupWindow!!.contentView as LinearLayout).getChildAt(0) as TextView).text)
        val activity = activity()
        val gone = DinePaymentStatusFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, gone).commitNow()
        activity.supportFragmentManager.beginTransaction().remove(gone).commitNow()
        idle()
        assertNull(gone.tooltipHelperLazy.value.popupWindow)
    }

    @Test
    fun deliveryBackgroundSpansTheHeaderLessItsOffset() {
        val fragment = host(CrystalFragmentV2().apply { arguments = bundleOf(CrystalFragmentV2.ARG_HEIGHT_OFFSET to 10) })
        fragment.viewModel!!.deliveryBgData.value = DeliveryBgData()
        idle()
        val bg = fragment.requireView().findViewById<View>(R.id.delivery_bg)
        val headers = fragment.headerView!!.measuredHeight + fragment.subHeaderView!!.measuredHeight
        assertEquals(headers - 10, bg.layoutParams.height)
        assertEquals(10, (bg.layoutParams as FrameLayout.LayoutParams).topMargin)
        assertEquals(View.VISIBLE, bg.visibility)

        // Without an offset nothing is taken off; no data hides the background.
        val plain = host(CrystalFragmentV2())
        plain.viewModel!!.deliveryBgData.value = DeliveryBgData()
        idle()
        assertEquals(headers, plain.requireView().findViewById<View>(R.id.delivery_bg).layoutParams.height)
        plain.viewModel!!.deliveryBgData.value = null
        idle()
        assertEquals(View.GONE, plain.requireView().findViewById<View>(R.id.delivery_bg).visibility)
    }

    @Test
    fun diningStatusFadesInAndTellsItsHost() {
        val activity = Robolectric.buildActivity(StatusHost::class.java).setup().get()
        val fragment = host(ZPayDiningStatusFragment(), activity)
        val container = fragment.requireView().findViewById<View>(R.id.animated_view_container)
        assertEquals(View.VISIBLE, container.visibility)
        assertEquals(1, activity.animationsStarted)
        idle(500)
        assertEquals(1f, container.alpha)
    }

    @Test
    fun gamePlayShowsAfterTheStartDelayUnlessTheScreenHasGone() {
        val fragment = host(HCGamePlayFragment())
        val view = fragment.requireView()
        assertEquals(View.INVISIBLE, view.visibility)
        idle(HCGamePlayFragment.MATCH_START_DELAY_MS)
        assertEquals(View.VISIBLE, view.visibility)

        val gone = host(HCGamePlayFragment())
        val goneView = gone.requireView()
        gone.parentFragmentManager.beginTransaction().remove(gone).commitNow()
        idle(HCGamePlayFragment.MATCH_START_DELAY_MS)
        assertEquals(View.INVISIBLE, goneView.visibility)
    }

    @Test
    fun retrySheetTakesItsShareOfTheScreenHeight() {
        val sheet = RetryV2BottomSheetFragment().apply { arguments = bundleOf(RetryV2BottomSheetFragment.ARG_HEIGHT_RATIO to 0.5) }
        sheet.show(activity().supportFragmentManager, "retry")
        idle()
        assertEquals((AtomicViewUtils.getScreenHeight() * 0.5).toInt(), sheet.requireView().layoutParams.height)
    }
}
