package com.zomato.ui.atomiclib.snippets

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.application.zomato.R
import com.application.zomato.tabbed.home.HomeActivity
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.ZStarRatingData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.data.text.ZTextData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RatingViewsTest {
    private val activity = Robolectric.buildActivity(HomeActivity::class.java).setup().get()

    private fun <V : View> show(view: V): V = view.also { activity.findViewById<ViewGroup>(R.id.home_container).addView(it) }

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id)

    @Test
    fun blockRatingShowsStarTitleAndClickableSubtitle() {
        val clicks = mutableListOf<ActionItemData>()
        val view = show(BlockRatingView(activity, interaction = object : BlockRatingView.ActionItemClickListener {
            override fun onActionItemClick(actionItem: ActionItemData) {
                clicks += actionItem
            }
        }))
        val action = ActionItemData("open_reviews")
        view.setRatingSnippetData(
            BlockRatingItemData(IconData("e90f", ColorData("grey", "500")), ColorData("red", "500"), TextData("4.2"), ButtonData("1.2K reviews", action))
        )

        val star = text(view, R.id.ratingStarItemFont)
        assertEquals("e90f", star.text.toString())
        assertEquals(activity.getColor(R.color.sushi_red_500), star.currentTextColor)
        assertEquals(activity.resources.getDimension(R.dimen.dimen_14), star.textSize)
        assertEquals("4.2", text(view, R.id.ratingStarItemTitle).text.toString())
        assertEquals(activity.getColor(R.color.sushi_grey_900), text(view, R.id.ratingStarItemTitle).currentTextColor)
        val subtitle = text(view, R.id.ratingSubtitle)
        assertEquals(View.VISIBLE to "1.2K reviews", subtitle.visibility to subtitle.text.toString())
        assertEquals(activity.getColor(R.color.sushi_grey_500), subtitle.currentTextColor)
        assertEquals(activity.resources.getDimensionPixelOffset(R.dimen.size_3_and_half), subtitle.paddingTop)
        assertEquals(View.VISIBLE, view.findViewById<View>(R.id.ratingSubtitleSeparator).visibility)

        view.performClick()
        assertEquals(listOf(action), clicks)

        view.setRatingSnippetData(null)
        assertEquals(View.GONE, view.visibility)
    }

    @Test
    fun blockRatingWithoutListenerOrSubtitleStaysPlain() {
        val view = show(BlockRatingView(activity))
        view.setRatingSnippetData(null)
        view.setRatingSnippetData(BlockRatingItemData(IconData("e90f"), titleData = TextData("4.2"), subtitleData = ButtonData("Reviews", ActionItemData("open"))))
        assertEquals(View.VISIBLE, view.visibility)
        assertEquals(View.GONE, view.findViewById<View>(R.id.ratingSubtitleSeparator).visibility)
        assertFalse(view.hasOnClickListeners())

        view.setRatingSnippetData(BlockRatingItemData(IconData("e90f"), titleData = TextData("4.2")))
        assertEquals(View.GONE, text(view, R.id.ratingSubtitle).visibility)
    }

    private fun rating(value: String, tagSize: String? = null) =
        ZStarRatingData(value.toFloat(), ZTextData.create(22, TextData(value)), ZTextData.create(22, TextData("(120)")), IconData("e90f"), tagSize = tagSize)

    private fun px(dimen: Int) = activity.resources.getDimensionPixelOffset(dimen).toFloat()

    @Test
    fun soloStarShowsStarsAsAttributesAndDataSay() {
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.starCount, "3")
            .addAttribute(R.attr.starDimenType, RATING_DIMEN_TYPES.STAR_SIZE_200)
            .build()
        val view = show(SoloStarRatingView(activity, attrs))
        view.setRating(rating("4.5"))

        assertEquals(4, view.childCount)
        val stars = (0 until 3).map { view.getChildAt(it) as ZIconFontTextView }
        stars.forEach {
            assertEquals("e90f", it.text.toString())
            assertEquals(px(R.dimen.star_rating_size_200), it.textSize)
            assertEquals(activity.resources.getDimensionPixelOffset(R.dimen.spacing_between_3dp), (it.layoutParams as ViewGroup.MarginLayoutParams).marginEnd)
        }
        assertEquals("4.5", text(view, R.id.rating_info).text.toString())
        assertEquals(px(R.dimen.sushi_textsize_100), text(view, R.id.rating_count).textSize)

        // A new rating rebuilds the same three stars; its tag size wins over the attribute's.
        view.setRating(rating("3.9", RATING_DIMEN_TYPES.STAR_SIZE_500))
        assertEquals(4, view.childCount)
        assertEquals(px(R.dimen.star_rating_size_500), (view.getChildAt(2) as ZIconFontTextView).textSize)
        assertEquals("3.9", text(view, R.id.rating_info).text.toString())

        view.setRating(ZStarRatingData())
        assertEquals(View.GONE, view.visibility)
        view.setRating(ZStarRatingData(tagText = "New"))
        assertEquals(View.VISIBLE, view.visibility)
    }

    @Test
    fun soloStarAttributesReplaceTheConstructorConfig() {
        val view = show(SoloStarRatingView(activity, dimenConfig = RATING_DIMEN_TYPES.STAR_SIZE_700))
        view.setRating(rating("4.0"))
        assertEquals(2, view.childCount)
        assertEquals(px(R.dimen.star_rating_size_400), (view.getChildAt(0) as ZIconFontTextView).textSize)
        view.setDimenConfig(RATING_DIMEN_TYPES.ICON_SIZE_20)
        assertEquals(px(R.dimen.size_20), (view.getChildAt(0) as ZIconFontTextView).textSize)
        assertEquals(px(R.dimen.sushi_textsize_700), text(view, R.id.rating_info).textSize)
    }
}
