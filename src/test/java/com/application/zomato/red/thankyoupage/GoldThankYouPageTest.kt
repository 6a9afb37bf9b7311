/*
 * Checks the gold thank-you page built from query values in the link. The header takes 35 percent
 * of the screen, the content row shows label, title, membership, validity and button, and the
 * button is tracked and then opens its deeplink when one is given. open launches the page and
 * returns the RecyclerView that is the first child of the content view. content reads the holder
 * at position 1.
 */
package com.application.zomato.red.thankyoupage

import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.openLink
import com.application.zomato.red.thankyoupage.viewholders.GoldThankYouContentViewHolder
import com.application.zomato.red.thankyoupage.viewholders.GoldThankYouHeaderViewHolder
import com.library.zomato.ordering.uikit.MenuCartUiKit
import com.zomato.library.locations.rowsOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GoldThankYouPageTest {
    /**
     * Set by each open, so started-activity checks look at the latest page.
     */
    private lateinit var page: GoldThankYouActivity

    private fun open(query: String): RecyclerView {
        page = openLink("zomato://gold/thank_you?$query")
        // rowsOf is called only for its effect on the list; its result is discarded.
        return (page.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as RecyclerView).also { rowsOf(it) }
    }

    private fun content(list: RecyclerView) = list.findViewHolderForAdapterPosition(1) as GoldThankYouContentViewHolder

    @Test
    fun headerTakes35PercentOfTheScreenAndContentShowsTheMembership() {
        val list = open("image=https://img/me.png&label=Welcome&title=You are a Gold member&membership=Gold, 3 months&validity=Valid till 1 May&text=Explore")
        val header = list.findViewHolderForAdapterPosition(0) as GoldThankYouHeaderViewHolder
        // Integer math on the display height: a 1920-pixel screen gives 1920 * 35 / 100 = 672.
        assertEquals(Resources.getSystem().displayMetrics.heightPixels * 35 / 100, header.itemView.height)
        val holder = content(list)
        assertEquals(listOf("Welcome", "You are a Gold member", "Gold, 3 months", "Valid till 1 May", "Explore"),
            listOf(holder.labelText, holder.titleText, holder.membershipText, holder.validityText, holder.button).map { it.text.toString() })
        // The link gives no footer value, so the footer is hidden.
        assertEquals(View.GONE, holder.footerText.visibility)
        // The image address is kept as the view's tag.
        assertEquals("https://img/me.png", holder.profileImage.tag)
    }

    @Test
    fun actionButtonIsTrackedThenOpensItsDeeplink() {
        content(open("text=Explore&deeplink=zomato://gold")).button.performClick()
        // The newest tracker event carries the ActionButton model whose text matches the button.
        assertEquals("Explore", (MenuCartUiKit.tracker.events.last().first as GoldThankYouModel.ActionButton).text)
        assertEquals("zomato://gold", shadowOf(page).nextStartedActivity.data.toString())
    }

    @Test
    fun withoutDeeplinkOrButtonNothingOpens() {
        // Without a deeplink the tap is still tracked as tap, but no activity starts.
        content(open("text=Explore")).button.performClick()
        assertEquals("tap", MenuCartUiKit.tracker.events.last().second)
        assertNull(shadowOf(page).nextStartedActivity)
        val bare = content(open("title=Welcome"))
        // Without a text value the button is hidden.
        assertEquals(View.GONE, bare.button.visibility)
    }
}
