/*
 * Tests the type-25 image-text snippet by binding its data through the home drawer's list adapter.
 * The drawer is opened from the home menu, and show() replaces the adapter's data with one item
 * and measures the list to get the snippet's view. The checks cover text, colours, gravity, the
 * top image, the dropdown, the card background and the shimmer state. Unlike the other tests, this
 * one runs without the ApiTest base.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type25

import com.application.zomato.idle
import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.application.zomato.R
import com.application.zomato.user.drawer.DrawerFragment
import com.application.zomato.user.drawer.home
import com.zomato.library.locations.rowsOf
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ZV3ImageTextSnippetType25Test {
    private val activity = home()
    /**
     * Clicks the drawer menu item and runs 1000 ms of main-looper time so the DrawerFragment is in
     * the home container before it is read.
     */
    private val drawer = activity.let {
        shadowOf(it).clickMenuItem(R.id.open_drawer)
        idle(1000)
        it.supportFragmentManager.findFragmentById(R.id.home_container) as DrawerFragment
    }
    private lateinit var snippet: ZV3ImageTextSnippetType25

    private fun show(data: ZV3ImageTextSnippetDataType25) {
        drawer.adapter!!.setData(listOf(data))
        // single() fails if the list holds anything besides the one snippet row.
        snippet = rowsOf(drawer.requireView().findViewById(R.id.drawer_list)).single() as ZV3ImageTextSnippetType25
    }

    private fun text(id: Int) = snippet.findViewById<TextView>(id)

    private fun color(res: Int) = activity.getColor(res)

    @Test
    fun bindsItsData() {
        val data = ZV3ImageTextSnippetDataType25(
            titleData = TextData("Veg only", ColorData("red", "500"), alignment = "left"),
            subtitleData = TextData("Pure veg kitchens"),
            topImage = ImageData("vector://2131231240", 2f),
            topTitle = TextData("NEW"),
            rightIcon = IconData("e91a"),
            interactiveSnippetData = InteractiveSnippetData(
                TextData("Choose"), IconData("v"),
                RadioDropdownObject(listOf(RadioOptionData("a", TextData("Option A")), RadioOptionData("b", TextData("Option B"), true)))
            ),
            isSelected = true,
            bgColor = ColorData("grey", "100"),
            cornerRadius = 8,
            elevation = 2f
        )
        show(data)

        assertEquals("Veg only", text(R.id.title).text.toString())
        assertEquals(color(R.color.sushi_red_500), text(R.id.title).currentTextColor)
        // Only the horizontal gravity bits are compared, and the "left" alignment gives START.
        assertEquals(Gravity.START, text(R.id.title).gravity and Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK)
        assertEquals("Pure veg kitchens", text(R.id.subtitle).text.toString())
        assertEquals(color(R.color.sushi_grey_500), text(R.id.subtitle).currentTextColor)
        // With no alignment or colour set, the subtitle is centred and grey 500.
        assertEquals(Gravity.CENTER_HORIZONTAL, text(R.id.subtitle).gravity and Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK)
        assertEquals(View.GONE, text(R.id.subtitle2).visibility)
        assertEquals("NEW", text(R.id.top_title).text.toString())
        assertEquals(color(R.color.sushi_white), text(R.id.top_title).currentTextColor)
        assertEquals("e91a", text(R.id.right_icon).text.toString())
        val topImage = snippet.findViewById<View>(R.id.top_image)
        assertEquals(View.VISIBLE, topImage.visibility)
        // With 2f as the image's second value, the top image is twice dimen_16 wide.
        assertEquals(activity.resources.getDimensionPixelOffset(R.dimen.dimen_16) * 2, topImage.layoutParams.width)

        // The selected option fills the dropdown (grey 800 without a colour of its own) and gives the
        // snippet its id.
        val dropdown = text(R.id.dropdown)
        assertEquals("Option B", dropdown.text.toString())
        assertEquals(color(R.color.sushi_grey_800), dropdown.currentTextColor)
        // Binding writes the selected option's id, "b", back into the data object.
        assertEquals("b", data.id)

        val card = snippet.background as GradientDrawable
        // The corner radius of 8 and the elevation of 2 are in dp, so they are compared after
        // scaling by the screen density, with a tolerance.
        assertEquals(activity.resources.displayMetrics.density * 8, card.cornerRadius, 0.5f)
        assertEquals(color(R.color.sushi_grey_100), card.color!!.defaultColor)
        assertEquals(activity.resources.displayMetrics.density * 2, snippet.elevation, 0.01f)
        assertTrue(snippet.isClickable)
    }

    @Test
    fun shimmersWhileLoadingAndKeepsItsFirstCornerRadius() {
        // While shimmering the snippet is not clickable. With no interactive data, the dropdown
        // stays gone.
        show(ZV3ImageTextSnippetDataType25(titleData = TextData("Loading"), startShimmer = true, cornerRadius = 4))
        assertEquals(View.VISIBLE, snippet.findViewById<View>(R.id.shimmer_view).visibility)
        assertFalse(snippet.isClickable)
        assertEquals(View.GONE, text(R.id.dropdown).visibility)

        // The row's view keeps the corner radius of its first bind; a later one's is not read.
        val first = snippet
        show(ZV3ImageTextSnippetDataType25(titleData = TextData("Ready"), cornerRadius = 20))
        assertSame(first, snippet)
        // The radius is still 4 dp times the density after the second bind, even though that bind
        // sets 20.
        assertEquals(activity.resources.displayMetrics.density * 4, (snippet.background as GradientDrawable).cornerRadius, 0.5f)
        assertEquals(View.GONE, snippet.findViewById<View>(R.id.shimmer_view).visibility)
        assertEquals("Ready", text(R.id.title).text.toString())
    }
}
