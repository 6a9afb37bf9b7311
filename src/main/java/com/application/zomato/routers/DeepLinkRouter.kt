package com.application.zomato.routers

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.library.zomato.ordering.menucart.views.MenuCartActivity
import com.application.zomato.faq.views.FaqActivity
import com.application.zomato.language.LanguageBottomSheet
import com.application.zomato.newRestaurant.view.MenuSeeMoreActivity
import com.application.zomato.user.EditProfileActivity
import com.grofers.quickdelivery.ui.screens.feed.views.FeedActivity
import com.grofers.quickdelivery.ui.screens.productListing.views.AgeConsentBottomSheet
import com.library.zomato.ordering.crystalrevolution.postorderpayment.PostOrderPaymentBottomSheet
import com.library.zomato.ordering.menucart.views.RepeatCustomisationFragment
import com.library.zomato.ordering.order.history.OrderHistoryFragment
import com.library.zomato.ordering.order.ordersummary.OrderSummaryActivity
import com.library.zomato.ordering.smartmenu.SmartMenuFragment
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheet
import com.zomato.android.zcommons.zStories.ZStoryFragmentType3
import com.zomato.chatsdk.activities.CallbackActivity
import com.zomato.dining.resPageV2.ResPageV2Fragment
import com.zomato.library.locations.search.ui.LocationSearchFragment
import com.zomato.library.locations.share.SaveSharedAddressActivity
import com.zomato.library.mediakit.reviews.writeReviewV2.WriteReviewV2Fragment
import com.zomato.library.locations.search.ui.LocationSearchActivity
import com.application.zomato.bookmarks.views.actionsheets.BottomSheetBookmarkCollectionAction
import com.application.zomato.brandreferral.view.BrandReferralFragment
import com.application.zomato.feedingindia.cartPage.view.FeedingIndiaCartFragment
import com.application.zomato.pro.planPage.v2.view.ProPlanPageV2Fragment
import com.application.zomato.red.screens.refundMembership.view.ProMembershipRefundFragment
import com.application.zomato.user.cover.view.CoverPhotoFragment
import com.application.zomato.user.profile.views.ProfileFragment
import com.application.zomato.zomatoPayV3.view.ZomatoPayV3CartFragment
import com.library.zomato.ordering.crystalrevolution.postorderpayment.PostOrderPaymentActivity
import com.library.zomato.ordering.dine.checkoutCart.view.DineCheckoutCartFragment
import com.library.zomato.ordering.gifting.GiftingFragment
import com.library.zomato.ordering.menucart.views.BaseMenuCustomizationFragment
import com.library.zomato.ordering.menucart.views.ChangeCustomizationFragment
import com.library.zomato.ordering.menucart.views.MenuSearchFragment
import com.library.zomato.ordering.orderForSomeOne.view.OrderForSomeOneFragment
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailActivity
import com.library.zomato.ordering.zomatoAwards.ZomatoAwardsFragment
import com.library.zomato.ordering.views.InputTextBottomSheet
import com.zomato.android.zcommons.otpBottomSheet.BaseOTPBottomSheet
import com.zomato.chatsdk.activities.ChatSDKMainActivity
import com.zomato.gamification.handcricket.rewards.HCRewardsFragment
import com.zomato.library.locations.address.v2.views.LocationMapFragment
import com.zomato.reviewsFeed.feed.ui.fragment.BaseFeedPostFragment
import com.zomato.reviewsFeed.feedback.FeedbackFragment
import com.zomato.walletkit.wallet.cart.ZWalletCartFragment
import com.zomato.walletkit.wallet.dashboard.view.ZWalletDashboardFragment
import com.zomato.walletkit.wallet.moneyBottomsheet.ZMoneyBottomSheet
import payments.zomato.paymentkit.nativeotp.view.NativeOTPActivity
import payments.zomato.paymentkit.paymentspagev5.ui.PaymentOptionsFragment
import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import com.zomato.dining.zomatoPayV3.statusPage.ZPayDiningStatusActivity

/**
 * Opens the screen that an app link names: zomato://<path>?<name>=<value>... The link's path picks
 * the screen; its query names the screen's extras (an activity's) or arguments (a fragment's).
 */
class DeepLinkRouter : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val uri = intent.data
        launchIntents(arrayOf(uri?.let { routes[it.host.orEmpty() + it.path.orEmpty()]?.invoke(this, it) }))
        finish()
    }

    /** Starts each of [intents] that is there. */
    fun launchIntents(intents: Array<Intent?>) = intents.filterNotNull().forEach(::startActivity)

    companion object {
        const val SCHEME = "zomato"

        /** The screen of each link path: builds the intent that opens it. */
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
            "res_page_v2" to fragment(ResPageV2Fragment::class.java),
            "story" to fragment(ZStoryFragmentType3::class.java),
            "write_review_v2" to fragment(WriteReviewV2Fragment::class.java),
            "bookmark_collection" to fragment(BottomSheetBookmarkCollectionAction::class.java),
            "brand_referral" to fragment(BrandReferralFragment::class.java),
            "feeding_india/cart" to fragment(FeedingIndiaCartFragment::class.java),
            "pro/plan" to fragment(ProPlanPageV2Fragment::class.java),
            "gold/refund" to fragment(ProMembershipRefundFragment::class.java),
            "cover_photo" to fragment(CoverPhotoFragment::class.java),
            "profile" to fragment(ProfileFragment::class.java),
            "zpay/cart" to fragment(ZomatoPayV3CartFragment::class.java),
            "post_order_payment/pay" to activity(PostOrderPaymentActivity::class.java),
            "dine/checkout" to fragment(DineCheckoutCartFragment::class.java),
            "gifting" to fragment(GiftingFragment::class.java),
            "menu_customisation" to fragment(BaseMenuCustomizationFragment::class.java),
            "change_customisation" to fragment(ChangeCustomizationFragment::class.java),
            "menu_search" to fragment(MenuSearchFragment::class.java),
            "order_for_someone" to fragment(OrderForSomeOneFragment::class.java),
            "watch/show" to activity(TvShowDetailActivity::class.java),
            "awards" to fragment(ZomatoAwardsFragment::class.java),
            "input_text" to fragment(InputTextBottomSheet::class.java),
            "otp" to fragment(BaseOTPBottomSheet::class.java),
            "chat" to activity(ChatSDKMainActivity::class.java),
            "hand_cricket/rewards" to fragment(HCRewardsFragment::class.java),
            "location_map" to fragment(LocationMapFragment::class.java),
            "feed/post" to fragment(BaseFeedPostFragment::class.java),
            "feedback" to fragment(FeedbackFragment::class.java),
            "wallet/cart" to fragment(ZWalletCartFragment::class.java),
            "wallet/dashboard" to fragment(ZWalletDashboardFragment::class.java),
            "wallet/money" to fragment(ZMoneyBottomSheet::class.java),
            "payments/native_otp" to activity(NativeOTPActivity::class.java),
            "payment_options" to fragment(PaymentOptionsFragment::class.java),
            "res_menu_cart" to activity(ResMenuCartActivity::class.java),
            "zpay/dining_status" to activity(ZPayDiningStatusActivity::class.java),
        )

        /** Opens [cls] with the link's query as string extras. */
        fun activity(cls: Class<out Activity>): (Context, Uri) -> Intent = { context, uri ->
            Intent(context, cls).putExtras(queryBundle(uri))
        }

        /** Shows [fragment] in [host] (a FragmentHostActivity unless the code names another) with the link's query as arguments. */
        fun fragment(fragment: Class<out Fragment>, host: Class<out Activity> = FragmentHostActivity::class.java): (Context, Uri) -> Intent = { context, uri ->
            Intent(context, host).putExtra(FragmentHostActivity.EXTRA_FRAGMENT, fragment.name).putExtra(FragmentHostActivity.EXTRA_ARGS, queryBundle(uri))
        }

        fun queryBundle(uri: Uri) = Bundle().apply { uri.queryParameterNames.forEach { putString(it, uri.getQueryParameter(it)) } }
    }
}
