package com.application.zomato.routers

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.application.zomato.npsreview.view.NpsReviewPageItemsFragment
import com.library.zomato.ordering.menucart.views.BaseMenuCustomizationFragment
import com.library.zomato.ordering.menucart.views.MenuCartActivity
import com.library.zomato.ordering.orderForSomeOne.view.OrderForSomeOneFragment
import com.zomato.android.zcommons.referralScratchCard.ReferralScratchCardDetailActivity
import com.zomato.android.zcommons.zStories.ZStoryFragmentType2
import com.zomato.crystal.view.CrystalFragmentV2
import com.zomato.dining.resPageV2.ResPageV2Fragment
import com.zomato.gamification.handcricket.room.HCRoomFragment
import com.zomato.library.locations.address.v2.views.LocationMapFragment
import com.zomato.library.locations.search.ui.LocationSearchActivity
import com.zomato.walletkit.giftCard.purchaseFlow.ui.GiftCardCustomisationFragment
import com.zomato.walletkit.wallet.cart.ZWalletCartFragment
import payments.zomato.paymentkit.cards.recachecard.CardCVVFragment
import payments.zomato.paymentkit.retryv2.ui.RetryV2BottomSheetFragment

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
            "crystal" to fragment(CrystalFragmentV2::class.java),
            "res_page" to fragment(ResPageV2Fragment::class.java),
            "hand_cricket/room" to fragment(HCRoomFragment::class.java),
            "gift_card/customise" to fragment(GiftCardCustomisationFragment::class.java),
            "order_for_someone" to fragment(OrderForSomeOneFragment::class.java),
            "referral/scratch_card" to activity(ReferralScratchCardDetailActivity::class.java),
            "story" to fragment(ZStoryFragmentType2::class.java),
            "location_map" to fragment(LocationMapFragment::class.java),
            "wallet/cart" to fragment(ZWalletCartFragment::class.java),
            "card_cvv" to fragment(CardCVVFragment::class.java),
            "payment/retry" to fragment(RetryV2BottomSheetFragment::class.java),
            "nps_review" to fragment(NpsReviewPageItemsFragment::class.java),
            "menu/customisation" to fragment(BaseMenuCustomizationFragment::class.java),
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
