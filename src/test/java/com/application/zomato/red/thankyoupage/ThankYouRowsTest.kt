/*
 * Checks that three snippet views pass their bound data to one shared interaction host when
 * clicked. It also checks that a crystal card's click is recorded by the tracker unless the card's
 * data disables click tracking. A single anonymous host implements all three interaction
 * interfaces and adds each callback's arguments as one entry to calls, so each test compares the
 * whole sequence of callbacks in order. Views are built on a fully set-up HomeActivity from
 * home().
 */
package com.application.zomato.red.thankyoupage

import com.application.zomato.user.drawer.home
import com.calvizo.calvizoCommonsKit.models.CartDeliveryInstructionData
import com.calvizo.calvizoCommonsKit.ui.snippets.cartdelivery.CartDeliveryInstructionSnippet
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetType1
import com.zomato.ui.lib.organisms.snippets.timeline.type3.TimelineData
import com.zomato.ui.lib.organisms.snippets.timeline.type3.TimelineType3
import kotlin.reflect.q
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ThankYouRowsTest {
    private val home = home()
    /**
     * Each callback adds one list of its arguments, so a timeline edit adds a two-item entry and
     * the other snippets add one-item entries.
     */
    private val calls = mutableListOf<List<Any?>>()

    private val host = object : CartDeliveryInstructionSnippet.Interaction, CrystalSnippetType1.Interaction, TimelineType3.Interaction {
        override fun onCartDeliveryInstructionSnippetClicked(data: CartDeliveryInstructionData?) { calls += listOf(data) }
        override fun onCrystalSnippet1Clicked(data: CrystalSnippetDataType1) { calls += listOf(data) }
        override fun onTimelineType3InstructionEdit(data: TimelineData?, payload: Any?) { calls += listOf(data, payload) }
    }

    @Test
    fun deliveryInstructionAndTimelineHandOnTheirData() {
        val delivery = CartDeliveryInstructionData(TextData("Leave at the door"))
        val snippet = CartDeliveryInstructionSnippet(home).apply { interaction = host }
        snippet.setData(delivery)
        snippet.performClick()
        // Rebinding to null before the second click checks that the snippet still calls back, and
        // that it passes null instead of keeping the old data.
        snippet.setData(null)
        snippet.performClick()
        val step = TimelineData(TextData("Preparing"), TextData("No onions"))
        TimelineType3(home).apply { interaction = host; setData(step) }.performClick()
        // The expected order follows the clicks: the delivery data, then null, then the timeline
        // step with its instruction as the payload.
        assertEquals(listOf(listOf(delivery), listOf(null), listOf(step, step.instruction)), calls)
    }

    @Test
    fun crystalCardIsTrackedUnlessItTurnsTrackingOff() {
        val tracked = q.c!!.getTracker().tracked
        val card = CrystalSnippetType1(home).apply { interaction = host }
        val data = CrystalSnippetDataType1(TextData("Arriving in 10 min"))
        card.setData(data)
        card.performClick()
        assertEquals(data, tracked.last())
        val quiet = CrystalSnippetDataType1(TextData("Delivered"), isClickTrackingDisabled = true)
        card.setData(quiet)
        card.performClick()
        // The tracker's last entry must not be the quiet data, because a card with click tracking
        // disabled is not tracked, yet the host is still called, as the next assertion shows.
        assertNotSame(quiet, tracked.last())
        assertEquals(listOf(listOf(data), listOf(quiet)), calls)
    }
}
