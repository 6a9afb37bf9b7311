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
import com.application.zomato.feedingindia.cartPage.view.FeedingIndiaCartFragment
import com.application.zomato.gold.newgold.cart.views.GoldCartFragment
import com.application.zomato.language.sideProfile.genericForm.GenericFormActivity
import com.application.zomato.language.sideProfile.genericFormV2.GenericFormActivityV2
import com.application.zomato.legendsCalendar.view.LegendsCalendarFragment
import com.application.zomato.login.ZomatoActivity
import com.application.zomato.notification.NotificationPrefsFragment
import com.application.zomato.npsreview.view.NpsReviewActivity
import com.application.zomato.phoneverification.view.PhoneVerificationFragment
import com.application.zomato.red.planpage.view.GenericSignupBottomSheet
import com.application.zomato.subscription.view.SubscriptionFragment
import com.application.zomato.user.profile.views.profile2fa.view.UpdateContact2FAFragment
import com.application.zomato.zomatoPayV3.view.ZomatoPayV3CartFragment
import com.grofers.quickdelivery.ui.screens.productListing.views.ProductBuyMoreBottomSheet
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
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1Activity
import com.zomato.android.zcommons.genericHeaderFragmentComponents.HomeListGenericHeaderFragment
import com.zomato.android.zcommons.genericsnippetslist.GenericSnippetDialogFragment
import com.zomato.android.zcommons.referralScratchCard.view.DetailedScratchCardActivityV2
import com.zomato.android.zcommons.webview.ui.WebViewActivity
import com.zomato.android.zcommons.zStories.ZStoriesActivity
import com.zomato.android.zmediakit.photos.photos.view.CameraActivity
import com.zomato.chatsdk.activities.ChatActivity
import com.zomato.crystal.view.CrystalActivityV2
import com.zomato.dining.trBookingFlowV2.BottomContainerData
import com.zomato.dining.trBookingFlowV2.view.TrBookingFragment
import com.zomato.dining.zomatoPayV3.statusPage.ZPayDiningStatusFragment
import com.zomato.gamification.trivia.views.TriviaFragment
import com.zomato.library.locations.address.ui.UserAddressesActivity
import com.zomato.library.locations.address.v2.views.SaveAddressFragment
import com.zomato.reviewsFeed.feedback.FeedbackFragment
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.views.RestaurantActivity
import com.zomato.walletkit.wallet.cart.ZWalletCartFragment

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
            "feeding_india/cart" to fragment(FeedingIndiaCartFragment::class.java),
            "gold/cart" to fragment(GoldCartFragment::class.java),
            "gold/signup" to fragment(GenericSignupBottomSheet::class.java),
            "notification_prefs" to fragment(NotificationPrefsFragment::class.java),
            "subscription" to fragment(SubscriptionFragment::class.java),
            "legends/calendar" to fragment(LegendsCalendarFragment::class.java),
            "video/full_screen" to activity(FullScreenVideoPlayer1Activity::class.java),
            "login" to activity(ZomatoActivity::class.java),
            "nps_review" to activity(NpsReviewActivity::class.java),
            "phone_verification" to fragment(PhoneVerificationFragment::class.java),
            "personal_details" to activity(PersonalDetailsActivity::class.java),
            "zpay/cart" to fragment(ZomatoPayV3CartFragment::class.java),
            "dining/zpay/status" to fragment(ZPayDiningStatusFragment::class.java),
            "dine/suborder_cart" to fragment(DineSuborderCartFragment::class.java),
            "tr_booking" to { c, u -> fragment(TrBookingFragment::class.java)(c, u).apply { getBundleExtra(FragmentHostActivity.EXTRA_ARGS)!!.putAll(TrBookingFragment.newInstance(BottomContainerData()).arguments) } },
            "crystal" to activity(CrystalActivityV2::class.java),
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
            "search" to fragment(AutoSuggestionTabsFragment::class.java),
            "feedback" to fragment(FeedbackFragment::class.java),
            "wallet/cart" to fragment(ZWalletCartFragment::class.java),
            "addresses" to activity(UserAddressesActivity::class.java),
            "save_address" to fragment(SaveAddressFragment::class.java, LocationSearchActivity::class.java),
            "update_contact_2fa" to fragment(UpdateContact2FAFragment::class.java),
            "quick_delivery/buy_more" to fragment(ProductBuyMoreBottomSheet::class.java),
            "web" to activity(WebViewActivity::class.java),
            "chat" to activity(ChatActivity::class.java),
            "scratch_card" to activity(DetailedScratchCardActivityV2::class.java),
            "restaurant" to activity(RestaurantActivity::class.java),
            "generic_snippets" to fragment(GenericSnippetDialogFragment::class.java),
            "generic_form_page" to activity(GenericFormActivity::class.java),
            "generic_form_v2" to activity(GenericFormActivityV2::class.java),
            "stories" to activity(ZStoriesActivity::class.java),
            "camera" to activity(CameraActivity::class.java),
            "trivia" to fragment(TriviaFragment::class.java),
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
