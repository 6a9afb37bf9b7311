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
import com.application.zomato.newRestaurant.view.fragments.MediaShowCaseFragment
import com.application.zomato.tabbed.fragment.MoneyTabsFragmentV2
import com.application.zomato.user.profile.views.profile2fa.view.UpdateContact2FAFragment
import com.calvizo.calvizoCommonsKit.base.gms.CrystalMapFragment
import com.library.zomato.ordering.dine.tableReview.view.DineTableReviewTabFragment
import com.library.zomato.ordering.leaderboard.LeaderBoardFragment
import com.library.zomato.ordering.menucart.views.AddOnRecommendationFragment
import com.library.zomato.ordering.orderscheduling.OrderSchedulingTabFragment
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1Activity
import com.zomato.android.zcommons.referralScratchCard.view.DetailedScratchCardActivity
import com.zomato.android.zcommons.zStories.ZStoryFragmentType2
import com.zomato.crystal.view.CrystalTopFragmentV2
import com.zomato.gamification.trivia.quiz.TriviaQuizFragment
import com.zomato.library.locations.address.bottomsheet.GenericLocationSearchBottomSheet
import com.zomato.library.mediakit.reviews.writereview.WriteReviewFragment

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
            "profile/update_contact" to fragment(UpdateContact2FAFragment::class.java),
            "dine/table_review" to fragment(DineTableReviewTabFragment::class.java),
            "money" to fragment(MoneyTabsFragmentV2::class.java),
            "review/write" to fragment(WriteReviewFragment::class.java),
            "restaurant/media" to fragment(MediaShowCaseFragment::class.java),
            "referral/scratch_card" to activity(DetailedScratchCardActivity::class.java),
            "crystal/top" to fragment(CrystalTopFragmentV2::class.java),
            "crystal/map" to fragment(CrystalMapFragment::class.java),
            "menu/addons" to fragment(AddOnRecommendationFragment::class.java),
            "order/scheduling" to fragment(OrderSchedulingTabFragment::class.java),
            "leaderboard" to fragment(LeaderBoardFragment::class.java),
            "trivia/quiz" to fragment(TriviaQuizFragment::class.java),
            "stories/type2" to fragment(ZStoryFragmentType2::class.java),
            "location/search_sheet" to fragment(GenericLocationSearchBottomSheet::class.java),
            "video/full_screen" to activity(FullScreenVideoPlayer1Activity::class.java),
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
