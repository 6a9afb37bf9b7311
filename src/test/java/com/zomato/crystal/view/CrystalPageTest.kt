package com.zomato.crystal.view

import android.net.Uri
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.awaitMain
import com.application.zomato.idle
import com.application.zomato.openLink
import com.application.zomato.startApiServer
import com.zomato.ui.atomiclib.atom.ZTag
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.lib.organisms.snippets.imagetimer.type1.ImageTimerSnippetType1View
import com.zomato.ui.lib.organisms.snippets.accordion.type3.ZAccordionSnippetType3
import com.zomato.ui.lib.organisms.snippets.counter.CounterSnippetType1
import com.zomato.ui.lib.organisms.snippets.crystal.videosnippet.CrystalVideoSnippetType1
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type15.V2ImageTextSnippetType15View
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type31.ImageTextSnippetType31
import kotlin.reflect.q
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "h1000dp")
class CrystalPageTest {
    private val server = startApiServer().apply {
        setPage("crystal", """{"header_data": {"refresh_button_data": {"delay": 1}}, "results": [
            {"image_timer": {"durationMs": 1500}}, {"tag": {"text": "Late", "delayMs": 500, "durationMs": 3000}}, {"image_carousel": {"imageContainer": {"images": [{"url": "a"}, {"url": "b"}]}}}, {"image": {"image": {"url": "x", "height": 100}}},
            {"accordion": {"title": "A", "body": "a"}}, {"accordion": {"title": "B", "body": "b", "expanded": true}},
            {"counter": {"btnSubmitData": {"text": "Rate", "clickAction": {"actionType": "deeplink", "actionData": "zomato://cart"}}}},
            {"video": {"url": "v.mp4"}}]}""")
    }
    private lateinit var host: FragmentActivity
    private val fragment get() = host.supportFragmentManager.fragments.single() as CrystalFragmentV2

    @After
    fun stop() = server.stop()

    private fun open(): List<View> {
        host = openLink("crystal")
        awaitMain { fragment.viewModel?.crystalResponseLiveData?.value != null }
        idle()
        val list = host.findViewById<RecyclerView>(R.id.crystal_snippets)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun lastRefreshState() = q.c!!.getActionTracker().extras.last()!!["var4"]

    @Test
    fun refreshFiresOnlyOutsideTheDelayAndThrottlesRepeatedTaps() {
        open()
        val refresh = host.findViewById<View>(R.id.crystal_refresh)
        refresh.performClick()
        assertEquals(1, lastRefreshState())
        assertEquals(View.GONE, host.findViewById<View>(R.id.crystal_refresh_loader).visibility)
        refresh.performClick()
        assertEquals(2, lastRefreshState())
        assertEquals(View.VISIBLE, host.findViewById<View>(R.id.crystal_refresh_throttle).visibility)
        Thread.sleep(1100)
        refresh.performClick()
        assertEquals(0, lastRefreshState())
        assertEquals(0, fragment.refreshClickCount)
    }

    @Test
    fun pageSnippetsActOnTapsAndTimers() {
        val rows = open()
        val (a, b) = rows.filterIsInstance<ZAccordionSnippetType3>()
        (a.arrowIcon.parent as View).performClick()
        assertEquals(listOf(true, false), listOf(a.data!!.expanded, b.data!!.expanded))
        assertEquals("1", q.c!!.getActionTracker().extras.last()!!["var1"])
        rows.filterIsInstance<CounterSnippetType1>().single().performClick()
        assertEquals(Uri.parse("zomato://cart"), shadowOf(host).nextStartedActivity.data)
        val video = rows.filterIsInstance<CrystalVideoSnippetType1>().single()
        video.performClick()
        assertEquals(1f, video.controlsView.alpha)
        val carousel = rows.filterIsInstance<V2ImageTextSnippetType15View>().single()
        val tag = rows.filterIsInstance<ZTag>().single()
        idle(600)
        assertEquals(View.VISIBLE, tag.visibility)
        idle(1400)
        assertEquals(true, rows.filterIsInstance<ImageTimerSnippetType1View>().single().isPressed)
        assertEquals(1, carousel.currentData!!.imageContainer!!.animationCurrentImagePosition)
        idle(2000)
        assertEquals(listOf(0, 2), carousel.currentData!!.imageContainer!!.let { listOf(it.animationCurrentImagePosition, it.animationPlayedCurrentCount) })
        assertEquals(0f, video.controlsView.alpha)
        assertEquals(View.GONE, tag.visibility)
        assertEquals(AtomicViewUtils.dpToPx(100), rows.filterIsInstance<ImageTextSnippetType31>().single().imageView.layoutParams.height)
    }
}
