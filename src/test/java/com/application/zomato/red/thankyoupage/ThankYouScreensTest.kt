package com.application.zomato.red.thankyoupage

import com.application.zomato.idle
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.HapticFeedbackConstants
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.application.zomato.gold.GoldFullPageInitModel
import com.application.zomato.tabbed.home.HomeActivity
import com.library.zomato.ordering.gold.GoldFullPageFragment
import com.zomato.chatsdk.activities.fragments.MessageFeedbackFragment
import com.zomato.dining.maps.view.DiningMapsFragment
import com.zomato.dining.trBookingFlowV2.BottomContainerData
import com.zomato.dining.trBookingFlowV2.view.TrBookingFragment
import com.zomato.dining.zomatoPayV3.statusPage.ZPayDiningStatusActions
import com.zomato.dining.zomatoPayV3.statusPage.ZPayDiningStatusFragment
import com.zomato.reviewsFeed.ReviewActivity
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.walletkit.giftCard.balancePage.view.GiftCardBalanceActivity
import kotlin.reflect.q
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import com.zomato.dining.zomatoPayV3.statusPage.data.BottomContainerData as StatusBottomContainerData

/** Screens whose controls take their action through ThankYouClickListener, clicked as the user would. */
@RunWith(RobolectricTestRunner::class)
class ThankYouScreensTest {
    private val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
    private val action = ActionItemData("deeplink", "app://dining/table")
    private val tracked get() = q.c!!.getTracker().tracked

    /** A screen that takes the status page's actions itself. */
    class StatusHost : FragmentActivity(), ZPayDiningStatusActions {
        val handled = mutableListOf<ActionItemData?>()

        override fun handleClickAction(clickAction: ActionItemData?, source: String?) {
            handled += clickAction
        }

        override fun onStatusAnimationStarted() = Unit

        override fun getPageHeaderLiveData() = null

        override fun fetchPage(params: Map<String, String>) = Unit
    }

    private fun click(fragment: Fragment, host: FragmentActivity = home): View {
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val root = fragment.requireView()
        (if (root.hasOnClickListeners()) root else (root as ViewGroup).getChildAt(root.childCount - 1)).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return fragment.requireView()
    }

    private fun opened(activity: Activity = home) = shadowOf(activity).nextStartedActivity?.data?.toString()

    @Test
    fun goldButtonFeedbackIconAndMapImageOpenTheirActions() {
        click(GoldFullPageFragment.newInstance(GoldFullPageInitModel(ButtonData("Join Gold", action))))
        assertEquals("app://dining/table", opened())
        click(MessageFeedbackFragment.newInstance(IconData("e821", clickAction = action)))
        assertEquals("app://dining/table", opened())
        click(DiningMapsFragment.newInstance(ImageData("https://img/map.png", clickAction = action)))
        assertEquals("app://dining/table", opened())
    }

    @Test
    fun bookingButtonGivesFeedbackOpensItsActionThenIsTracked() {
        val button = ButtonData("Book a table", action)
        val view = click(TrBookingFragment.newInstance(BottomContainerData(button)))
        assertEquals(HapticFeedbackConstants.VIRTUAL_KEY, shadowOf(view).lastHapticFeedbackPerformed())
        assertEquals("app://dining/table", opened())
        assertSame(button, tracked.last())
    }

    @Test
    fun statusImageIsTrackedAndHandledByItsHostWhenTheHostTakesActions() {
        val image = ImageData("https://img/paid.png", clickAction = action)
        val host = Robolectric.buildActivity(StatusHost::class.java).setup().get()
        click(ZPayDiningStatusFragment.newInstance(StatusBottomContainerData(image)), host)
        assertEquals(listOf(action), host.handled)
        assertSame(image, tracked.last())
        val other = ImageData("https://img/paid2.png", clickAction = action)
        click(ZPayDiningStatusFragment.newInstance(StatusBottomContainerData(other)))
        assertSame(other, tracked.last())
        assertNull(opened())
    }

    @Test
    fun reviewAndGiftCardButtonsOpenTheirActionsThroughTheApp() {
        val button = ButtonData("Write a review", action)
        val app = RuntimeEnvironment.getApplication()
        val review = Robolectric.buildActivity(ReviewActivity::class.java,
            Intent(app, ReviewActivity::class.java).putExtra(ReviewActivity.EXTRA_BUTTON, button)).setup().get()
        review.findViewById<ViewGroup>(android.R.id.content).getChildAt(0).performClick()
        assertSame(button, tracked.last())
        assertEquals("app://dining/table", opened(review))
        val giftCard = Robolectric.buildActivity(GiftCardBalanceActivity::class.java,
            Intent(app, GiftCardBalanceActivity::class.java).putExtra(GiftCardBalanceActivity.EXTRA_BUTTON, button)).setup().get()
        giftCard.findViewById<ViewGroup>(android.R.id.content).getChildAt(0).performClick()
        assertEquals("app://dining/table", opened(giftCard))
    }
}
