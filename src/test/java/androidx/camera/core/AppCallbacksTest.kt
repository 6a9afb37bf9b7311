/*
 * Opens app screens by deep link under Robolectric and checks what each screen does once it is
 * shown: which field takes focus, whether the keyboard shows, view sizes after measuring,
 * animation end states, and links opened by taps. shown launches the activity for a link and
 * returns its first fragment. hosted puts a fragment class into FragmentHostActivity. Both idle
 * the main looper before returning, so posted work has run before the first assertion. Timed
 * effects are brought to their end by idling for the screen's own delay constants.
 */
package androidx.camera.core

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.TextView
import androidx.fragment.app.Fragment
import android.net.Uri
import android.view.ViewGroup
import com.application.zomato.R
import com.application.zomato.faq.views.FaqActivity
import com.application.zomato.faq.views.GenericFaqToolbar
import com.application.zomato.faq.views.open
import com.application.zomato.awaitMain
import com.application.zomato.idle
import com.application.zomato.opened
import com.application.zomato.startApiServer
import com.application.zomato.newRestaurant.view.fragments.MediaShowCaseFragment
import com.application.zomato.routers.DeepLinkRouter
import com.application.zomato.routers.FragmentHostActivity
import com.application.zomato.user.drawer.withText
import com.application.zomato.tabbed.fragment.MoneyTabsFragmentV2
import com.application.zomato.user.profile.views.profile2fa.view.UpdateContact2FAFragment
import com.calvizo.calvizoCommonsKit.base.gms.CrystalMapFragment
import com.calvizo.calvizoCommonsKit.ui.snippets.deliverybg.DeliveryBgView
import com.library.zomato.ordering.dine.tableReview.view.DineTableReviewTabFragment
import com.library.zomato.ordering.leaderboard.LeaderBoardFragment
import com.library.zomato.ordering.menucart.rv.viewholders.MenuPromoV3ViewHolder
import com.library.zomato.ordering.menucart.views.AddOnRecommendationFragment
import com.library.zomato.ordering.menucart.views.FloatingViewType1
import com.library.zomato.ordering.menucart.views.MenuCartActivity
import com.library.zomato.ordering.orderscheduling.OrderSchedulingTabFragment
import com.library.zomato.ordering.smartmenu.SmartMenuFragment
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1Activity
import com.zomato.android.zcommons.referralScratchCard.view.DetailedScratchCardActivity
import com.zomato.android.zcommons.zStories.ZStoryFragmentType2
import com.zomato.crystal.view.CrystalFragmentV2
import com.zomato.crystal.view.CrystalTopFragmentV2
import com.zomato.dining.zomatoPayV3.statusPage.ZPayDiningStatusFragment
import com.zomato.gamification.trivia.quiz.TriviaQuizFragment
import com.zomato.library.locations.address.bottomsheet.GenericLocationSearchBottomSheet
import com.zomato.library.mediakit.reviews.writereview.WriteReviewFragment
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.HorizontalListOverlayViewHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
class AppCallbacksTest {
    /**
     * A getter, so the application is read on each access rather than held by the test object.
     */
    private val context: Context get() = RuntimeEnvironment.getApplication()
    /**
     * The shadow exposes isSoftInputVisible, which the tests use to see whether the keyboard is
     * showing.
     */
    private val keyboard get() = shadowOf(context.getSystemService(InputMethodManager::class.java))

    /**
     * T is erased, so the cast checks nothing at runtime. A wrong type argument only fails where
     * the caller uses the result as T.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T : Fragment> shown(link: String): T = (open(link).get().supportFragmentManager.fragments[0] as T).also { idle() }

    /**
     * setup takes the activity through creation and resume, so the fragment is attached. cls.cast
     * checks the type here, unlike in shown.
     */
    private fun <T : Fragment> hosted(cls: Class<T>): T = Robolectric.buildActivity(FragmentHostActivity::class.java, DeepLinkRouter.fragment(cls)(context, Uri.EMPTY))
        .setup().get().supportFragmentManager.fragments[0].let { cls.cast(it)!! }.also { idle() }

    /**
     * The title text arrives URL-encoded, and "%20" must show as a space. After the field loses
     * and regains focus, the cursor moves from 0 to the end of "Great", which is 5. Adding a photo
     * shows the row with count 1. Tapping "Done" hides the keyboard.
     */
    @Test
    fun fieldsTakeFocusAndKeyboardAsTheirScreensOpen() {
        assertTrue(shown<UpdateContact2FAFragment>("zomato://profile/update_contact").binding!!.inputField.hasFocus())
        assertTrue(shown<GenericLocationSearchBottomSheet>("zomato://location/search_sheet").searchBar!!.editText.hasFocus())
        assertTrue(keyboard.isSoftInputVisible)
        val review = shown<WriteReviewFragment>("zomato://review/write?title=Rate%20the%20food")
        assertEquals("Rate the food", (review.requireView() as ViewGroup).getChildAt(0).let { (it as com.zomato.ui.lib.organisms.snippets.ratingSnippet.type1.RatingSnippetType1).titleView!!.text })
        review.reviewInput!!.setText("Great")
        review.reviewInput!!.clearFocus()
        review.reviewInput!!.setSelection(0)
        review.reviewInput!!.requestFocus()
        idle()
        assertEquals(5, review.reviewInput!!.selectionStart)
        withText(review.requireView(), review.getString(R.string.review_add_photo)).performClick()
        assertEquals(View.VISIBLE to review.resources.getString(R.string.review_photos, 1), review.binding!!.galleryPhotoRow!!.run { visibility to text.toString() })
        review.requireActivity().findViewById<View>(android.R.id.content).let { withText(it, "Done") }.performClick()
        idle()
        assertTrue(!keyboard.isSoftInputVisible)
    }

    /**
     * After the screen's animationDuration, the bottom container and directions button are
     * visible. The background's inner view is half the container's height, so a container of 400
     * gives 200. The map shows the info window with a negative x offset, which is also used as the
     * anchor x.
     */
    @Test
    fun trackingPageTopFadesInAndSizesItsBackground() {
        val top = shown<CrystalTopFragmentV2>("zomato://crystal/top?eta=5%20min")
        idle(top.animationDuration)
        assertEquals(View.VISIBLE, top.bottomContainer!!.visibility)
        assertTrue(top.mapView!!.directionsButton!!.run { isClickable && visibility == View.VISIBLE })
        val bg = top.requireView().let { (it as ViewGroup).getChildAt(0) as DeliveryBgView }.binding
        assertEquals(bg.container.height / 2, bg.innerView.layoutParams.height)
        val map = shown<CrystalMapFragment>("zomato://crystal/map?lat=12.9&lng=77.6")
        assertTrue(map.infoMarker!!.isInfoWindowShown)
        assertTrue(map.lastOffsetX < 0 && map.infoMarker!!.infoWindowAnchor.first == map.lastOffsetX)
    }

    /**
     * Runs with Robolectric's native graphics mode, so views are measured and drawn with real
     * graphics.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun addOnsGrowInPadTheListAndPlayTheirPromo() {
        // Builds 30 add-ons joined by ";": "Fries" first, then "Coke n|Pepsi n" for n from 2 to
        // 30.
        val addOns = (1..30).joinToString(";") { if (it == 1) "Fries" else "Coke $it|Pepsi $it" }
        val page = shown<AddOnRecommendationFragment>("zomato://menu/addons?promo=vector://${R.drawable.photo_placeholder},vector://${R.drawable.everyday_cook_badge}&addons=$addOns")
        val list = page.recyclerView!!
        val promo = list.findViewHolderForAdapterPosition(0) as MenuPromoV3ViewHolder
        val row = list.findViewHolderForAdapterPosition(1) as HorizontalListOverlayViewHolder
        assertFalse(list.itemAnimator!!.isRunning)
        assertEquals(1f to true, row.itemView.scaleX to row.isRecyclable)
        idle(MenuPromoV3ViewHolder.FRAME_MS)
        // After FRAME_MS the promo has moved to the second of its two images, whose link is kept
        // as the tag.
        assertEquals("vector://${R.drawable.everyday_cook_badge}", promo.itemView.tag)
        // The first child's width is the screen width minus the header width minus twice the base
        // spacing. For example, 1080 - 200 - 2 × 16 = 848.
        assertEquals(AtomicViewUtils.getScreenWidth() - row.headerView.measuredWidth - 2 * list.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base), row.container.getChildAt(0).layoutParams.width)
        assertEquals(list.resources.getDimension(R.dimen.sushi_textsize_090), row.headerView.textSize)
        // The bottom padding is twice the sum of four base spacings and the top and bottom view
        // heights. For example, (4 × 16 + 100 + 60) × 2 = 448.
        assertEquals((list.resources.getDimensionPixelSize(R.dimen.sushi_spacing_base) * 4 + page.topView!!.height + page.bottomView!!.height) * 2, list.paddingBottom)
        idle(FloatingViewType1.COLLAPSE_DELAY_MS)
        assertEquals(View.GONE, (page.bottomView as FloatingViewType1).title.visibility)
    }

    /**
     * The image link is kept as the tag. The plan view's height matches its content. After 2000 ms
     * the rail moves on to "Earn", the second rail entry. The note uses grey 600.
     */
    @Test
    fun moneyTabShowsItsBannerPlanRailAndNote() {
        val money = shown<MoneyTabsFragmentV2>("zomato://money?image=vector://${R.drawable.photo_placeholder}&plan=Gold&rail=Save,Earn&note=Paid")
        assertEquals("vector://${R.drawable.photo_placeholder}", money.imageView!!.tag)
        val views = (money.requireView() as ViewGroup)
        val plan = views.getChildAt(1) as com.zomato.ui.lib.organisms.snippets.planwidget.type4.PlanWidgetType4View
        assertEquals(plan.contentView!!.measuredHeight, plan.heightMatchedView!!.layoutParams.height)
        val rail = views.getChildAt(2) as TextView
        idle(2000)
        assertEquals("Earn", rail.text)
        val note = (views.getChildAt(3) as android.widget.TextSwitcher).currentView as TextView
        assertEquals(context.getColor(R.color.sushi_grey_600), note.currentTextColor)
    }

    @Test
    fun mediaShowCaseHidesItsBadgeShowsPlaceholderAndOpensSeeAll() {
        val media = shown<MediaShowCaseFragment>("zomato://restaurant/media?photos=https://img/a.jpg,vector://${R.drawable.photo_placeholder}&see_all=zomato://photos")
        assertEquals(View.VISIBLE, media.photoPage.placeholderView!!.visibility)
        val indicator = media.indicator.indicatorView!!
        // Clearing the flag first means that only the tap below can mark the indicator as
        // invalidated.
        shadowOf(indicator).clearWasInvalidated()
        media.photoPage.performClick()
        idle()
        assertTrue(shadowOf(indicator).wasInvalidated())
        idle(MediaShowCaseFragment.COOK_BADGE_MS)
        assertEquals(View.GONE, media.everydayCookImage.visibility)
        withText(media.requireView(), "See all photos").performClick()
        idle()
        assertEquals("zomato://photos", opened(media.requireActivity()))
    }

    /**
     * The index in selected=2 and step=1 counts from zero, so the screens show the third slot,
     * "11am", and "Step 2 of 3: Pay". The other screens are checked after their own animation,
     * story or delay times.
     */
    @Test
    fun screensRunTheirStepsOnceShown() {
        assertEquals(View.GONE, shown<DineTableReviewTabFragment>("zomato://dine/table_review").requireView().visibility)
        assertEquals("11am", shown<OrderSchedulingTabFragment>("zomato://order/scheduling?tabs=9am,10am,11am&selected=2").selectedSlotView.text)
        val board = shown<LeaderBoardFragment>("zomato://leaderboard")
        assertEquals(board.binding!!.llUserInfo!!.llTopContainer!!.clUserTopContainer!!.height.toFloat(), board.userHeaderHeight)
        val quiz = shown<TriviaQuizFragment>("zomato://trivia/quiz?question=Q&answers=Paris&link=zomato://trivia/result")
        idle(TriviaQuizFragment.ANIMATION_MS)
        assertEquals(View.VISIBLE to 1f, quiz.requireView().let { it.visibility to it.alpha })
        withText(quiz.requireView(), "Paris").performClick()
        assertEquals("zomato://trivia/result", opened(quiz.requireActivity()))
        val story = shown<ZStoryFragmentType2>("zomato://story")
        idle(ZStoryFragmentType2.STORY_MS)
        assertEquals(100, story.progressBar.progress)
        val card = open("zomato://referral/scratch_card/detail").get() as DetailedScratchCardActivity
        idle(1000)
        assertEquals(View.VISIBLE, card.binding.animationContainer!!.visibility)
        val menu = shown<SmartMenuFragment>("zomato://smart_menu")
        idle(500)
        // After 500 ms the pill sits above its place by the dimen_12 size, so its translationY is
        // negative.
        assertEquals(-menu.resources.getDimensionPixelSize(R.dimen.dimen_12).toFloat(), menu.pillView!!.translationY)
        val faq = open("zomato://faq?steps=Cart,Pay,Done&step=1").get() as FaqActivity
        idle()
        assertEquals("Step 2 of 3: Pay", (faq.findViewById<ViewGroup>(android.R.id.content).getChildAt(0) as GenericFaqToolbar).progressStepper.text)
    }

    /**
     * After idling, the view model must hold a state update. Tapping "Options" must add the sheet
     * under SHEET_TAG.
     */
    @Test
    fun videoSizesToTheScreenAndOpensItsOptions() {
        val video = open("zomato://video").get() as FullScreenVideoPlayer1Activity
        idle()
        assertNotNull(video.viewModel!!.state.updates.value)
        assertTrue(video.ratioView.text.startsWith("Ratio"))
        withText(video.window.decorView, "Options").performClick()
        idle()
        assertNotNull(video.supportFragmentManager.findFragmentByTag(FullScreenVideoPlayer1Activity.SHEET_TAG))
    }

    @Test
    fun pagesRefreshHideOverlaysAndLoadTheCart() {
        val crystal = hosted(CrystalFragmentV2::class.java)
        val header = crystal.headerView
        // After one refresh interval the header is replaced, so the old reference points to a
        // different view.
        idle(CrystalFragmentV2.REFRESH_INTERVAL_MS)
        assertNotSame(header, crystal.headerView)
        assertEquals(View.GONE, hosted(ZPayDiningStatusFragment::class.java).overlayView!!.visibility)
        // The API server starts before the cart activity so its first load can be answered.
        // awaitMain waits until cart data arrives, and only then is the server stopped.
        val server = startApiServer()
        val cart = Robolectric.buildActivity(MenuCartActivity::class.java).setup().get()
        awaitMain { cart.viewModel!!.updateCartData.value != null }
        server.stop()
    }
}
