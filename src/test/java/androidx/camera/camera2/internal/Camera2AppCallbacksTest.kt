/*
 * Robolectric tests that open the app's screens by links or routes, give them API pages through
 * the shared server and move the looper clock. Each test then checks what the screens show, size,
 * animate, open or log. Order matters within a test: a page is set on the server before the screen
 * that fetches it opens, and server.stop() comes before the steps checked with no API reply. The
 * first test swaps in a process-wide security manager and restores it in finally, so it does not
 * reach later tests.
 */
package androidx.camera.camera2.internal

import android.content.Intent
import android.net.Uri
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.camera.video.touch
import androidx.core.animation.doOnStart
import androidx.camera.view.find
import androidx.camera.view.screen
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.application.zomato.*
import com.application.zomato.qrScanner.view.QrCaptureActivity
import com.application.zomato.routers.DeepLinkRouter
import com.application.zomato.routers.FragmentHostActivity
import com.application.zomato.tabbed.home.HomeActivity
import com.application.zomato.user.drawer.withText
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.ordering.menucart.gold.views.GoldStateData
import com.library.zomato.ordering.menucart.rv.data.cart.MakeOrderCancelDialogV2
import com.library.zomato.ordering.menucart.views.*
import com.zomato.android.zcommons.dialogs.ZBlurDialogFragment
import com.zomato.cartkit.genericcartV2.GenericCartFragment
import com.zomato.dining.search.view.DiningSearchV14Fragment
import com.zomato.gamification.handcricket.gameplay.*
import com.zomato.library.locations.rowsOf
import com.zomato.reviewsFeed.chooserestaurant.ChooseRestaurantActivity
import com.zomato.reviewsFeed.reviewv2.views.GenericReviewListFragment
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.lib.data.tooltipsnippet.type2.TooltipSnippetType2Data
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType1.*
import com.zomato.ui.lib.organisms.snippets.imagetext.type10.*
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type57.V2Type57Snippet
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type54.V3ImageTextSnippetDataType54
import com.zomato.ui.lib.organisms.snippets.inforail.type10.InfoRailDataType10
import com.zomato.ui.lib.organisms.snippets.inputtext.ZInputType3Data
import com.zomato.ui.lib.organisms.snippets.timer.type3.*
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import payments.zomato.paymentkit.adcbtouchpoints.view.ADCBTouchPointsFragment
import payments.zomato.paymentkit.premiumcheckout.PremiumCheckoutFragment
import java.security.Permission

/** The camera2 branches that the app's screens run, each opened by its link and used as a user would. */
@RunWith(RobolectricTestRunner::class)
class Camera2AppCallbacksTest : ApiTest() {
    /**
     * The Robolectric application, used for routes and shadow lookups.
     */
    private val app = RuntimeEnvironment.getApplication()

    private fun ViewGroup.at(i: Int) = getChildAt(i)

    /**
     * Adds the app's link scheme, so a path like "search" becomes a full link.
     */
    private fun <T : Fragment> page(path: String): T = openFragment("zomato://$path")

    @Test
    fun linksOpenTheScannerAndRestartTheApp() {
        // The query table=7 must come through whole as EXTRA_QUERY.
        val scan = openLink<QrCaptureActivity>("zomato://qr_scan?table=7")
        // Taken right after launch, before the clock moves, so the check below is on the hint
        // dialog this launch showed.
        val hint = ShadowDialog.getLatestDialog()
        idle()
        assertEquals("table=7", scan.intent.getStringExtra(QrCaptureActivity.EXTRA_QUERY))
        // Masking the window flags with FLAG_KEEP_SCREEN_ON gives nonzero only when that flag is
        // set.
        assertNotEquals(0, scan.window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        // Moving the clock by HINT_MS must take the hint down.
        idle(QrCaptureActivity.HINT_MS)
        assertFalse(hint.isShowing)
        // Only built here, so that create() can run under the security manager below.
        val restart = Robolectric.buildActivity(DeepLinkRouter::class.java, Intent(Intent.ACTION_VIEW, Uri.parse("zomato://restart")))
        // checkExit throws, so an exit during create surfaces as an exception instead of ending
        // the test JVM; checkPermission allows everything else.
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: Permission) = Unit
            override fun checkExit(status: Int) = throw SecurityException("exit")
        })
        try {
            assertThrows(Exception::class.java) { restart.create() }
        } finally {
            // Restored even when the assertion fails, so later tests run without it.
            System.setSecurityManager(null)
        }
        // Even though create threw, HomeActivity must already be the next started activity.
        assertEquals(HomeActivity::class.java.name, shadowOf(restart.get()).nextStartedActivity.component!!.className)
    }

    @Test
    fun storyAndGamePagesMoveTheirParts() {
        // Built from the route table's menu/stories entry, so the fragment's arguments come from
        // the title=Chef uri.
        val host = Robolectric.buildActivity(FragmentHostActivity::class.java, DeepLinkRouter.routes["menu/stories"]!!(app, Uri.parse("zomato://menu/stories?title=Chef"))).setup()
        val story = host.get().supportFragmentManager.fragments.single() as MenuStoriesFragment
        idle(300)
        // After 300 ms the slide view must sit 100 up and the next panel must be gone.
        assertEquals(listOf(-100f, View.GONE), listOf(story.slideView!!.translationY, story.nextPanel.visibility))
        story.page.performClick()
        idle(MenuStoriesFragment.BANNER_MS + 300)
        assertEquals(listOf("Story expanded", View.GONE, 0f), listOf(story.banner.text, story.banner.visibility, story.banner.alpha))
        // Pausing the host must turn the next panel from GONE to INVISIBLE.
        host.pause()
        idle()
        assertEquals(View.INVISIBLE, story.nextPanel.visibility)
        val match = page<HCGamePlayFragment>("game/hand_cricket?text=Bat&match=1")
        val demo = page<HCGamePlayFragment>("game/hand_cricket?text=Bat&demo=1")
        // Both games run past the start delay and two turns: the match score stays 0, while the
        // demo reaches 11 with a last value of 1.
        idle(HCGamePlayFragment.MATCH_START_DELAY_MS + 2 * HCMultiPlayRepo.TURN_MS)
        assertEquals("Score 0 (last: 0)" to "Score 11 (last: 1)", match.scoreView.text to demo.scoreView.text)
        // A GAME_EVENT carrying "Six" to "6" on the app bus must show in the match as "Six: 6".
        com.zomato.commons.events.AppEventBus.publish(com.zomato.commons.events.BusEvent(HCGamePlayFragment.GAME_EVENT, "Six" to "6"))
        idle()
        assertEquals("Six: 6", match.scoreView.text)
    }

    @Test
    fun paymentPagesFollowWhatTheApiSends() {
        // Balance 250 and initial charge 40, with amount 500 and credits 100 in the link, must
        // leave the slider at max 50 and progress 40.
        server.setPage("v2/payments/adcb_touch_points", """{"balance":"250","initialChargeToTouchPoints":"40"}""")
        val points = page<ADCBTouchPointsFragment>("payments/adcb_touch_points?amount=500&credits=100")
        awaitMain { points.slider.max == 50 }
        assertEquals(40, points.slider.progress)
        server.setPage("v2/premium_checkout/status", """{"state":"paid"}""")
        // The fragment starts in POLLING_STATE. After the reply "paid", the text must read paid
        // and pollingResumed must be true; since "paid" is not POLLING_STATE, resumePolling posts
        // nothing more.
        val checkout = page<PremiumCheckoutFragment>("premium_checkout?state=crystal_polling_state")
        awaitMain { checkout.statusView.text == "paid" }
        assertTrue(checkout.pollingResumed)
        // An empty object gives a RetrySheetBottomContainer with null fields, and the sheet's
        // height must settle at -2, WRAP_CONTENT.
        server.setPage("payment/retry", "{}")
        val retry = page<Fragment>("payments/retry")
        awaitMain { retry.requireView().layoutParams.height == -2 }
        // With the server down, the recache touch points page must finish its activity and open
        // the card_cvv link.
        server.stop()
        val closed = page<ADCBTouchPointsFragment>("payments/adcb_touch_points?recache=true")
        awaitMain { closed.requireActivity().isFinishing }
        assertEquals("zomato://card_cvv", opened(closed.requireActivity()))
    }

    @Test
    fun reviewProfileAndSearchScreensTakeTheirTaps() {
        // No page is set for the list yet, so the retry button must show first.
        val reviews = page<GenericReviewListFragment>("reviews/list")
        awaitMain { reviews.retry.visibility == View.VISIBLE }
        server.setPage("v2/reviews", """{"title":"Top reviews"}""")
        // Once the page is set, retry must load its title.
        reviews.retry.performClick()
        awaitMain { reviews.titleView.text == "Top reviews" }
        withText(reviews.requireView(), "Write a review").performClick()
        // The started intent is taken off the shadow's queue and started by hand as
        // ChooseRestaurantActivity.
        val choose = start(shadowOf(reviews.requireActivity()).nextStartedActivity) as ChooseRestaurantActivity
        awaitMain { choose.binding.progressView.visibility == View.GONE }
        val profile = openLink<com.application.zomato.user.EditProfileActivity>("zomato://edit_profile")
        // Grabbed before the click, so the text checked later belongs to the toggle the click
        // changed.
        val veg = withText(profile.window.decorView, "Vegetarian only: off").apply { performClick() } as TextView
        // The summary is the second-to-last child of profileLayout.
        val summary = profile.binding.profileLayout.let { it.at(it.childCount - 2) } as TextView
        // With no profile page the summary shows the error text; after the page is set, a tap must
        // show its title.
        awaitMain { summary.text == "Could not load this page" }
        server.setPage("v2/user/profile", """{"title":"42 reviews"}""")
        summary.performClick()
        awaitMain { summary.text == "42 reviews" }
        assertEquals("Vegetarian only: on", veg.text)
        val rating = page<Fragment>("review/write?title=Cafe")
        // Done starts disabled; setting the rating bar to 4 must show the rated label and enable
        // Done.
        assertFalse(withText(rating.requireView(), "Done").isEnabled)
        ((rating.requireView() as ViewGroup).at(0) as com.zomato.ui.lib.organisms.snippets.ratingSnippet.type1.RatingSnippetType1).ratingBar.rating = 4f
        idle()
        assertTrue(withText(rating.requireView(), "You rated it 4").let { withText(rating.requireView(), "Done").isEnabled })
        server.setPage("v2/dining/search", """{"title":"Dinner"}""")
        val swipe = page<DiningSearchV14Fragment>("dining/search").requireView() as SwipeRefreshLayout
        // The first load must stop refreshing before the second page is swapped in.
        awaitMain { !swipe.isRefreshing }
        server.setPage("v2/dining/search", """{"title":"Lunch","bgColor":{"type":"red","tint":"500"}}""")
        swipe.refreshListener!!.onRefresh()
        // Right after onRefresh, before idling, the second child must already be gone.
        assertEquals(View.GONE, swipe.at(1).visibility)
        awaitMain { !swipe.isRefreshing }
        assertEquals("Lunch", (swipe.at(0) as TextView).text)
        // The bgColor of type red with tint 500 must map to sushi_red_500, and the second child
        // must be shown again.
        assertEquals(swipe.context.getColor(R.color.sushi_red_500) to View.VISIBLE, (swipe.at(0).background as android.graphics.drawable.ColorDrawable).color to swipe.at(1).visibility)
    }

    @Test
    fun dialogsAndSheetsSizeThemselvesOnceLaidOut() {
        // Thirty items overflow, so the list height must be capped at 60% of the display: 2000 px
        // gives 1200.
        val blur = page<ZBlurDialogFragment>("blur_dialog?items=" + (1..30).joinToString(","))
        idle()
        assertEquals((AtomicViewUtils.getDisplayHeight() * 0.6).toInt(), blur.rv.layoutParams.height)
        val cart = page<GenericCartFragment>("generic_cart?cart_text=2 items")
        idle()
        // Bottom padding must be the base plus the second child's height plus the extra: 16 + 56 +
        // 8 gives 80.
        assertEquals(cart.basePaddingBottom + (cart.requireView() as ViewGroup).at(1).height + cart.extraPaddingBottom, cart.binding!!.recyclerView!!.paddingBottom)
        val window = page<MakeOrderCancelDialogV2>("order/cancel_window")
        // Once CANCEL_WINDOW_MS has passed, the progress bar must be at 0.
        idle(MakeOrderCancelDialogV2.CANCEL_WINDOW_MS)
        assertEquals(0, window.progressBar.progress)
        // With selected=1, adapter positions 1 and 2 must read false and true; a click on position
        // 1 must swap them.
        val list = (page<Fragment>("generic_form?options=Home,Work&selected=1").requireView() as ViewGroup).at(1) as RecyclerView
        idle()
        fun selected() = (1..2).map { list.findViewHolderForAdapterPosition(it)!!.itemView.isSelected }
        assertEquals(listOf(false, true), selected())
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        idle()
        assertEquals(listOf(true, false), selected())
        val filters = page<com.zomato.android.zcommons.filters.bottomsheet.FiltersBottomSheet>("filters?filters=Veg,Rated 4+")
        idle()
        val sheet = filters.dialog!!.findViewById<View>(R.id.design_bottom_sheet)
        // The filter sheet's peek height must equal its full height, so it opens entirely.
        assertEquals(sheet.height, BottomSheetBehavior.from(sheet).peekHeight)
        val restaurant = openLink<FragmentActivity>("zomato://restaurant/menu")
        withText(restaurant.window.decorView, restaurant.getString(R.string.directions)).performClick()
        idle()
        val directions = restaurant.supportFragmentManager.fragments.last().requireView()
        // The directions sheet's peek height must match its content view's layout height.
        assertEquals(directions.layoutParams.height, BottomSheetBehavior.from(directions.parent as View).peekHeight)
    }

    @Test
    fun mapsAndLocationScreensFollowTheirEvents() {
        val dining = page<com.zomato.dining.maps.view.DiningMapsFragment>("dining/maps?image=https://img/p.png")
        idle()
        // A tap on the map screen is followed by a camera move with reason 1.
        dining.requireView().performClick()
        ((dining.requireView() as ViewGroup).at(1) as com.google.android.gms.maps.MapView).map.cameraMoveStartedListener!!.onCameraMoveStarted(1)
        idle(600)
        // 600 ms into the move, the first sliding view must be hidden.
        assertEquals(View.GONE, dining.firstSlidingView!!.visibility)
        idle(700)
        // 700 ms later it must be back, with reason 1 kept.
        assertEquals(listOf(1, View.VISIBLE), listOf(dining.cameraMoveReason, dining.firstSlidingView!!.visibility))
        server.apply { addAddress("Home", "1", 12.0, 77.0); addAddress("Work", "2", 14.0, 79.0) }
        val picker = page<com.zomato.library.locations.address.v2.views.LocationMapFragment>("location_map?address=Home")
        // Home at 12, 77 and Work at 14, 79: the camera target must be their midpoint, 13, 78.
        awaitMain { picker.map.cameraTarget == com.google.android.gms.maps.model.LatLng(13.0, 78.0) }
        server.stop()
        picker.map.cameraMoveStartedListener!!.onCameraMoveStarted(1)
        // With the server down, a camera move must clear the selection, hide the tooltip and
        // deactivate the pin.
        assertEquals(listOf(null, View.GONE, false), listOf(picker.viewmodel.selectedAddress.value, picker.binding.pinTooltip.visibility, picker.binding.pinContainer.isActivated))
        val search = openLink<com.zomato.library.locations.search.ui.LocationSearchActivity>("zomato://location_search/text")
        search.onLocationInfoClicked(null)
        search.onClearClicked()
        idle(500)
        assertEquals(View.GONE, search.binding.overlayContainer.visibility)
        // After the info and clear calls, the overlay must be gone within 500 ms, the input must
        // have focus and a toast must be shown.
        assertTrue(search.findViewById<View>(R.id.search_input).hasFocus() && org.robolectric.shadows.ShadowToast.getLatestToast() != null)
    }

    @Test
    fun pagesSettleTheirViewsOnceShown() {
        // The search bar's action links to the cart and carries the tracking id search_tap.
        server.setPage("v2/search", """{"searchBarData":{"actionItemData":{"actionType":"deeplink","actionData":"zomato://cart"},"trackingDataList":["search_tap"]}}""")
        val search = page<com.library.zomato.ordering.searchv14.SearchV14Fragment>("search")
        awaitMain { search.searchBarData != null }
        withText(search.requireView(), "Search for dishes").performClick()
        idle()
        // A tap on the bar must open the cart and log search_tap as the last Jumbo event.
        assertEquals("zomato://cart" to "search_tap", opened(search.requireActivity()) to Jumbo.events.last().eventName)
        server.setPage("v2/watch/playlist", """{"results":[{"title":"Intro"},{},{"title":"Intro"},{"title":"Recipe"}]}""")
        val video = openLink<FragmentActivity>("zomato://video?title=Cooking")
        // Four results, one without a title and one repeating Intro, must show as the two lines
        // Intro and Recipe.
        awaitMain { runCatching { withText(video.window.decorView, "Intro\nRecipe") }.isSuccess }
        val pro = page<com.application.zomato.pro.planPage.v2.view.ProPlanPageV2Fragment>("pro/plan")
        awaitMain { pro.refreshLayout?.isRefreshing == false }
        server.setPage("pro/assisted_buying", """{"floatingPillWidget":{"title":{"text":"Help?"}}}""")
        // The assisted_buying page is set before this call; afterwards assistedBuyingLiveData must
        // get a value.
        pro.refreshLayout!!.listener!!.o2()
        awaitMain { pro.assistedBuyingLiveData.value != null }
        server.setPage("zpay/cart", "{}")
        val zpay = page<com.application.zomato.zomatoPayV3.view.ZomatoPayV3CartFragment>("zpay/cart")
        idle()
        // An empty cart page must host a CardCVVFragment in no_cvv_flow_container.
        assertTrue(zpay.childFragmentManager.findFragmentById(R.id.no_cvv_flow_container) is payments.zomato.paymentkit.cards.recachecard.CardCVVFragment)
        val feed = server.screen("quick_delivery/feed", "quick_delivery/feed" to """{"items":[{"type":"FeedProduct","data":{"title":"Milk"}}]}""")
        awaitMain { runCatching { feed.find<V2Type57Snippet>() }.isSuccess }
        val image = feed.find<V2Type57Snippet>().imageView
        val row = image.parent as ViewGroup
        // A second pointer goes down on the product image, then the gesture is cancelled.
        touch(image, MotionEvent.ACTION_POINTER_DOWN)
        touch(image, MotionEvent.ACTION_CANCEL)
        idle()
        // The image must have left its row, whose first child is then an ImageView at scale 2.
        assertTrue(row.indexOfChild(image) < 0 && (row.at(0) as android.widget.ImageView).scaleX == 2f)
        server.stop()
        val media = page<com.application.zomato.newRestaurant.view.fragments.MediaShowCaseFragment>("restaurant/media?photos=a,b")
        val board = page<com.library.zomato.ordering.leaderboard.LeaderBoardFragment>("leaderboard")
        val story = page<com.zomato.android.zcommons.zStories.ZStoryFragmentType1>("story/type1")
        idle(5000)
        // After 5000 ms with no server, the photo page must be opaque, the bottom container
        // measured and the story progress at 100.
        assertEquals(listOf(1f, true, 100), listOf(media.photoPage.alpha, board.bottomContainerHeight > 0, (story.requireView() as android.widget.ProgressBar).progress))
        val scratch = openLink<com.zomato.android.zcommons.referralScratchCard.view.DetailedScratchCardActivity>("zomato://referral/scratch_card/detail")
        idle()
        // The scratch overlay must be exactly as wide as the card container.
        assertEquals(scratch.binding.cardContainer.width, scratch.binding.scratchOverlay.layoutParams.width)
        org.robolectric.shadows.ShadowChoreographer.setPaused(true)
        scratch.binding.run {
            scratchOverlay.performClick()
            // Up to 40 steps of 25 ms, 1000 ms in all; any stops at the first step where the card
            // has grown past 1.
            val popped = (1..40).any { idle(25); cardView.scaleX > 1f }
            idle(400)
            // The card must have grown, and the animation target must still hold an animation 400
            // ms later.
            assertTrue(popped && animationTarget!!.animation != null)
        }
    }

    @Test
    fun orderPageSetsItsHeaderTipPromptAndVideo() {
        // The page has a header title, a tooltip, notificationPopup set to false and one video
        // row.
        server.setPage("crystal", """{"headerData":{"title":"On the way"},"tooltip":{"title":{"text":"Track here"}},"notificationPopup":false,
            "rows":[{"type":"CrystalVideoSnippetDataType1","data":{"url":"v"}}]}""")
        val crystal = page<com.zomato.crystal.view.CrystalFragmentV2>("crystal?order_id=1")
        awaitMain { crystal.screenData != null }
        idle()
        assertEquals("On the way", (crystal.headerView as TextView).text)
        // The left padding must cover the left header view and equal the right padding, so the
        // title stays centred.
        assertTrue(crystal.headerContainer!!.paddingLeft >= crystal.leftHeaderView!!.measuredWidth && crystal.headerContainer!!.paddingLeft == crystal.headerContainer!!.paddingRight)
        // Exactly one permission must be requested: POST_NOTIFICATIONS.
        assertEquals(android.Manifest.permission.POST_NOTIFICATIONS, shadowOf(crystal.requireActivity()).lastRequestedPermission.requestedPermissions.single())
        withText(crystal.requireView(), "Play")
        val tip = shadowOf(app).latestPopupWindow
        withText(tip.contentView, "Track here")
        tip.dismiss()
        // Dismissing the tooltip must store TOOLTIP_SEEN as true.
        assertTrue(com.zomato.commons.helpers.BasePreferencesManager.getBoolean(com.zomato.crystal.view.CrystalFragmentV2.TOOLTIP_SEEN, false))
    }

    @Test
    fun sheetsAnimateTheirRowsAndKeepContentInView() {
        val addOns = page<AddOnRecommendationFragment>("menu/addons?addons=Cheese;Olives")
        // The clock runs 1000 ms before the click on the bottom view and 1000 ms after it.
        idle(1000)
        addOns.bottomView!!.performClick()
        idle(1000)
        // runCatching counts a row only when withText finds Added in it, and both add-ons must
        // show it.
        assertEquals(2, (0 until addOns.recyclerView!!.childCount).count { runCatching { withText(addOns.recyclerView!!.getChildAt(it), "Added") }.isSuccess })
        server.setPage("menu/customisation", """{"groups":[{"type":"MenuCustomisationGroupTemplateWithImage1Data","data":{"title":"Size"}},{"type":"MenuCustomisationGroupTemplateWithImage1Data","data":{"title":"Crust"}}]}""")
        val page = page<BaseMenuCustomizationFragment>("menu/customisation?title=Pizza&item_id=Crust")
        awaitMain { (page.getContentContainer() as RecyclerView).adapter!!.itemCount == 2 }
        // A 300 by 400 layout gives the container a screen position to measure.
        page.requireView().layout(0, 0, 300, 400)
        idle()
        val content = page.getContentContainer()
        val visible = android.graphics.Rect().also(page.requireView()::getWindowVisibleDisplayFrame)
        // Bottom padding must equal how far the content runs below the visible frame: a bottom at
        // 900 against a frame ending at 800 needs 100.
        assertEquals(com.zomato.ui.atomiclib.utils.UiUtils.getBottomOnScreen(content) - visible.bottom, content.paddingBottom)
    }

    @Test
    fun cartSnippetRowsSettleOnceShown() {
        val cart = openLink<MenuCartActivity>("zomato://cart")
        val fragment = cart.supportFragmentManager.fragments.first() as CartFragment
        val rail = InfoRailDataType10("Rail")
        val gold = GoldStateData("Gold", GoldStateData.StateData(GoldStateData.CardData(ActionItemData("deeplink", "zomato://gold"))))
        // The row order fixes the indexes used below: 2 is the inset image, 3 the title and
        // subtitle, 4 the rail, 5 the interactive row, 6 the input and 7 gold.
        fragment.getCartAdapter().setData(listOf(TimerSnippetDataType3("Offer", 1), V3ImageTextSnippetDataType54("Head"), ImageTextSnippetDataType10("Inset", 24),
            V3ImageTextSnippetDataType54("Title", "Sub"), rail, InteractiveSnippetDataType1("Tap"), ZInputType3Data("Note", true), gold))
        val rows = rowsOf(fragment.getRecyclerView())
        // Set once the interactive row's controller starts, which shows that the row pulsed.
        var pulsed = false
        (rows[5] as InteractiveSnippetType1).controller.doOnStart { pulsed = true }
        var ended: Any? = null
        // Keeps the payload of the latest ranged change, which is expected to come from the timer
        // row.
        fragment.getCartAdapter().registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) { ended = payload }
        })
        idle(1100)
        // After 1100 ms the pulse must have started, the input row must have focus and the timer
        // payload must be UpdateState(true).
        assertTrue(pulsed && rows[6].hasFocus() && ended == TimerSnippetType3Payload.UpdateState(true))
        // The inset 24 given to the type 10 data must become the image container's left margin.
        assertEquals(24, ((rows[2] as ZImageTextSnippetType10).imageContainer!!.layoutParams as ViewGroup.MarginLayoutParams).leftMargin)
        assertEquals("Title\nSub", (rows[3] as TextView).text)
        // The rail's stored viewHeight must match its row's laid-out height.
        assertEquals(rows[4].height, rail.viewHeight)
        assertTrue(shadowOf(cart.getSystemService(android.view.inputmethod.InputMethodManager::class.java)).isSoftInputVisible)
        // Rows are read again so the click reaches the gold row as it is now bound; its action
        // must open the gold link.
        rowsOf(fragment.getRecyclerView())[7].performClick()
        idle()
        assertEquals("zomato://gold", opened(cart))
        assertTrue(rows.all { it.alpha == 1f })
        val tooltip = fragment.tooltipView()
        fragment.setTooltipData(tooltip, TooltipSnippetType2Data(TextData("Free delivery")))
        idle(BaseCartFragment.TOOLTIP_MS)
        // After TOOLTIP_MS the tooltip must be gone.
        assertEquals(View.GONE, tooltip.visibility)
    }

    @Test
    fun trackedEventsReachTheTracker() {
        // A logout with reason expired must log app_auth_metrics.
        com.application.zomato.main.LogoutHelper.logout(java.lang.ref.WeakReference(null), null, "expired", true)
        // A pushed message with order 7 must log the notification event.
        Robolectric.buildService(com.zomato.notifications.NotificationsService::class.java).create().get()
            .onMessageReceived(com.google.firebase.messaging.RemoteMessage(mapOf("order" to "7")))
        idle()
        // Pairs each event name with its payload's reason, or with the whole payload when there is
        // no reason, since optString then gives "": so {"order":"7"} is compared as it is.
        assertEquals(listOf("app_auth_metrics" to "expired", "NOTIFICATION_RECIEVED_IN_SERVICE" to """{"order":"7"}"""),
            Jumbo.events.takeLast(2).map { it.eventName to (org.json.JSONObject(it.payload).optString("reason").ifEmpty { it.payload }) })
    }
}
