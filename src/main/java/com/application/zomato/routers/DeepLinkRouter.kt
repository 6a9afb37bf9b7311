/*
 * Turns an incoming app link into an intent for the screen it names, starts that intent and then
 * closes. The link's host and path, joined, form the key into routes, and each value is a function
 * from a context and the link to an intent or null. The activity and fragment builders make those
 * functions: activity targets get the query parameters as string extras, while fragment targets go
 * to a host activity as a class name plus a Bundle of arguments. The remaining helpers read
 * buttons, actions, images and ratings from fixed query parameter names for routes that create
 * their fragment themselves.
 */
package com.application.zomato.routers

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.camera.camera2.internal.DispatchingRunnable
import androidx.camera.camera2.internal.x2
import androidx.fragment.app.Fragment
import com.application.zomato.language.sideProfile.genericForm.GenericFormActivity
import com.application.zomato.language.sideProfile.genericFormV2.GenericFormActivityV2
import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import com.application.zomato.red.nitro.unlockflow.view.UnlockFlowFragment
import com.application.zomato.red.screens.cancelmembership.BottomSheetGoldRefundInfo
import com.application.zomato.user.EditProfileActivity
import com.grofers.analyticsnotifier.eventlist.activities.ActivityEventList
import com.grofers.quickdelivery.ui.screens.productListing.views.ProductBuyMoreBottomSheet
import com.library.zomato.ordering.leaderboard.LeaderBoardFragment
import com.library.zomato.ordering.searchv14.SearchV14Fragment
import com.library.zomato.ordering.views.genericbottomsheet.GenericBottomSheet
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1Activity
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailActivity
import com.zomato.android.zcommons.genericlisting.view.GenericListingFragment
import com.zomato.android.zcommons.genericsnippetslist.GenericSnippetDialogFragment
import com.zomato.android.zcommons.zStories.ZStoriesActivity
import com.zomato.android.zmediakit.photos.photos.view.CameraActivity
import com.zomato.cartkit.genericcartV2.GenericCartFragment
import com.zomato.chatsdk.activities.ChatSDKMainActivity
import com.zomato.library.locations.address.v2.views.LocationMapFragment
import com.zomato.reviewsFeed.feed.ui.fragment.BaseApiFragment
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.application.zomato.gold.GoldFullPageInitModel
import com.application.zomato.npsreview.view.NpsReviewPageItemsFragment
import com.application.zomato.red.thankyoupage.GoldThankYouActivity
import com.application.zomato.red.thankyoupage.GoldThankYouModel
import com.grofers.quickdelivery.ui.screens.cart.views.OrderCancelBottomSheetFragment
import com.library.zomato.ordering.dine.paymentStatus.view.DinePaymentStatusFragment
import com.library.zomato.ordering.gold.GoldFullPageFragment
import com.library.zomato.ordering.menucart.views.BaseMenuCustomizationFragment
import com.library.zomato.ordering.menucart.views.MenuCartActivity
import com.library.zomato.ordering.menucart.views.MenuStoriesFragment
import com.library.zomato.ordering.menucart.rv.data.cart.MakeOrderCancelDialogV2
import com.application.zomato.faq.views.FaqActivity
import com.application.zomato.language.LanguageBottomSheet
import com.application.zomato.newRestaurant.view.MenuSeeMoreActivity
import com.grofers.quickdelivery.ui.screens.feed.views.FeedActivity
import com.grofers.quickdelivery.ui.screens.productListing.views.AgeConsentBottomSheet
import com.library.zomato.ordering.crystalrevolution.postorderpayment.PostOrderPaymentBottomSheet
import com.library.zomato.ordering.menucart.views.RepeatCustomisationFragment
import com.library.zomato.ordering.order.history.OrderHistoryFragment
import com.library.zomato.ordering.order.ordersummary.OrderSummaryActivity
import com.library.zomato.ordering.smartmenu.SmartMenuFragment
import com.zomato.android.zcommons.dialogs.ZBlurDialogFragment
import com.zomato.android.zcommons.filters.bottomsheet.FiltersBottomSheet
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheet
import com.zomato.android.zcommons.zStories.ZStoryFragmentType3
import com.zomato.chatsdk.activities.CallbackActivity
import com.zomato.dining.resPageV2.ResPageV2Fragment
import com.zomato.library.locations.search.ui.LocationSearchFragment
import com.zomato.library.locations.share.SaveSharedAddressActivity
import com.zomato.library.mediakit.reviews.writeReviewV2.WriteReviewV2Fragment
import com.zomato.android.zcommons.data.GameButtonDataType1
import com.zomato.chatsdk.activities.ActionInputBottomSheetFragmentType1
import com.zomato.chatsdk.activities.fragments.MessageFeedbackFragment
import com.zomato.chatsdk.chatuikit.data.FeedbackRatingViewData
import com.zomato.crystal.view.CrystalFragmentV2
import com.zomato.dining.maps.view.DiningMapsFragment
import com.zomato.dining.trBookingFlowV2.BottomContainerData
import com.zomato.dining.trBookingFlowV2.view.TrBookingFragment
import com.zomato.dining.zomatoPayV3.statusPage.ZPayDiningStatusFragment
import com.zomato.dining.zomatoPayV3.statusPage.data.BottomContainerData as StatusBottomContainerData
import com.zomato.gamification.handcricket.gameplay.HCGamePlayFragment
import com.application.zomato.activities.AboutUsActivity
import com.application.zomato.qrScanner.view.QrCaptureActivity
import com.application.zomato.user.bookmarks.NitroBookmarksActivity
import com.library.zomato.ordering.dine.history.timeline.view.DineTimelineActivity
import com.library.zomato.ordering.menucart.views.OfferItemSelectionSheetFragment
import com.zomato.android.zcommons.fullPageAnimationActivity.FullPageAnimationActivity
import com.zomato.android.zcommons.referralScratchCard.ReferralScratchCardFragment
import com.zomato.android.zcommons.zStories.ZStoryFragmentType1
import com.zomato.android.zcommons.zStories.ZStoryFragmentType6
import com.zomato.library.locations.fragment.ConsumerLocationFragment
import com.zomato.notifications.permission.NotificationPermissionFragment
import com.zomato.restaurantkit.newRestaurant.view.ZMenuGallery
import com.zomato.library.locations.search.ui.LocationSearchActivity
import com.zomato.reviewsFeed.ReviewActivity
import com.zomato.reviewsFeed.reviewv2.views.GenericReviewListFragment
import com.zomato.dining.search.view.DiningSearchV14Fragment
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.walletkit.giftCard.balancePage.view.GiftCardBalanceActivity
import com.library.zomato.ordering.orderForSomeOne.view.OrderForSomeOneFragment
import com.zomato.android.zcommons.referralScratchCard.ReferralScratchCardDetailActivity
import com.zomato.android.zcommons.zStories.ZStoryFragmentType2
import com.zomato.gamification.handcricket.room.HCRoomFragment
import com.zomato.walletkit.giftCard.purchaseFlow.ui.GiftCardCustomisationFragment
import com.zomato.walletkit.wallet.cart.ZWalletCartFragment
import payments.zomato.paymentkit.adcbtouchpoints.view.ADCBTouchPointsFragment
import payments.zomato.paymentkit.cards.recachecard.CardCVVFragment
import payments.zomato.paymentkit.premiumcheckout.PremiumCheckoutFragment
import payments.zomato.paymentkit.retryv2.ui.RetryV2BottomSheetFragment
import com.application.zomato.newRestaurant.view.fragments.MediaShowCaseFragment
import com.application.zomato.tabbed.fragment.MoneyTabsFragmentV2
import com.application.zomato.user.profile.views.profile2fa.view.UpdateContact2FAFragment
import com.calvizo.calvizoCommonsKit.base.gms.CrystalMapFragment
import com.library.zomato.ordering.dine.tableReview.view.DineTableReviewTabFragment
import com.library.zomato.ordering.menucart.views.AddOnRecommendationFragment
import com.library.zomato.ordering.orderscheduling.OrderSchedulingTabFragment
import com.zomato.android.zcommons.referralScratchCard.view.DetailedScratchCardActivity
import com.zomato.crystal.view.CrystalTopFragmentV2
import com.zomato.gamification.trivia.quiz.TriviaQuizFragment
import com.zomato.library.locations.address.bottomsheet.GenericLocationSearchBottomSheet
import com.zomato.library.mediakit.reviews.writereview.WriteReviewFragment
import com.application.zomato.tabbed.home.HomeActivity
import com.application.zomato.user.profile.beenhere.BeenHereFragment
import com.application.zomato.zomatoMoney.ZomatoMoneyLandingPageFragment
import com.application.zomato.zpl.ZPLFragment
import com.library.zomato.ordering.instructions.view.InstructionsFragment
import com.library.zomato.ordering.review.RatingFormBottomSheet
import com.zomato.android.zcommons.genericForm.BaseGenericFormActivity
import com.zomato.library.locations.address.bottomsheet.LocationDeliveryInstructionBottomSheet
import com.application.zomato.bookmarks.views.actionsheets.BottomSheetBookmarkCollectionAction
import com.application.zomato.brandreferral.view.BrandReferralActivity
import com.application.zomato.brandreferral.view.BrandReferralFragment
import com.application.zomato.user.profile.views.ProfileFragment
import com.library.zomato.ordering.dine.checkoutCart.view.DineCheckoutCartFragment
import com.library.zomato.ordering.menucart.views.ChangeCustomizationFragment
import com.application.zomato.zfe.ZFEDashboardFragment
import com.library.zomato.ordering.crystal.tips.TipsCartBottomSheet
import com.library.zomato.ordering.dine.tableReview.view.DineTableReviewFragment
import com.library.zomato.ordering.menucart.views.MenuSearchFragment
import com.application.zomato.feedingindia.cartPage.view.FeedingIndiaCartFragment
import com.application.zomato.gold.newgold.cart.views.GoldCartFragment
import com.application.zomato.legendsCalendar.view.LegendsCalendarFragment
import com.application.zomato.login.ZomatoActivity
import com.application.zomato.notification.NotificationPrefsFragment
import com.application.zomato.npsreview.view.NpsReviewActivity
import com.application.zomato.phoneverification.view.PhoneVerificationFragment
import com.application.zomato.red.planpage.view.GenericSignupBottomSheet
import com.application.zomato.subscription.view.SubscriptionFragment
import com.application.zomato.zomatoPayV3.view.ZomatoPayV3CartFragment
import com.library.zomato.ordering.dine.suborderCart.view.DineSuborderCartFragment
import com.library.zomato.ordering.home.HomeListFragment
import com.library.zomato.ordering.menucart.views.CartOosRecommendationFragment
import com.library.zomato.ordering.menucart.views.EDVReviewFragment
import com.library.zomato.ordering.menucart.views.MenuFragment
import com.library.zomato.ordering.menucart.views.MenuTabFragment
import com.library.zomato.ordering.newpromos.view.PromoActivity
import com.library.zomato.ordering.nitro.cart.recyclerview.SpecialInstructionsBottomSheet
import com.library.zomato.ordering.nitro.cart.recyclerview.SpecialInstructionsBottomSheetV2
import com.library.zomato.ordering.personaldetails.PersonalDetailsActivity
import com.library.zomato.ordering.postordercart.view.POCFragment
import com.library.zomato.ordering.searchv14.view.AutoSuggestionTabsFragment
import com.zomato.android.zcommons.genericHeaderFragmentComponents.HomeListGenericHeaderFragment
import com.zomato.android.zcommons.referralScratchCard.view.DetailedScratchCardActivityV2
import com.zomato.android.zcommons.webview.ui.WebViewActivity
import com.zomato.crystal.view.CrystalActivityV2
import com.zomato.gamification.trivia.views.TriviaFragment
import com.zomato.library.locations.address.ui.UserAddressesActivity
import com.zomato.library.locations.address.v2.views.SaveAddressFragment
import com.zomato.reviewsFeed.feedback.FeedbackFragment
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.views.RestaurantActivity
import com.application.zomato.collections.v14.views.CollectionDetailsFragment
import com.application.zomato.pro.membership.view.ProMembershipFragment
import com.application.zomato.red.screens.faq.GoldFaqFragment
import com.library.zomato.ordering.fullScreenVideoType1.view.FullScreenVideoPlayer0Fragment
import com.library.zomato.ordering.menucart.views.CartActionBottomSheet
import com.library.zomato.ordering.menucart.views.EDVFragment
import com.zomato.chatsdk.activities.AudioInputBottomSheetChatSDKFragment
import com.zomato.walletkit.giftCard.purchaseFlow.ui.GiftCartFragment
import com.zomato.walletkit.giftCard.purchaseFlow.ui.GiftCardLandingPageFragment
import com.zomato.walletkit.giftCard.balancePage.view.GiftCardBalanceFragment
import com.library.zomato.ordering.home.ZomatoLiveHomeListFragment
import payments.zomato.paymentkit.retry.RetryFragment
import com.grofers.quickdelivery.quickDeliveryCrystalPage.genericbottomsheet.GenericBottomSheet as QdGenericBottomSheet
import payments.zomato.paymentkit.paymentszomato.view.PaymentsActivity
import com.zomato.library.mediakit.photos.photos.view.MediaPreviewActivity
import com.library.zomato.ordering.watch.fullScreenVideoPlayer2.FullScreenVideoPlayer2Activity
import com.application.zomato.pro.planPage.v2.view.ProPlanPageV2Fragment
import com.application.zomato.red.screens.refundMembership.view.ProMembershipRefundFragment
import com.application.zomato.red.screens.refundMembership.view.ProMembershipRefundSuccessFragment
import com.application.zomato.user.cover.view.CoverPhotoFragment
import com.library.zomato.ordering.crystalrevolution.postorderpayment.PostOrderPaymentActivity
import com.library.zomato.ordering.gifting.GiftingFragment
import com.library.zomato.ordering.zomatoAwards.ZomatoAwardsFragment
import com.library.zomato.ordering.views.InputTextBottomSheet
import com.zomato.android.zcommons.otpBottomSheet.BaseOTPBottomSheet
import com.zomato.gamification.handcricket.rewards.HCRewardsFragment
import com.zomato.reviewsFeed.feed.ui.fragment.BaseFeedPostFragment
import com.zomato.walletkit.wallet.dashboard.view.ZWalletDashboardFragment
import com.zomato.walletkit.wallet.moneyBottomsheet.ZMoneyBottomSheet
import payments.zomato.paymentkit.nativeotp.view.NativeOTPActivity
import payments.zomato.paymentkit.paymentspagev5.ui.PaymentOptionsFragment
import com.zomato.dining.zomatoPayV3.statusPage.ZPayDiningStatusActivity

import com.application.zomato.gold.newgold.history.GoldHistoryFragment
import com.application.zomato.newRestaurant.view.fragments.MenuSeeAllFragment
import com.application.zomato.search.events.view.EventsSearchFragment
import com.zomato.gamification.handcricket.lobby.HCLobbyFragment
import com.zomato.reviewsFeed.ReviewsFeedActivity
import com.zomato.reviewsFeed.feed.ui.fragment.FeedPostFragment
import com.zomato.reviewsFeed.reviewv2.views.ReviewDisplayFragment

/** Opens the screen that an app link's path names; its query gives the screen's extras or the fragment's arguments. */
class DeepLinkRouter : Activity() {
    /**
     * All routing happens here, with no layout set. The link is read, at most one target is
     * started, and finish() runs on every path, whether or not a route matched. A new link
     * therefore needs nothing in this class beyond an entry in routes, unless its host must bypass
     * the table the way 'restart' and 'qr_scan' do.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // intent.data is null when the activity starts without a URI. uri?.host is then null, the
        // else branch runs, the let block is skipped and the array holds only null, so nothing
        // starts.
        val uri = intent.data
        when (uri?.host) {
            "restart" -> DispatchingRunnable(this, 3).run()
            "qr_scan" -> x2(4, this, uri).run()
            else -> launchIntents(arrayOf(uri?.let { routes[it.host.orEmpty() + it.path.orEmpty()]?.invoke(this, it) }))
        }
        // Runs after the target has been started, so the new screen is already on its way. Links
        // that matched nothing also end here, leaving the user where they were.
        finish()
    }

    /**
     * Drops the nulls that come from a missing URI, an unknown key or a route returning null, then
     * starts the remaining intents one by one in array order. onCreate always passes a one-element
     * array, so a single link opens at most one screen. Each startActivity call is made on this
     * activity, so targets are started from the router's own context.
     */
    fun launchIntents(intents: Array<Intent?>) = intents.filterNotNull().forEach(::startActivity)

    /**
     * Keeping the table and its builders in the companion shares them across every launch. routes
     * is built once, the first time the companion is used, and does not change afterwards, since
     * mapOf returns a read-only map.
     */
    companion object {
        // Keys are host plus path without the leading slash and are looked up by exact string
        // match. mapOf keeps the last value for a repeated key, so an entry added under an
        // existing key silently replaces the earlier one. Some screens have two keys, such as
        // 'payments/retry' and 'payment/retry' for RetryV2BottomSheetFragment. Class-only entries
        // pass the whole query through, and lambda entries pick named parameters out of the link.
        // 'gold/thank_you' sends only the built GoldThankYouModel, not the raw query. A lambda
        // runs again on every matching launch.
        val routes: Map<String, (Context, Uri) -> Intent?> = mapOf(
            "cart" to activity(MenuCartActivity::class.java),
            "location_search" to activity(LocationSearchActivity::class.java),
            "faq" to activity(FaqActivity::class.java),
            "language" to fragment(LanguageBottomSheet::class.java),
            "menu_see_more" to activity(MenuSeeMoreActivity::class.java),
            "edit_profile" to activity(EditProfileActivity::class.java),
            "quick_delivery/feed" to activity(FeedActivity::class.java),
            "quick_delivery/age_consent" to fragment(AgeConsentBottomSheet::class.java),
            "post_order_payment" to fragment(PostOrderPaymentBottomSheet::class.java),
            "repeat_customisation" to fragment(RepeatCustomisationFragment::class.java),
            "order_summary" to activity(OrderSummaryActivity::class.java),
            "order_history" to fragment(OrderHistoryFragment::class.java),
            "smart_menu" to fragment(SmartMenuFragment::class.java),
            "generic_form" to fragment(GenericFormBottomSheet::class.java),
            "chat/callback" to activity(CallbackActivity::class.java),
            "save_shared_address" to activity(SaveSharedAddressActivity::class.java),
            "location_search/text" to fragment(LocationSearchFragment::class.java, LocationSearchActivity::class.java),
            "story/type3" to fragment(ZStoryFragmentType3::class.java),
            "write_review_v2" to fragment(WriteReviewV2Fragment::class.java),
            "gold" to fragment { GoldFullPageFragment.newInstance(GoldFullPageInitModel(button(it), button(it, "text1"))) },
            "gold/thank_you" to { context, uri -> Intent(context, GoldThankYouActivity::class.java).putExtra(GoldThankYouActivity.EXTRA_MODEL, goldThankYouModel(uri)) },
            "review" to { context, uri -> Intent(context, ReviewActivity::class.java).putExtras(queryBundle(uri)).putExtra(ReviewActivity.EXTRA_BUTTON, button(uri)) },
            "gift_card/balance" to { context, uri -> Intent(context, GiftCardBalanceActivity::class.java).putExtra(GiftCardBalanceActivity.EXTRA_BUTTON, button(uri)) },
            "menu/customization" to fragment { BaseMenuCustomizationFragment.newInstance(it.getQueryParameter("title"), it.getQueryParameter("info")?.let { info -> ActionItemData(actionData = GenericBottomSheetData(info)) } ?: action(it)) },
            "crystal" to fragment(CrystalFragmentV2::class.java),
            "dine/payment_status" to fragment(DinePaymentStatusFragment::class.java),
            "dining/maps" to fragment { DiningMapsFragment.newInstance(image(it)) },
            "dining/booking" to fragment { TrBookingFragment.newInstance(BottomContainerData(button(it))) },
            "dining/status" to fragment { ZPayDiningStatusFragment.newInstance(StatusBottomContainerData(image(it), button(it, "text"))) },
            "game/hand_cricket" to fragment { HCGamePlayFragment.newInstance(arrayListOf(GameButtonDataType1(it.getQueryParameter("text"), action(it)))) },
            "chat/feedback" to fragment { MessageFeedbackFragment.newInstance(IconData(it.getQueryParameter("icon"), clickAction = action(it)), ratings(it), button(it, "text")) },
            "chat/actions" to fragment(ChatSDKMainActivity::class.java) { ActionInputBottomSheetFragmentType1.newInstance(arrayListOf(button(it)), null) },
            "nps/review" to fragment(NpsReviewPageItemsFragment::class.java),
            "order/cancel" to fragment(OrderCancelBottomSheetFragment::class.java),
            "payments/retry" to fragment(RetryV2BottomSheetFragment::class.java),
            "res_page" to fragment(ResPageV2Fragment::class.java),
            "hand_cricket/room" to fragment(HCRoomFragment::class.java),
            "gift_card/customise" to fragment(GiftCardCustomisationFragment::class.java),
            "order_for_someone" to fragment(OrderForSomeOneFragment::class.java),
            "referral/scratch_card" to activity(ReferralScratchCardDetailActivity::class.java),
            "story" to fragment(ZStoryFragmentType2::class.java),
            "location_map" to fragment(LocationMapFragment::class.java, LocationSearchActivity::class.java),
            "wallet/cart" to fragment(ZWalletCartFragment::class.java),
            "card_cvv" to fragment(CardCVVFragment::class.java),
            "payment/retry" to fragment(RetryV2BottomSheetFragment::class.java),
            "nps_review" to activity(NpsReviewActivity::class.java),
            "menu/customisation" to fragment(BaseMenuCustomizationFragment::class.java),
            "generic_form_v1" to activity(GenericFormActivity::class.java),
            "generic_form_v2" to activity(GenericFormActivityV2::class.java),
            "generic_bottom_sheet" to fragment(GenericBottomSheet::class.java),
            "generic_listing" to fragment(GenericListingFragment::class.java),
            "gold/unlock" to fragment(UnlockFlowFragment::class.java),
            "gold/refund_info" to fragment(BottomSheetGoldRefundInfo::class.java),
            "feed" to fragment(BaseApiFragment::class.java),
            "leaderboard" to fragment(LeaderBoardFragment::class.java),
            "restaurant/menu" to activity(ResMenuCartActivity::class.java),
            "search" to fragment(SearchV14Fragment::class.java),
            "video" to activity(FullScreenVideoPlayer1Activity::class.java),
            "tv_show" to activity(TvShowDetailActivity::class.java),
            "generic_snippets" to fragment { GenericSnippetDialogFragment.newInstance(it.getQueryParameter("title"), ButtonData(it.getQueryParameter("text"), action(it) ?: ActionItemData("dismiss")), it.getBooleanQueryParameter("primary", false)) },
            "stories" to activity(ZStoriesActivity::class.java),
            "camera" to activity(CameraActivity::class.java),
            "chat" to activity(ChatSDKMainActivity::class.java),
            "analytics/events" to activity(ActivityEventList::class.java),
            "quick/buy_more" to fragment { ProductBuyMoreBottomSheet.newInstance(it) },
            "menu/stories" to fragment(MenuStoriesFragment::class.java),
            "blur_dialog" to fragment(ZBlurDialogFragment::class.java),
            "payments/adcb_touch_points" to fragment(ADCBTouchPointsFragment::class.java),
            "premium_checkout" to fragment(PremiumCheckoutFragment::class.java),
            "generic_cart" to fragment(GenericCartFragment::class.java),
            "reviews/list" to fragment(GenericReviewListFragment::class.java),
            "dining/search" to fragment(DiningSearchV14Fragment::class.java),
            "order/cancel_window" to fragment(MakeOrderCancelDialogV2::class.java),
            "filters" to fragment(FiltersBottomSheet::class.java),
            "about_us" to activity(AboutUsActivity::class.java),
            "qr_scanner" to activity(QrCaptureActivity::class.java),
            "bookmarks" to activity(NitroBookmarksActivity::class.java),
            "dine/timeline" to activity(DineTimelineActivity::class.java),
            "menu_gallery" to activity(ZMenuGallery::class.java),
            "full_page_animation" to activity(FullPageAnimationActivity::class.java),
            "consumer_location" to fragment(ConsumerLocationFragment::class.java),
            "notification_permission" to fragment(NotificationPermissionFragment::class.java),
            "story/type1" to fragment(ZStoryFragmentType1::class.java),
            "story/type6" to fragment(ZStoryFragmentType6::class.java),
            "referral_scratch_card" to fragment(ReferralScratchCardFragment::class.java),
            "cart/offers" to fragment(OfferItemSelectionSheetFragment::class.java),
            "profile/update_contact" to fragment(UpdateContact2FAFragment::class.java),
            "dine/table_review" to fragment(DineTableReviewTabFragment::class.java),
            "money" to fragment(MoneyTabsFragmentV2::class.java),
            "review/write" to fragment(WriteReviewFragment::class.java),
            "restaurant/media" to fragment(MediaShowCaseFragment::class.java),
            "referral/scratch_card/detail" to activity(DetailedScratchCardActivity::class.java),
            "crystal/top" to fragment(CrystalTopFragmentV2::class.java),
            "crystal/map" to fragment(CrystalMapFragment::class.java),
            "menu/addons" to fragment(AddOnRecommendationFragment::class.java),
            "order/scheduling" to fragment(OrderSchedulingTabFragment::class.java),
            "trivia/quiz" to fragment(TriviaQuizFragment::class.java),
            "location/search_sheet" to fragment(GenericLocationSearchBottomSheet::class.java),
            "home" to activity(HomeActivity::class.java),
            "profile/been_here" to fragment(BeenHereFragment::class.java),
            "zomato_money" to fragment(ZomatoMoneyLandingPageFragment::class.java),
            "zpl" to fragment(ZPLFragment::class.java),
            "quick_delivery/crystal/top" to fragment(com.grofers.quickdelivery.quickDeliveryCrystalPage.view.CrystalTopFragmentV2::class.java),
            "instructions" to fragment(InstructionsFragment::class.java),
            "rating_form" to fragment(RatingFormBottomSheet::class.java),
            "generic_form/page" to activity(BaseGenericFormActivity::class.java),
            "location/delivery_instructions" to fragment(LocationDeliveryInstructionBottomSheet::class.java),
            "bookmark_collection" to fragment(BottomSheetBookmarkCollectionAction::class.java),
            "brand_referral" to fragment(BrandReferralFragment::class.java),
            "profile" to fragment(ProfileFragment::class.java),
            "dine/checkout" to fragment(DineCheckoutCartFragment::class.java),
            "change_customisation" to fragment(ChangeCustomizationFragment::class.java, MenuCartActivity::class.java),
            "zfe/dashboard" to fragment(ZFEDashboardFragment::class.java),
            "crystal/tips" to fragment(TipsCartBottomSheet::class.java),
            "dine/table_review/order" to fragment(DineTableReviewFragment::class.java),
            "menu/search" to fragment(MenuSearchFragment::class.java),
            "menu/see_all" to fragment(MenuSeeAllFragment::class.java),
            "hand_cricket/lobby" to fragment(HCLobbyFragment::class.java),
            "reviews/post" to fragment(FeedPostFragment::class.java, ReviewsFeedActivity::class.java),
            "reviews/display" to fragment(ReviewDisplayFragment::class.java, ReviewsFeedActivity::class.java),
            "gold/history" to fragment(GoldHistoryFragment::class.java),
            "events" to fragment(EventsSearchFragment::class.java),
            "feeding_india/cart" to fragment(FeedingIndiaCartFragment::class.java),
            "gold/cart" to fragment(GoldCartFragment::class.java),
            "gold/signup" to fragment(GenericSignupBottomSheet::class.java),
            "notification_prefs" to fragment(NotificationPrefsFragment::class.java),
            "subscription" to fragment(SubscriptionFragment::class.java),
            "legends/calendar" to fragment(LegendsCalendarFragment::class.java),
            "login" to activity(ZomatoActivity::class.java),
            "phone_verification" to fragment(PhoneVerificationFragment::class.java),
            "personal_details" to activity(PersonalDetailsActivity::class.java),
            "zpay/cart" to fragment(ZomatoPayV3CartFragment::class.java, MenuCartActivity::class.java),
            "dine/suborder_cart" to fragment(DineSuborderCartFragment::class.java),
            "crystal_v2" to activity(CrystalActivityV2::class.java),
            "home_list" to fragment(HomeListFragment::class.java),
            "home_header" to fragment(HomeListGenericHeaderFragment::class.java),
            "menu" to fragment(MenuFragment::class.java, MenuCartActivity::class.java),
            "menu_tab" to fragment(MenuTabFragment::class.java, MenuCartActivity::class.java),
            "cart/oos" to fragment(CartOosRecommendationFragment::class.java),
            "edv_review" to fragment(EDVReviewFragment::class.java),
            "special_instructions" to fragment(SpecialInstructionsBottomSheet::class.java),
            "special_instructions_v2" to fragment(SpecialInstructionsBottomSheetV2::class.java),
            "post_order_cart" to fragment(POCFragment::class.java),
            "promos" to activity(PromoActivity::class.java),
            "search/suggestions" to fragment(AutoSuggestionTabsFragment::class.java),
            "feedback" to fragment(FeedbackFragment::class.java),
            "addresses" to activity(UserAddressesActivity::class.java),
            "save_address" to fragment(SaveAddressFragment::class.java, LocationSearchActivity::class.java),
            "web" to activity(WebViewActivity::class.java),
            "scratch_card" to activity(DetailedScratchCardActivityV2::class.java),
            "restaurant" to activity(RestaurantActivity::class.java),
            "trivia" to fragment(TriviaFragment::class.java),
            "collection" to fragment(CollectionDetailsFragment::class.java),
            "pro/membership" to fragment(ProMembershipFragment::class.java),
            "gold/faq" to fragment(GoldFaqFragment::class.java),
            "video/type0" to fragment(FullScreenVideoPlayer0Fragment::class.java),
            "cart/action_sheet" to fragment(CartActionBottomSheet::class.java),
            "menu/edv" to fragment(EDVFragment::class.java),
            "chat/audio_input" to fragment(AudioInputBottomSheetChatSDKFragment::class.java),
            "gift_card/cart" to fragment(GiftCartFragment::class.java),
            "gift_card/landing" to fragment(GiftCardLandingPageFragment::class.java),
            "gift_card/transactions" to fragment(GiftCardBalanceFragment::class.java),
            "home/live" to fragment(ZomatoLiveHomeListFragment::class.java),
            "payments/retry_page" to fragment(RetryFragment::class.java),
            "payments" to activity(PaymentsActivity::class.java),
            "media/preview" to activity(MediaPreviewActivity::class.java),
            "quick_delivery/sheet" to fragment(QdGenericBottomSheet::class.java),
            "video2" to activity(FullScreenVideoPlayer2Activity::class.java),
            "brand_referral/page" to activity(BrandReferralActivity::class.java),
            "pro/plan" to fragment(ProPlanPageV2Fragment::class.java),
            "gold/refund" to fragment(ProMembershipRefundFragment::class.java),
            "gold/refund/success" to fragment(ProMembershipRefundSuccessFragment::class.java),
            "cover_photo" to fragment(CoverPhotoFragment::class.java),
            "post_order_payment/pay" to activity(PostOrderPaymentActivity::class.java),
            "gifting" to fragment(GiftingFragment::class.java),
            "awards" to fragment(ZomatoAwardsFragment::class.java),
            "input_text" to fragment(InputTextBottomSheet::class.java),
            "otp" to fragment(BaseOTPBottomSheet::class.java),
            "hand_cricket/rewards" to fragment(HCRewardsFragment::class.java),
            "feed/post" to fragment(BaseFeedPostFragment::class.java),
            "wallet/dashboard" to fragment(ZWalletDashboardFragment::class.java),
            "wallet/money" to fragment(ZMoneyBottomSheet::class.java),
            "payments/native_otp" to activity(NativeOTPActivity::class.java),
            "payment_options" to fragment(PaymentOptionsFragment::class.java),
            "zpay/dining_status" to fragment(ZPayDiningStatusFragment::class.java, ZPayDiningStatusActivity::class.java),
        )

        fun activity(cls: Class<out Activity>): (Context, Uri) -> Intent = { context, uri ->
            Intent(context, cls).putExtras(queryBundle(uri))
        }

        fun fragment(fragment: Class<out Fragment>, host: Class<out Activity> = FragmentHostActivity::class.java): (Context, Uri) -> Intent = { context, uri ->
            Intent(context, host).putExtra(FragmentHostActivity.EXTRA_FRAGMENT, fragment.name).putExtra(FragmentHostActivity.EXTRA_ARGS, queryBundle(uri))
        }

        fun fragment(host: Class<out Activity> = FragmentHostActivity::class.java, make: (Uri) -> Fragment): (Context, Uri) -> Intent = { context, uri ->
            val fragment = make(uri)
            val args = queryBundle(uri).apply { fragment.arguments?.let(::putAll) }
            Intent(context, host).putExtra(FragmentHostActivity.EXTRA_FRAGMENT, fragment.javaClass.name).putExtra(FragmentHostActivity.EXTRA_ARGS, args)
        }

        // Each query parameter name becomes a String entry holding the first value for that name.
        // Repeated names keep only the first value, so 'a=1&a=2' gives 'a' -> '1'. A link with no
        // query yields an empty Bundle rather than null. Values arrive decoded, so '%20' becomes a
        // space. Every route, activity or fragment, gets its extras through this one function.
        fun queryBundle(uri: Uri) = Bundle().apply { uri.queryParameterNames.forEach { putString(it, uri.getQueryParameter(it)) } }

        fun action(uri: Uri) = uri.getQueryParameter("deeplink")?.let { ActionItemData("deeplink", it) }

        // Always returns a ButtonData, even when 'text' is absent, in which case the text is null;
        // the click action comes from action. Routes such as 'review', 'gift_card/balance' and
        // 'dining/booking' therefore always carry a button object, whatever the query holds.
        fun button(uri: Uri) = ButtonData(uri.getQueryParameter("text"), action(uri))

        // Unlike the one-argument form, returns null when the named parameter is missing. So
        // 'gold' gets its second button only when 'text1' is present, and 'dining/status' and
        // 'chat/feedback' get null when 'text' is absent. Both forms share the same 'deeplink'
        // action, so two buttons built from one link open the same target.
        private fun button(uri: Uri, key: String) = uri.getQueryParameter(key)?.let { ButtonData(it, action(uri)) }

        // The URL comes from 'image' and the click action from 'deeplink'. Either may be null, and
        // the ImageData is still created, so 'dining/maps' and 'dining/status' always pass an
        // image object.
        fun image(uri: Uri) = ImageData(uri.getQueryParameter("image"), clickAction = action(uri))

        // Pairs the 'rating_on' and 'rating_off' values by position into on/off ImageData pairs.
        // zip stops at the shorter list, so 'rating_on=a&rating_on=b&rating_off=c' yields one pair
        // (a, c) and b is dropped. With neither parameter present the list is empty.
        private fun ratings(uri: Uri) = ArrayList(uri.getQueryParameters("rating_on").zip(uri.getQueryParameters("rating_off")) { on, off -> FeedbackRatingViewData(ImageData(on), ImageData(off)) })

        // Fills GoldThankYouModel from the query in constructor order: image, label, title,
        // membership, validity, footer, then the action button. Each absent parameter leaves its
        // field null. GoldThankYouActivity reads the result back from its intent under
        // EXTRA_MODEL.
        private fun goldThankYouModel(uri: Uri): GoldThankYouModel {
            // A present parameter becomes TextData, and an absent one stays null.
            fun text(name: String) = uri.getQueryParameter(name)?.let { TextData(it) }
            // The button exists only when 'text' is present. Its deeplink is read directly and may
            // be null, so a link with text but no deeplink still gets a visible button whose
            // ActionButton carries no deeplink.
            val button = uri.getQueryParameter("text")?.let { GoldThankYouModel.ActionButton(it, uri.getQueryParameter("deeplink")) }
            // The image is wrapped in ImageData only when 'image' is present. Unlike image(), it
            // is given no click action here.
            return GoldThankYouModel(uri.getQueryParameter("image")?.let { ImageData(it) }, text("label"), text("title"), text("membership"), text("validity"), text("footer"), button)
        }
    }
}
