/*
 * Opens thank-you screens through deep links under Robolectric, taps their button, icon or image,
 * and checks that the linked activity starts, that haptic feedback is given, or that the tap is
 * tracked. StatusHost is a fragment host that also takes dining status actions. It records the
 * click actions handed to it and the animation starts, so the dining status page can be checked
 * both with a host that takes actions and with the plain host. The helper screen() returns the
 * single fragment's view, and opened() reads the next activity started from that view's activity.
 */
package com.application.zomato.red.thankyoupage

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.HapticFeedbackConstants
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.application.zomato.R
import com.application.zomato.idle
import com.application.zomato.openLink
import com.application.zomato.routers.DeepLinkRouter
import com.application.zomato.routers.FragmentHostActivity
import com.application.zomato.start
import com.library.zomato.ordering.menucart.views.MenuCartActivity
import com.zomato.dining.zomatoPayV3.statusPage.ZPayDiningStatusActions
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.walletkit.giftCard.balancePage.view.GiftCardBalanceActivity
import kotlin.reflect.q
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

class StatusHost : FragmentHostActivity(), ZPayDiningStatusActions {
    /**
     * Click actions that the status page hands to this host, in order; the test maps them to their
     * action data.
     */
    val handled = mutableListOf<ActionItemData?>()
    /**
     * Counts calls to onStatusAnimationStarted; the status test expects exactly one after the page
     * is set up.
     */
    var animationsStarted = 0

    override fun handleClickAction(clickAction: ActionItemData?, source: String?) {
        handled += clickAction
    }

    override fun onStatusAnimationStarted() {
        animationsStarted++
    }

    /**
     * No header live data is offered, and fetchPage below does nothing, so this host never loads a
     * page itself.
     */
    override fun getPageHeaderLiveData() = null

    override fun fetchPage(params: Map<String, String>) = Unit
}

@RunWith(RobolectricTestRunner::class)
class ThankYouScreensTest {
    private val target = "zomato://cart"
    /**
     * A getter, so every read sees the tracker's current list and not a copy taken when the test
     * was built.
     */
    private val tracked get() = q.c!!.getTracker().tracked

    /**
     * Expects exactly one fragment in the opened activity; single() fails the test otherwise.
     */
    private fun screen(link: String): View = openLink<FragmentActivity>(link).supportFragmentManager.fragments.single().requireView()

    /**
     * nextStartedActivity consumes the recorded intent, so a second call for the same activity
     * returns the following intent or null.
     */
    private fun opened(view: View): Intent? = shadowOf(view.context as Activity).nextStartedActivity

    @Test
    fun goldButtonFeedbackIconAndMapImageOpenTheirLinks() {
        val gold = screen("zomato://gold?text=Join Gold&deeplink=$target")
        gold.performClick()
        // The gold button's intent is itself started, which checks that the cart link resolves to
        // MenuCartActivity and not just that some link was sent.
        assertEquals(MenuCartActivity::class.java, start(opened(gold)!!).javaClass)
        val icon = (screen("zomato://chat/feedback?icon=e821&deeplink=$target") as ViewGroup).getChildAt(0)
        icon.performClick()
        assertEquals(target, opened(icon)?.dataString)
        val map = screen("zomato://dining/maps?image=https://img/map.png&deeplink=$target")
        map.performClick()
        assertEquals(target, opened(map)?.dataString)
    }

    @Test
    fun bookingButtonGivesFeedbackOpensItsActionThenIsTracked() {
        // The booking button is the second child of the page's root view.
        val view = (screen("zomato://dining/booking?text=Book a table&deeplink=$target") as ViewGroup).getChildAt(1)
        view.performClick()
        assertEquals(HapticFeedbackConstants.VIRTUAL_KEY, shadowOf(view).lastHapticFeedbackPerformed())
        assertEquals(target, opened(view)?.dataString)
        assertEquals("Book a table", (tracked.last() as ButtonData).text)
    }

    @Test
    fun diningStatusFadesInAndItsImageIsTrackedAndHandledByAHostTakingActions() {
        val link = Uri.parse("zomato://dining/status?image=https://img/paid.png&deeplink=$target")
        // Builds the activity from the router's dining/status route, so the page lives in a
        // StatusHost that takes actions instead of the host that openLink creates.
        val host = Robolectric.buildActivity(StatusHost::class.java, DeepLinkRouter.routes["dining/status"]!!(RuntimeEnvironment.getApplication(), link)).setup().get()
        idle()
        val page = host.supportFragmentManager.fragments.single().requireView() as ViewGroup
        assertEquals(1, host.animationsStarted)
        // Waits with idle(500) so the fade-in can finish before the alpha is checked.
        idle(500)
        assertEquals(1f, page.findViewById<View>(R.id.animated_view_container).alpha)
        // The tappable image is the page's last child.
        page.getChildAt(page.childCount - 1).performClick()
        assertEquals(listOf<Any?>(target), host.handled.map { it?.actionData })
        assertEquals("https://img/paid.png", (tracked.last() as ImageData).url)
        // The plain host takes no actions: the tap is tracked only.
        val plain = screen(link.toString()) as ViewGroup
        // The sizes are compared instead of the last entry, because the last entry is already an
        // ImageData with the same URL from the earlier tap.
        val size = tracked.size
        plain.getChildAt(plain.childCount - 1).performClick()
        assertEquals(size + 1, tracked.size)
        assertNull(opened(plain))
    }

    @Test
    fun giftCardButtonOpensItsActionThroughTheApp() {
        val giftCard = openLink<GiftCardBalanceActivity>("zomato://gift_card/balance?text=Check balance&deeplink=$target")
        // The balance button is the first child of the activity's content view.
        giftCard.findViewById<ViewGroup>(android.R.id.content).getChildAt(0).performClick()
        assertEquals(target, shadowOf(giftCard).nextStartedActivity.dataString)
    }
}
