package com.application.zomato.routers

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.application.zomato.gold.GoldFullPageInitModel
import com.application.zomato.npsreview.view.NpsReviewPageItemsFragment
import com.application.zomato.red.thankyoupage.GoldThankYouActivity
import com.application.zomato.red.thankyoupage.GoldThankYouModel
import com.grofers.quickdelivery.ui.screens.cart.views.OrderCancelBottomSheetFragment
import com.library.zomato.ordering.dine.paymentStatus.view.DinePaymentStatusFragment
import com.library.zomato.ordering.gold.GoldFullPageFragment
import com.library.zomato.ordering.menucart.views.BaseMenuCustomizationFragment
import com.library.zomato.ordering.menucart.views.MenuCartActivity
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
import com.zomato.library.locations.fragment.UpdateLocationPromptFragment
import com.zomato.library.locations.search.ui.LocationSearchActivity
import com.zomato.reviewsFeed.ReviewActivity
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.walletkit.giftCard.balancePage.view.GiftCardBalanceActivity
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
            "gold" to fragment { GoldFullPageFragment.newInstance(GoldFullPageInitModel(button(it))) },
            "gold/thank_you" to { context, uri -> Intent(context, GoldThankYouActivity::class.java).putExtra(GoldThankYouActivity.EXTRA_MODEL, goldThankYouModel(uri)) },
            "review" to { context, uri -> Intent(context, ReviewActivity::class.java).putExtras(queryBundle(uri)).putExtra(ReviewActivity.EXTRA_BUTTON, button(uri)) },
            "gift_card/balance" to { context, uri -> Intent(context, GiftCardBalanceActivity::class.java).putExtra(GiftCardBalanceActivity.EXTRA_BUTTON, button(uri)) },
            "menu/customization" to fragment { BaseMenuCustomizationFragment.newInstance(it.getQueryParameter("title"), it.getQueryParameter("info")?.let { info -> ActionItemData(actionData = GenericBottomSheetData(info)) } ?: action(it)) },
            "crystal" to fragment(CrystalFragmentV2::class.java),
            "dine/payment_status" to fragment(DinePaymentStatusFragment::class.java),
            "dining/maps" to fragment { DiningMapsFragment.newInstance(image(it)) },
            "dining/booking" to fragment { TrBookingFragment.newInstance(BottomContainerData(button(it))) },
            "dining/status" to fragment { ZPayDiningStatusFragment.newInstance(StatusBottomContainerData(image(it))) },
            "game/hand_cricket" to fragment { HCGamePlayFragment.newInstance(arrayListOf(GameButtonDataType1(it.getQueryParameter("text"), action(it)))) },
            "chat/feedback" to fragment { MessageFeedbackFragment.newInstance(IconData(it.getQueryParameter("icon"), clickAction = action(it)), ratings(it)) },
            "chat/actions" to fragment { ActionInputBottomSheetFragmentType1.newInstance(arrayListOf(button(it)), null) },
            "nps/review" to fragment(NpsReviewPageItemsFragment::class.java),
            "order/cancel" to fragment(OrderCancelBottomSheetFragment::class.java),
            "payments/retry" to fragment(RetryV2BottomSheetFragment::class.java),
            "location/update_prompt" to fragment(UpdateLocationPromptFragment::class.java),
        )

        /** Opens [cls] with the link's query as string extras. */
        fun activity(cls: Class<out Activity>): (Context, Uri) -> Intent = { context, uri ->
            Intent(context, cls).putExtras(queryBundle(uri))
        }

        /** Shows [fragment] in [host] (a FragmentHostActivity unless the code names another) with the link's query as arguments. */
        fun fragment(fragment: Class<out Fragment>, host: Class<out Activity> = FragmentHostActivity::class.java): (Context, Uri) -> Intent = { context, uri ->
            Intent(context, host).putExtra(FragmentHostActivity.EXTRA_FRAGMENT, fragment.name).putExtra(FragmentHostActivity.EXTRA_ARGS, queryBundle(uri))
        }

        /** Shows the fragment that [make] builds from the link (typed arguments), its query added to its arguments, in [host]. */
        fun fragment(host: Class<out Activity> = FragmentHostActivity::class.java, make: (Uri) -> Fragment): (Context, Uri) -> Intent = { context, uri ->
            val fragment = make(uri)
            val args = queryBundle(uri).apply { fragment.arguments?.let(::putAll) }
            Intent(context, host).putExtra(FragmentHostActivity.EXTRA_FRAGMENT, fragment.javaClass.name).putExtra(FragmentHostActivity.EXTRA_ARGS, args)
        }

        fun queryBundle(uri: Uri) = Bundle().apply { uri.queryParameterNames.forEach { putString(it, uri.getQueryParameter(it)) } }

        /** The link's `deeplink`, as the action a control takes. */
        fun action(uri: Uri) = uri.getQueryParameter("deeplink")?.let { ActionItemData("deeplink", it) }

        /** A button showing the link's `text`, taking its action. */
        fun button(uri: Uri) = ButtonData(uri.getQueryParameter("text"), action(uri))

        /** The link's `image`, taking its action. */
        fun image(uri: Uri) = ImageData(uri.getQueryParameter("image"), clickAction = action(uri))

        /** A rating for each `rating_on` image, shown as the `rating_off` image at the same place until picked. */
        private fun ratings(uri: Uri) = ArrayList(uri.getQueryParameters("rating_on").zip(uri.getQueryParameters("rating_off")) { on, off -> FeedbackRatingViewData(ImageData(on), ImageData(off)) })

        private fun goldThankYouModel(uri: Uri): GoldThankYouModel {
            fun text(name: String) = uri.getQueryParameter(name)?.let { TextData(it) }
            val button = uri.getQueryParameter("text")?.let { GoldThankYouModel.ActionButton(it, uri.getQueryParameter("deeplink")) }
            return GoldThankYouModel(uri.getQueryParameter("image")?.let { ImageData(it) }, text("label"), text("title"), text("membership"), text("validity"), text("footer"), button)
        }
    }
}
