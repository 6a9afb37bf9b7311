package com.application.zomato.red.thankyoupage

import android.widget.FrameLayout
import android.widget.LinearLayout
import com.application.zomato.tabbed.home.HomeActivity
import com.calvizo.calvizoCommonsKit.models.CartDeliveryInstructionData
import com.calvizo.calvizoCommonsKit.ui.snippets.cartdelivery.CartDeliveryInstructionSnippet
import com.library.zomato.ordering.menucart.models.CartUserInfoData
import com.library.zomato.ordering.menucart.rv.data.cart.CartCreditsData
import com.library.zomato.ordering.menucart.rv.viewholders.CartItemViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.ItemCookingInstructionVH
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartActionViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartCreditsVH
import com.zomato.android.zcommons.popups.CustomAlertPopupData
import com.zomato.crystal.view.snippets.viewholder.CrystalRatingViewHolder
import com.zomato.restaurantkit.newRestaurant.v14respage.vh.RestaurantPostViewHolder
import com.zomato.reviewsFeed.feed.snippets.data.FeedSnippetType3Data
import com.zomato.reviewsFeed.feed.snippets.viewholder.FeedPersonSnippetViewHolder
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.organisms.snippets.crystal.data.RatingTagData
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetType1
import com.zomato.ui.lib.organisms.snippets.timeline.type3.TimelineData
import com.zomato.ui.lib.organisms.snippets.timeline.type3.TimelineType3
import kotlin.reflect.q
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import payments.zomato.paymentkit.recyclerviewcomponents.sectionfooter.SectionFooterItem
import payments.zomato.paymentkit.recyclerviewcomponents.sectionfooter.SectionFooterViewHolder

/** List rows and snippets that hand their taps on through ThankYouClickListener, built and bound as their lists do. */
@RunWith(RobolectricTestRunner::class)
class ThankYouRowsTest {
    private val home = Robolectric.buildActivity(HomeActivity::class.java).setup().get()
    private val parent = FrameLayout(home)
    private val calls = mutableListOf<List<Any?>>()

    /** The screen hosting the rows, keeping what each row hands it. */
    private val host = object : CartDeliveryInstructionSnippet.Interaction, ItemCookingInstructionVH.Interaction,
        CartItemViewHolder.Interaction, CartCreditsVH.Interaction, CrystalRatingViewHolder.Interaction,
        RestaurantPostViewHolder.Interaction, FeedPersonSnippetViewHolder.Interaction, CrystalSnippetType1.Interaction,
        TimelineType3.Interaction, SectionFooterViewHolder.Interaction {
        override fun onCartDeliveryInstructionSnippetClicked(data: CartDeliveryInstructionData?) { calls += listOf(data) }
        override fun onCookingInstructionClicked(instruction: TextData?) { calls += listOf(instruction) }
        override fun onButtonClicked(buttonData: ButtonData) { calls += listOf(buttonData) }
        override fun onItemClicked(data: ButtonData?) { calls += listOf(data) }
        override fun showPopup(popup: CustomAlertPopupData) { calls += listOf(popup) }
        override fun onRatingTagsChanged() { calls += listOf("tags") }
        override fun onRatingInfoClicked(clickAction: ActionItemData) { calls += listOf(clickAction) }
        override fun onFeedSnippetType3PersonDetailsClicked(clickAction: ActionItemData, data: FeedSnippetType3Data?) { calls += listOf(clickAction, data) }
        override fun onCrystalSnippet1Clicked(data: CrystalSnippetDataType1) { calls += listOf(data) }
        override fun onTimelineType3InstructionEdit(data: TimelineData?, payload: Any?) { calls += listOf(data, payload) }
        override fun onSectionFooterClicked(item: SectionFooterItem) { calls += listOf(item) }
    }

    @Test
    fun cartRowsHandTheirDataToTheCart() {
        val delivery = CartDeliveryInstructionData(TextData("Leave at the door"))
        val snippet = CartDeliveryInstructionSnippet(home).apply { interaction = host }
        snippet.setData(delivery)
        snippet.performClick()
        snippet.setData(null)
        snippet.performClick()
        val instruction = TextData("Less spicy")
        ItemCookingInstructionVH(parent, host).apply { bind(instruction) }.itemView.performClick()
        val button = ButtonData("Repeat")
        (CartItemViewHolder(parent, host).apply { bind(button) }.itemView as android.view.ViewGroup).getChildAt(0).performClick()
        val popup = CustomAlertPopupData(TextData("Credits"))
        CartCreditsVH(parent, host).apply { bind(CartCreditsData(popupObject = popup)) }.itemView.performClick()
        CartCreditsVH(parent, host).apply { bind(CartCreditsData(TextData("No popup"))) }.itemView.performClick()
        assertEquals(listOf(listOf(delivery), listOf(null), listOf(instruction), listOf(button), listOf(popup)), calls)
        CartActionViewHolder(parent).apply { bind(CartUserInfoData(clickAction = ActionItemData("deeplink", "app://profile"))) }.itemView.performClick()
        assertEquals("app://profile", shadowOf(home).nextStartedActivity.data.toString())
    }

    @Test
    fun ratingTagTogglesAndShowsItsRating() {
        val tag = RatingTagData(TextData("Hot food"), rating = 4)
        val holder = CrystalRatingViewHolder(parent, host).apply { bind(listOf(tag)) }
        val tagView = (holder.itemView as LinearLayout).getChildAt(1)
        tagView.performClick()
        assertEquals(true, tag.isSelected)
        assertEquals(4f, holder.ratingBar.rating)
        tagView.performClick()
        assertEquals(false, tag.isSelected)
        assertEquals(0f, holder.ratingBar.rating)
        assertEquals(listOf(listOf("tags"), listOf("tags")), calls)
    }

    @Test
    fun postFeedAndTimelineRowsHandOnTheirActions() {
        val ratingInfo = ActionItemData("deeplink", "app://rating")
        RestaurantPostViewHolder(parent, host).apply { bind(TextData("4.2"), ratingInfo) }.itemView.performClick()
        val post = FeedSnippetType3Data(TextData("Asha"), ActionItemData("deeplink", "app://user/7"))
        FeedPersonSnippetViewHolder(parent, host).apply { bind(post) }.itemView.performClick()
        val step = TimelineData(TextData("Preparing"), TextData("No onions"))
        TimelineType3(home).apply { interaction = host; setData(step) }.performClick()
        assertEquals(listOf(listOf(ratingInfo), listOf(post.personClickAction, post), listOf(step, step.instruction)), calls)
    }

    @Test
    fun crystalCardIsTrackedUnlessItTurnsTrackingOff() {
        val tracked = q.c!!.getTracker().tracked
        val card = CrystalSnippetType1(home).apply { interaction = host }
        val data = CrystalSnippetDataType1(TextData("Arriving in 10 min"))
        card.setData(data)
        card.performClick()
        assertEquals(data, tracked.last())
        val quiet = CrystalSnippetDataType1(TextData("Delivered"), isClickTrackingDisabled = true)
        card.setData(quiet)
        card.performClick()
        assertNotSame(quiet, tracked.last())
        assertEquals(listOf(listOf(data), listOf(quiet)), calls)
    }

    @Test
    fun paymentFooterGoesToItsInteractionAndWithoutOneDoesNothing() {
        val item = SectionFooterItem(TextData("Add a card"))
        SectionFooterViewHolder(parent, host).apply { bind(item) }.itemView.performClick()
        SectionFooterViewHolder(parent, null).apply { bind(item) }.itemView.performClick()
        assertEquals(listOf(listOf(item)), calls)
    }
}
