/*
 * Checks work that screens run after they appear: the timer bar animation of an order cancel
 * sheet, a retry sheet sized as a share of screen height, a tooltip tour on the payment status
 * page, and a game screen shown after a start delay. Fragments are opened by link through
 * openFragment, and idle runs posted work or moves time forward. The payment and game cases also
 * check that nothing shows once the screen is finishing or the fragment has been removed.
 */
package com.application.zomato.npsreview

import android.net.Uri
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.application.zomato.idle
import com.application.zomato.openFragment
import com.application.zomato.routers.DeepLinkRouter
import com.application.zomato.routers.FragmentHostActivity
import com.grofers.quickdelivery.common.OrderCancelAnimation
import com.grofers.quickdelivery.ui.screens.cart.views.OrderCancelBottomSheetFragment
import com.library.zomato.ordering.dine.paymentStatus.view.DinePaymentStatusFragment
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
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ScreenRunnablesTest {
    /**
     * The tour text is the first child of the popup's content layout; the second child closes the
     * tour.
     */
    private fun tourText(fragment: DinePaymentStatusFragment) =
        ((fragment.tooltipHelperLazy.value.popupWindow!!.contentView as LinearLayout).getChildAt(0) as TextView).text

    @Test
    fun orderCancelSheetRunsItsTimerBarAndRetrySheetTakesItsShareOfTheScreen() {
        val cancel = openFragment<OrderCancelBottomSheetFragment>("zomato://order/cancel")
        idle()
        // The timer bar's animation must run for exactly the cancel window.
        assertEquals(OrderCancelBottomSheetFragment.CANCEL_WINDOW_MS, (cancel.requireBinding().animatedView.animation as OrderCancelAnimation).duration)
        val retry = openFragment<DialogFragment>("zomato://payments/retry?height_ratio=0.5")
        idle()
        // The height is the screen height times height_ratio, truncated by toInt; with a screen
        // 2001 pixels tall, 0.5 gives 1000.
        assertEquals((AtomicViewUtils.getScreenHeight() * 0.5).toInt(), retry.requireView().layoutParams.height)
    }

    @Test
    fun paymentStatusShowsTheSwitchOrderTourUnderItsTitle() {
        val fragment = openFragment<DinePaymentStatusFragment>("zomato://dine/payment_status")
        val popup = fragment.tooltipHelperLazy.value.popupWindow!!
        assertTrue(popup.isShowing)
        // Without a message in the link, the default tour text is shown.
        assertEquals("Tap here to switch between your orders", tourText(fragment))
        (popup.contentView as LinearLayout).getChildAt(1).performClick()
        assertFalse(popup.isShowing)

        // A message of its own wins; a page whose screen closes before its title is laid out shows nothing.
        assertEquals("Pay here", tourText(openFragment("zomato://dine/payment_status?tour_message=Pay here")))
        // The intent comes from the route registered for this path. The activity is built step by
        // step so that finish runs before visible(), and the popup is never created.
        val link = Uri.parse("zomato://dine/payment_status")
        val closing = Robolectric.buildActivity(FragmentHostActivity::class.java, DeepLinkRouter.routes["dine/payment_status"]!!(RuntimeEnvironment.getApplication(), link)).create().start().resume()
        closing.get().finish()
        closing.visible()
        idle()
        assertNull((closing.get().supportFragmentManager.fragments.single() as DinePaymentStatusFragment).tooltipHelperLazy.value.popupWindow)
    }

    @Test
    fun gamePlayShowsAfterTheStartDelayUnlessTheScreenHasGone() {
        val fragment = openFragment<HCGamePlayFragment>("zomato://game/hand_cricket?text=Bat")
        val view = fragment.requireView()
        // The view stays invisible until MATCH_START_DELAY_MS has passed.
        assertEquals(View.INVISIBLE, view.visibility)
        idle(HCGamePlayFragment.MATCH_START_DELAY_MS)
        assertEquals(View.VISIBLE, view.visibility)

        val gone = openFragment<HCGamePlayFragment>("zomato://game/hand_cricket?text=Bat")
        val goneView = gone.requireView()
        // commitNow removes the fragment before the delay ends, and the kept view stays invisible,
        // so the delayed show does nothing for a removed fragment.
        gone.parentFragmentManager.beginTransaction().remove(gone).commitNow()
        idle(HCGamePlayFragment.MATCH_START_DELAY_MS)
        assertEquals(View.INVISIBLE, goneView.visibility)
    }
}
