/*
 * Checks the keyboard handling of the review page. After KEYBOARD_DELAY_MS, a focused review box
 * is scrolled into view; a touch on the scroll view hides the keyboard; and nothing scrolls once
 * the activity is finishing. page() opens the fragment and adds a view 3000 pixels tall above the
 * items, so the box starts out of view and a scroll is needed.
 */
package com.application.zomato.npsreview

import com.application.zomato.idle
import com.application.zomato.openFragment
import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import com.application.zomato.npsreview.view.NpsReviewPageItemsFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NpsReviewPageItemsFragmentTest {
    private fun page() = openFragment<NpsReviewPageItemsFragment>("zomato://nps/review").also {
        val items = it.binding.writeReviewView.parent as LinearLayout
        // Index 0 puts the spacer before the review box, and idle lets the layout settle before
        // any scrolling.
        items.addView(View(it.requireContext()), 0, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 3000))
        idle()
    }

    @Test
    fun focusingTheReviewBoxScrollsItIntoViewAndTouchingThePageHidesTheKeyboard() {
        val fragment = page()
        val scrollView = fragment.binding.scrollView
        val box = fragment.binding.writeReviewView
        box.input.requestFocus()
        scrollView.scrollTo(0, 0) // the keyboard coming up moves the page
        // Waiting the fragment's own delay runs the posted scroll, after which the box lies wholly
        // between scrollY and scrollY plus the view's height.
        idle(NpsReviewPageItemsFragment.KEYBOARD_DELAY_MS)
        assertTrue(box.top >= scrollView.scrollY && box.bottom <= scrollView.scrollY + scrollView.height)

        val imm = fragment.requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // The keyboard is shown directly, and a single ACTION_DOWN on the scroll view must be
        // enough to hide it.
        imm.showSoftInput(box.input, 0)
        scrollView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10f, 10f, 0))
        assertFalse(shadowOf(imm).isSoftInputVisible)
    }

    @Test
    fun noScrollOnceTheActivityIsFinishing() {
        val fragment = page()
        fragment.binding.writeReviewView.input.requestFocus()
        fragment.binding.scrollView.scrollTo(0, 0)
        // Finishing before the delay ends means the posted scroll does nothing, so scrollY stays
        // 0.
        fragment.requireActivity().finish()
        idle(NpsReviewPageItemsFragment.KEYBOARD_DELAY_MS)
        assertEquals(0, fragment.binding.scrollView.scrollY)
    }
}
