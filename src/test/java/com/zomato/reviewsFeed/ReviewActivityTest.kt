/*
 * Tests the review screen built from a fake server page of carousel photos, rating rows, posts and
 * merchant posts. Views are found by position. The content root's first child holds the carousel
 * at index 0, the rows list at index 1 and the bottom button at index 2. Each click is checked
 * through opened(screen), which gives the link the screen last opened.
 */
package com.zomato.reviewsFeed

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.ApiTest
import com.application.zomato.R
import com.application.zomato.awaitMain
import com.application.zomato.openLink
import com.application.zomato.opened
import com.zomato.library.locations.rowsOf
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.snippets.BlockRatingView
import com.zomato.ui.atomiclib.snippets.SoloStarRatingView
import kotlin.reflect.q
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ReviewActivityTest : ApiTest() {
    /**
     * Builds the JSON for a deeplink click action, which the page uses for clickable fields.
     */
    private fun action(link: String) = """{"actionType": "deeplink", "actionData": "$link"}"""

    private fun open(): ReviewActivity {
        // The page holds two photos out of a photoCount of 5. The screen's link supplies the
        // button's text and its deeplink to the cart.
        server.setPage("reviews", """{
            "carousel": {"items": [{"type": "clickable_photo", "photo": {"url": "https://img/0"}}, {"type": "clickable_photo", "photo": {"url": "https://img/1"}}],
                "photoCount": 5, "showAll": true, "resId": 42},
            "rating": {"iconData": {"code": "e90f", "color": {"type": "grey", "tint": "500"}}, "starBgColor": {"type": "red", "tint": "500"},
                "titleData": {"text": "4.2"}, "subtitleData": {"text": "1.2K reviews", "clickAction": ${action("zomato://review?res_id=42")}}},
            "stars": {"value": 4.5, "ratingValue": {"type": 22, "text": "4.5"}, "iconData": {"code": "e90f"}, "tagSize": "500"},
            "posts": [{"person": {"text": "Asha"}, "personClickAction": ${action("zomato://gold")}}, {"person": {"text": "Ravi"}, "imageData": {"clickAction": ${action("zomato://a")}}}],
            "merchantPosts": [{"ratingInfo": {"text": "Rated 4"}, "ratingInfoClickAction": ${action("zomato://cart")}}, {"ratingInfo": {"text": "Post"}, "id": "5"}]}""")
        val screen = openLink<ReviewActivity>("zomato://review?res_id=42&text=Write a review&deeplink=zomato://cart")
        awaitMain { screen.adapter.itemCount > 0 }
        return screen
    }

    private fun text(view: View, id: Int) = view.findViewById<TextView>(id)

    @Test
    fun ratingRowsShowTheRestaurantsRatingAndItsSubtitleOpensItsAction() {
        val screen = open()
        // Row 0 is the block rating, row 1 the star rating, and rows 2 to 5 the posts followed by
        // the merchant posts.
        val rows = rowsOf((screen.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(1) as RecyclerView)
        val rating = rows[0] as BlockRatingView
        val star = text(rating, R.id.ratingStarItemFont)
        assertEquals("e90f", star.text.toString())
        // The star glyph takes the red 500 from starBgColor, and the title is grey 900, a colour
        // the page does not set.
        assertEquals(screen.getColor(R.color.sushi_red_500), star.currentTextColor)
        assertEquals(screen.resources.getDimension(R.dimen.dimen_14), star.textSize)
        assertEquals("4.2" to screen.getColor(R.color.sushi_grey_900), text(rating, R.id.ratingStarItemTitle).let { it.text.toString() to it.currentTextColor })
        val subtitle = text(rating, R.id.ratingSubtitle)
        assertEquals(listOf<Any>(View.VISIBLE, "1.2K reviews", screen.getColor(R.color.sushi_grey_500)), listOf(subtitle.visibility, subtitle.text.toString(), subtitle.currentTextColor))
        assertEquals(screen.resources.getDimensionPixelOffset(R.dimen.size_3_and_half), subtitle.paddingTop)
        assertEquals(View.VISIBLE, rating.findViewById<View>(R.id.ratingSubtitleSeparator).visibility)
        // A click anywhere on the rating row opens the subtitle's click action.
        rating.performClick()
        assertEquals("zomato://review?res_id=42", opened(screen))

        val stars = rows[1] as SoloStarRatingView
        // The star rating has two children: the star icon, sized by the 500 tag size, and the
        // rating text.
        assertEquals(2, stars.childCount)
        assertEquals(screen.resources.getDimensionPixelOffset(R.dimen.star_rating_size_500).toFloat(), (stars.getChildAt(0) as ZIconFontTextView).textSize)
        assertEquals("4.5", text(stars, R.id.rating_info).text.toString())
    }

    @Test
    fun postsAndTheButtonOpenTheirActions() {
        val screen = open()
        val rows = rowsOf((screen.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(1) as RecyclerView)
        // The post rows show the person's text or the rating info, in page order after the two
        // rating rows.
        assertEquals(listOf("Asha", "Ravi", "Rated 4", "Post"), rows.drop(2).map { (it as TextView).text.toString() })
        rows[2].performClick()
        assertEquals("zomato://gold", opened(screen))
        // Ravi's post has no person action, so a click on the row opens its image's action.
        rows[3].performClick()
        assertEquals("zomato://a", opened(screen))
        rows[4].performClick()
        assertEquals("zomato://cart", opened(screen))
        // The last merchant post has no action but has id 5, so its row opens a post link built
        // from that id.
        rows[5].performClick()
        assertEquals("zomato://post?id=5", opened(screen))
        val button = (screen.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(2)
        button.performClick()
        // The button reports ButtonData whose text comes from the text parameter of the screen's
        // link, then opens the link's deeplink.
        assertEquals("Write a review", (q.c!!.getTracker().tracked.last() as ButtonData).text)
        assertEquals("zomato://cart", opened(screen))
    }

    @Test
    fun carouselShowsThePhotosHeldAndAsksItsViewModelForMoreThenOpensAClickedPhoto() {
        val screen = open()
        val carousel = (screen.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as ViewGroup).getChildAt(0) as RecyclerView
        // Measuring the carousel binds both held photos, which is what starts the request for
        // more.
        val photos = rowsOf(carousel)
        // Binding the last held photo of five asks the view model, not the gallery, for more.
        assertEquals(true to 1, screen.carouselViewModel.isLoading to screen.carouselViewModel.currentPosition)
        photos[1].performClick()
        assertEquals("https://img/1", opened(screen))
    }
}
