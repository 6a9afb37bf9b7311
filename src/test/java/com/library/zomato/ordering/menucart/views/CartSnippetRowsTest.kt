package com.library.zomato.ordering.menucart.views

import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import com.application.zomato.idle
import com.application.zomato.openLink
import com.library.zomato.ordering.menucart.gold.views.GoldStateData
import com.zomato.library.locations.rowsOf
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.lib.data.tooltipsnippet.type2.TooltipSnippetType2Data
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType1.*
import com.zomato.ui.lib.organisms.snippets.imagetext.type10.*
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type54.V3ImageTextSnippetDataType54
import com.zomato.ui.lib.organisms.snippets.inforail.type10.InfoRailDataType10
import com.zomato.ui.lib.organisms.snippets.inputtext.ZInputType3Data
import com.zomato.ui.lib.organisms.snippets.timer.type3.TimerSnippetDataType3
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The cart's snippet rows settle once laid out: inset, texts, heights, pulse, focus, a tap's action, an ended timer; rows fade in and the tooltip hides. */
@RunWith(RobolectricTestRunner::class)
class CartSnippetRowsTest {
    private val cart = openLink<MenuCartActivity>("zomato://cart")
    private val fragment = cart.supportFragmentManager.fragments.first() as CartFragment

    @Test
    fun snippetRowsSettleOnceShown() {
        val rail = InfoRailDataType10("Rail")
        val gold = GoldStateData("Gold", GoldStateData.StateData(GoldStateData.CardData(ActionItemData("deeplink", "zomato://gold"))))
        fragment.getCartAdapter().setData(listOf(V3ImageTextSnippetDataType54("Head"), TimerSnippetDataType3("Offer", 1), ImageTextSnippetDataType10("Inset", 24),
            V3ImageTextSnippetDataType54("Title", "Sub"), rail, InteractiveSnippetDataType1("Tap"), ZInputType3Data("Note", true), gold))
        val changes = ArrayList<Pair<Int, Any?>>()
        fragment.getCartAdapter().registerAdapterDataObserver(object : androidx.recyclerview.widget.RecyclerView.AdapterDataObserver() {
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) { changes += positionStart to payload }
        })
        val rows = rowsOf(fragment.getRecyclerView())
        (rows[5] as InteractiveSnippetType1).controller.addListener(object : android.animation.AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: android.animation.Animator) { changes += 5 to "pulse" }
        })
        idle(1100)
        assertTrue(changes.contains(5 to "pulse") && rows[6].hasFocus())
        assertTrue(changes.contains(1 to com.zomato.ui.lib.organisms.snippets.timer.type3.TimerSnippetType3Payload.UpdateState(true)))
        assertEquals(24, ((rows[2] as ZImageTextSnippetType10).imageContainer!!.layoutParams as ViewGroup.MarginLayoutParams).leftMargin)
        assertEquals("Title\nSub", (rows[3] as TextView).text)
        assertEquals(rows[4].height, rail.viewHeight)
        assertTrue(shadowOf(cart.getSystemService(InputMethodManager::class.java)).isSoftInputVisible)
        rowsOf(fragment.getRecyclerView())[7].performClick()
        idle()
        assertEquals("zomato://gold", shadowOf(cart).nextStartedActivity.dataString)
        assertTrue(rows.all { it.alpha == 1f })
        val tooltip = fragment.tooltipView()
        fragment.setTooltipData(tooltip, TooltipSnippetType2Data(TextData("Free delivery")))
        idle(BaseCartFragment.TOOLTIP_MS)
        assertEquals(android.view.View.GONE, tooltip.visibility)
    }
}
