/*
 * Checks time-driven work in three shared views: a progress bar animation, a search bar that
 * reports text only after typing pauses, and a dropdown that stops its scrolling parent from
 * taking touches. Each view becomes the content of one FragmentActivity, and idle moves time
 * forward so posted or animated work runs.
 */
package com.application.zomato.npsreview

import com.application.zomato.idle
import android.view.MotionEvent
import android.widget.ProgressBar
import android.widget.ScrollView
import androidx.fragment.app.FragmentActivity
import com.zomato.ui.atomiclib.molecules.VSearchBar
import com.zomato.ui.lib.organisms.snippets.dropdown.DropdownSnippet
import com.zomato.ui.lib.utils.ProgressBarAnimation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ViewRunnablesTest {
    /**
     * JUnit makes a new instance for every test, so each test gets a fresh activity.
     */
    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    /**
     * Setting the view as content attaches it and lays it out before it is used.
     */
    private fun <T : android.view.View> show(view: T): T = view.also { activity.setContentView(it); idle() }

    @Test
    fun progressAnimationStartsOnItsBar() {
        val bar = show(ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal))
        val animation = ProgressBarAnimation(bar, 0f, 80f)
        // Animating from 0 to 80 over 400 ms and then waiting 400 ms leaves the bar at 80.
        animation.play(400)
        idle(400)
        assertEquals(80, bar.progress)
    }

    @Test
    fun searchBarReportsTheTextOncePausedTyping() {
        val bar = show(VSearchBar(activity))
        val reported = mutableListOf<String>()
        bar.textChangedListener = VSearchBar.TextChangedListener { reported += it }
        // The second text arrives 100 ms after the first, before the first is reported. This
        // relies on DEBOUNCE_MS being longer than 100, so only pizza is reported.
        bar.editText.setText("piz")
        idle(100)
        bar.editText.setText("pizza")
        idle(VSearchBar.DEBOUNCE_MS)
        assertEquals(listOf("pizza"), reported)
    }

    @Test
    fun touchingDropdownOptionsKeepsThePageFromScrollingUntilLifted() {
        val page = ScrollView(activity)
        val dropdown = DropdownSnippet(activity).also { page.addView(it) }
        show(page)
        val options = dropdown.touchTargetView!!
        // ACTION_DOWN on the options makes the parent ScrollView stop intercepting touches, and
        // ACTION_UP lets it intercept again.
        options.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5f, 5f, 0))
        assertTrue(shadowOf(page).disallowInterceptTouchEvent)
        options.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 5f, 50f, 0))
        assertFalse(shadowOf(page).disallowInterceptTouchEvent)
    }
}
