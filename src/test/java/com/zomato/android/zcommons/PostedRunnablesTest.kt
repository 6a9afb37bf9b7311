/*
 * Checks screens whose behaviour depends on work posted to the main looper, idling the looper
 * after each action before asserting. A form's choice row, a scratch card, an offers sheet and a
 * timed animation page are each opened from a deeplink. Results are read from selection flags,
 * started intents, measured heights and finishing state.
 */
package com.zomato.android.zcommons

import android.net.Uri
import android.view.MotionEvent
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.idle
import com.application.zomato.openFragment
import com.application.zomato.openLink
import com.library.zomato.ordering.menucart.views.OfferItemSelectionSheetFragment
import com.zomato.android.zcommons.referralScratchCard.ReferralScratchCardFragment
import com.zomato.android.zcommons.referralScratchCard.gamesnippet.ScratchCardGameSnippet
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.HorizontalListVR
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PostedRunnablesTest {

    /**
     * Opens the form, takes the first row of the list that is the root's second child, taps the
     * given choice indexes in order and returns each choice's selected flag.
     */
    private fun formSelection(link: String, vararg taps: Int): List<Boolean> {
        val row = ((openFragment<Fragment>("zomato://$link").requireView() as ViewGroup).getChildAt(1) as RecyclerView).getChildAt(0) as HorizontalListVR
        taps.forEach {
            row.getChildAt(it).performClick()
            idle()
        }
        return (0 until row.childCount).map { row.getChildAt(it).isSelected }
    }

    @Test
    fun formChoiceTapSelectsItUnlessTheFormIsReadOnly() {
        // Tapping 2 then 1 leaves only 1 selected, so a tap replaces the earlier choice; with
        // selection_disabled no tap selects anything.
        assertEquals(listOf(false, true, false), formSelection("generic_form?choices=S,M,L", 2, 1))
        assertEquals(listOf(false, false, false), formSelection("generic_form?choices=S,M,L&selection_disabled=true", 2))
    }

    @Test
    fun scratchCardIsReadyAndItsLockOpensItsLink() {
        val host = openLink<FragmentActivity>("zomato://referral_scratch_card?unlock_deeplink=zomato://cart")
        val card = host.supportFragmentManager.fragments.single() as ReferralScratchCardFragment
        idle()
        assertTrue(card.isReady)
        val snippet = card.requireView() as ScratchCardGameSnippet
        // An ACTION_UP on the touch view unlocks the card, which starts the unlock deeplink and
        // activates the lock image.
        snippet.touchView!!.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1f, 1f, 0))
        idle()
        assertEquals(Uri.parse("zomato://cart"), shadowOf(host).nextStartedActivity.data)
        assertTrue(snippet.findViewById<android.view.View>(R.id.normalLockImage).isActivated)
    }

    @Test
    fun offersSheetTakesItsContentsHeightAndAnimationPageCloses() {
        val sheet = openFragment<OfferItemSelectionSheetFragment>("zomato://cart/offers?offers=10%25 off,Free dessert")
        idle()
        // The sheet reports the same height as its laid-out view.
        assertEquals(sheet.requireView().height, sheet.bottomSheetHeight)
        val page = openLink<FragmentActivity>("zomato://full_page_animation?duration_ms=1500")
        // With a 1500 ms duration the page is still open after 1000 ms and finishing after 1600
        // ms.
        idle(1000)
        assertTrue(!page.isFinishing)
        idle(600)
        assertTrue(page.isFinishing)
    }
}
