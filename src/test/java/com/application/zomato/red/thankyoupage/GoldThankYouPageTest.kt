package com.application.zomato.red.thankyoupage

import android.content.Intent
import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.red.thankyoupage.viewholders.GoldThankYouContentViewHolder
import com.application.zomato.red.thankyoupage.viewholders.GoldThankYouHeaderViewHolder
import com.library.zomato.ordering.uikit.MenuCartUiKit
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The gold thank-you page as it opens: its list creates and binds the header and content holders. */
@RunWith(RobolectricTestRunner::class)
class GoldThankYouPageTest {
    private lateinit var page: GoldThankYouActivity

    private fun open(model: GoldThankYouModel): RecyclerView {
        val intent = Intent(RuntimeEnvironment.getApplication(), GoldThankYouActivity::class.java)
            .putExtra(GoldThankYouActivity.EXTRA_MODEL, model)
        page = Robolectric.buildActivity(GoldThankYouActivity::class.java, intent).setup().get()
        val list = page.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as RecyclerView
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 20000)
        return list
    }

    private fun content(list: RecyclerView) = list.findViewHolderForAdapterPosition(1) as GoldThankYouContentViewHolder

    @Test
    fun headerTakesAThirdOfTheScreenAndContentShowsTheMembership() {
        val list = open(GoldThankYouModel(ImageData("https://img/me.png"), TextData("Welcome"), TextData("You are a Gold member"),
            TextData("Gold, 3 months"), TextData("Valid till 1 May"), actionButton = GoldThankYouModel.ActionButton("Explore")))
        val header = list.findViewHolderForAdapterPosition(0) as GoldThankYouHeaderViewHolder
        assertEquals(Resources.getSystem().displayMetrics.heightPixels * 35 / 100, header.itemView.height)
        val holder = content(list)
        assertEquals(listOf("Welcome", "You are a Gold member", "Gold, 3 months", "Valid till 1 May", "Explore"),
            listOf(holder.labelText, holder.titleText, holder.membershipText, holder.validityText, holder.button).map { it.text.toString() })
        assertEquals(View.GONE, holder.footerText.visibility)
        assertEquals("https://img/me.png", holder.profileImage.tag)
    }

    @Test
    fun actionButtonIsTrackedThenOpensItsDeeplink() {
        val button = GoldThankYouModel.ActionButton("Explore", "app://gold/benefits")
        content(open(GoldThankYouModel(actionButton = button))).button.performClick()
        assertEquals(button to "tap", MenuCartUiKit.tracker.events.last())
        assertEquals("app://gold/benefits", shadowOf(page).nextStartedActivity.data.toString())
    }

    @Test
    fun withoutDeeplinkOrButtonNothingOpens() {
        val button = GoldThankYouModel.ActionButton("Explore")
        content(open(GoldThankYouModel(actionButton = button))).button.performClick()
        assertEquals(button to "tap", MenuCartUiKit.tracker.events.last())
        assertNull(shadowOf(page).nextStartedActivity)
        val events = MenuCartUiKit.tracker.events.size
        val bare = content(open(GoldThankYouModel()))
        assertEquals(View.GONE, bare.button.visibility)
        bare.button.performClick()
        assertEquals(events, MenuCartUiKit.tracker.events.size)
        assertNull(shadowOf(page).nextStartedActivity)
    }
}
