package com.zomato.ui.lib.organisms.snippets.imagetext.v3type25

import android.graphics.drawable.GradientDrawable
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.application.zomato.R
import com.application.zomato.tabbed.home.HomeActivity
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.tooltip.TooltipActionData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ZV3ImageTextSnippetType25Test {
    private val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
    private val clicks = mutableListOf<ZV3ImageTextSnippetDataType25?>()
    private val dropdownClicks = mutableListOf<ZV3ImageTextSnippetDataType25>()
    private val snippet = ZV3ImageTextSnippetType25(activity, interaction = object : ZV3ImageTextSnippetInteraction {
        override fun onZV3ImageTextSnippetType25Clicked(data: ZV3ImageTextSnippetDataType25?) {
            clicks += data
        }

        override fun onVerificationStatusSnippetClicked(data: ZV3ImageTextSnippetDataType25) {
            dropdownClicks += data
        }

        override fun showTooltip(tooltipData: TooltipActionData, tooltipViewId: Int, view: View?) = Unit
    }).also { activity.findViewById<ViewGroup>(R.id.home_container).addView(it) }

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
        snippet.setData(data)

        assertEquals("Veg only", text(R.id.title).text.toString())
        assertEquals(color(R.color.sushi_red_500), text(R.id.title).currentTextColor)
        assertEquals(Gravity.START, text(R.id.title).gravity and Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK)
        assertEquals("Pure veg kitchens", text(R.id.subtitle).text.toString())
        assertEquals(color(R.color.sushi_grey_500), text(R.id.subtitle).currentTextColor)
        assertEquals(Gravity.CENTER_HORIZONTAL, text(R.id.subtitle).gravity and Gravity.RELATIVE_HORIZONTAL_GRAVITY_MASK)
        assertEquals(View.GONE, text(R.id.subtitle2).visibility)
        assertEquals("NEW", text(R.id.top_title).text.toString())
        assertEquals(color(R.color.sushi_white), text(R.id.top_title).currentTextColor)
        assertEquals("e91a", text(R.id.right_icon).text.toString())
        val topImage = snippet.findViewById<View>(R.id.top_image)
        assertEquals(View.VISIBLE, topImage.visibility)
        assertEquals(activity.resources.getDimensionPixelOffset(R.dimen.dimen_16) * 2, topImage.layoutParams.width)

        // The selected option fills the dropdown (grey 800 without a colour of its own), gives the
        // snippet its id, and the selected snippet reports itself clicked.
        val dropdown = text(R.id.dropdown)
        assertEquals("Option B", dropdown.text.toString())
        assertEquals(color(R.color.sushi_grey_800), dropdown.currentTextColor)
        assertEquals("b", data.id)
        assertEquals(listOf<ZV3ImageTextSnippetDataType25?>(data), clicks)
        dropdown.performClick()
        assertEquals(listOf(data), dropdownClicks)

        val card = snippet.background as GradientDrawable
        assertEquals(activity.resources.displayMetrics.density * 8, card.cornerRadius, 0.5f)
        assertEquals(color(R.color.sushi_grey_100), card.color!!.defaultColor)
        assertEquals(activity.resources.displayMetrics.density * 2, snippet.elevation, 0.01f)
        assertEquals(View.GONE, snippet.findViewById<View>(R.id.shimmer_view).visibility)
        assertTrue(snippet.isClickable)
    }

    @Test
    fun shimmersWhileLoadingAndKeepsItsViewsOnNullData() {
        snippet.setData(ZV3ImageTextSnippetDataType25(titleData = TextData("Loading"), startShimmer = true, cornerRadius = 4))
        assertEquals(View.VISIBLE, snippet.findViewById<View>(R.id.shimmer_view).visibility)
        assertFalse(snippet.isClickable)
        assertEquals(View.GONE, text(R.id.dropdown).visibility)

        // The corner radius of the first bind stays; a later one's is not read.
        snippet.setData(ZV3ImageTextSnippetDataType25(titleData = TextData("Ready"), cornerRadius = 20))
        assertEquals(activity.resources.displayMetrics.density * 4, (snippet.background as GradientDrawable).cornerRadius, 0.5f)
        assertEquals(View.GONE, snippet.findViewById<View>(R.id.shimmer_view).visibility)

        snippet.setData(null)
        assertEquals("Ready", text(R.id.title).text.toString())
        snippet.performClick()
        assertNull(clicks.single())
    }
}
