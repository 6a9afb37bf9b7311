package com.application.zomato.bookmarks.views.actionsheets

import android.view.View
import com.application.zomato.awaitMain
import com.application.zomato.faq.views.open
import com.application.zomato.faq.views.tap
import com.application.zomato.feedingindia.cartPage.view.await
import com.application.zomato.feedingindia.cartPage.view.screen
import com.application.zomato.idle
import com.application.zomato.opened
import com.application.zomato.pro.planPage.v2.view.ProPlanPageV2Fragment
import com.application.zomato.startApiServer
import com.application.zomato.user.drawer.withText
import com.library.zomato.ordering.menucart.views.BaseMenuCustomizationFragment
import com.library.zomato.ordering.menucart.views.ChangeCustomizationFragment
import com.library.zomato.ordering.zomatoAwards.ZomatoAwardsFragment
import com.zomato.commons.events.BusEvent
import com.zomato.commons.events.BusEventDispatcher
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The dispatchers' jobs on the screens other issues opened first, each as its app link opens it. */
@RunWith(RobolectricTestRunner::class)
class ActionSheetOwnersTest {
    private val api = startApiServer()

    @After
    fun stop() = api.stop()

    private fun toasted(text: String) = awaitMain { ShadowToast.getTextOfLatestToast() == text }

    private fun link(url: String) = """{"actionType":"deeplink","actionData":"zomato://$url"}"""

    @Test
    fun bookmarkRemovalShowsItsMessageAndItsToastsAction() {
        api.setPage("bookmarks/collection/remove", """{"message":"Removed","toast":{"title":{"text":"Undo?"},"button":{"text":"Undo","clickAction":${link("bookmarks")}}}}""")
        val sheet = screen("bookmark_collection?id=1").apply { idle(); tap("Remove collection") }
        toasted("Removed")
        awaitMain { runCatching { withText(sheet.window.decorView, "Undo").performClick() }.isSuccess }
        assertEquals("zomato://bookmarks", opened(sheet))
    }

    @Test
    fun referralButtonsCollectACoupon() {
        api.setPage("brand_referral", """{"bottomContainer":{"orientation":"horizontal","items":[{"text":"Share","clickAction":${link("share")}},
            {"text":"Get coupon","clickAction":{"actionType":"collect_coupon","actionData":"brand_referral/coupon"}}]}}""")
        api.setPage("brand_referral/coupon", """{"message":"Coupon added"}""")
        screen("brand_referral").apply { await("Get coupon") }.tap("Get coupon")
        toasted("Coupon added")
    }

    @Test
    fun planPagesLoadMoreAndAfreshOnAMembershipChange() {
        api.setPage("pro/plan_page/more", """{"rows":[{"type":"TextData","data":{"text":"Plan 1"}}]}""")
        val plans = screen("pro/plan").apply { await("Plan 1") }
        api.setPage("pro/plan_page/more", """{"rows":[{"type":"TextData","data":{"text":"Plan 2"}}]}""")
        BusEventDispatcher.post(BusEvent(ProPlanPageV2Fragment::class.java, null))
        plans.await("Plan 2")
        awaitMain { runCatching { withText(plans.window.decorView, "Plan 1") }.isFailure }
    }

    @Test
    fun refundRowsShowOrTheErrorAndCoverPhotosFail() {
        screen("gold/refund/success").await("HTTP 404 Not Found")
        screen("cover_photo").await("Something went wrong")
        api.setPage("gold/refund/rows", """[{"type":"TextData","data":{"text":"₹99 refunded"}}]""")
        screen("gold/refund/success").await("₹99 refunded")
    }

    @Test
    fun profileWritesAReviewAndShowsAfreshOnReturn() {
        val profile = open("zomato://profile")
        profile.get().tap("Write a review")
        assertEquals("com.zomato.reviewsFeed.chooserestaurant.ChooseRestaurantActivity", shadowOf(profile.get()).nextStartedActivity.component!!.className)
        api.setPage("profile", """{"title":"Asha"}""")
        profile.pause().resume()
        profile.get().await("Asha")
    }

    @Test
    fun customisationSheetOpensTheDishAndCloses() {
        val menu = screen("change_customisation?item_id=Pizza")
        val sheet = menu.supportFragmentManager.fragments.single() as ChangeCustomizationFragment
        withText(sheet.requireView(), "Customise").performClick()
        idle()
        assertEquals(true, menu.supportFragmentManager.fragments.any { it is BaseMenuCustomizationFragment })
        withText(sheet.requireView(), "Close").performClick()
        idle()
        assertEquals(false, sheet.isAdded)
    }

    @Test
    fun searchedDishIsAddedAndCounted() {
        api.setPage("menu/search", """{"sections":[{"title":"Pizza","dishes":["Veg"]}]}""")
        val search = screen("menu/search").apply { await("Pizza") }
        search.tap("Pizza")
        search.tap("Veg")
        search.await("Veg (1)")
    }

    @Test
    fun voteTagsTheAwardAndPlaysItsAnimation() {
        api.setPage("awards/vote", """{"response":{"tagHelper":{"awardId":"a1","tagData":{"tagText":{"text":"Voted"}}},"voteSuccessActionData":{"image":{"animationData":{"url":"x"}}}}}""")
        val awards = screen("awards?page_id=a1")
        awards.tap("Vote")
        awaitMain { (awards.supportFragmentManager.fragments.single() as ZomatoAwardsFragment).animatedImage.visibility == View.VISIBLE }
    }

    @Test
    fun otpResendShowsProgressAndCheckoutTakesItsAction() {
        val otp = screen("payments/native_otp").apply { tap("Resend OTP") }
        val progress = (withText(otp.window.decorView, "Resend OTP").parent as android.view.ViewGroup).let { it.getChildAt(it.childCount - 1) }
        awaitMain { progress.visibility == View.INVISIBLE }
        api.setPage("dine/checkout", """{"successAction":${link("done")}}""")
        val dine = screen("dine/checkout").apply { tap("Pay") }
        awaitMain { opened(dine) == "zomato://done" }
    }
}
