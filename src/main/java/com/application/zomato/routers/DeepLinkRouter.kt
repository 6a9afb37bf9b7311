package com.application.zomato.routers

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.application.zomato.activities.AboutUsActivity
import com.application.zomato.qrScanner.view.QrCaptureActivity
import com.application.zomato.user.bookmarks.NitroBookmarksActivity
import com.library.zomato.ordering.dine.history.timeline.view.DineTimelineActivity
import com.library.zomato.ordering.menucart.views.MenuCartActivity
import com.library.zomato.ordering.menucart.views.OfferItemSelectionSheetFragment
import com.zomato.android.zcommons.fullPageAnimationActivity.FullPageAnimationActivity
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheet
import com.zomato.android.zcommons.referralScratchCard.ReferralScratchCardFragment
import com.zomato.android.zcommons.zStories.ZStoryFragmentType1
import com.zomato.android.zcommons.zStories.ZStoryFragmentType6
import com.zomato.crystal.view.CrystalFragmentV2
import com.zomato.library.locations.fragment.ConsumerLocationFragment
import com.zomato.notifications.permission.NotificationPermissionFragment
import com.zomato.restaurantkit.newRestaurant.view.ZMenuGallery
import com.zomato.library.locations.search.ui.LocationSearchActivity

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
            "about_us" to activity(AboutUsActivity::class.java),
            "qr_scanner" to activity(QrCaptureActivity::class.java),
            "bookmarks" to activity(NitroBookmarksActivity::class.java),
            "dine/timeline" to activity(DineTimelineActivity::class.java),
            "menu_gallery" to activity(ZMenuGallery::class.java),
            "full_page_animation" to activity(FullPageAnimationActivity::class.java),
            "crystal" to fragment(CrystalFragmentV2::class.java),
            "consumer_location" to fragment(ConsumerLocationFragment::class.java),
            "notification_permission" to fragment(NotificationPermissionFragment::class.java),
            "stories/type1" to fragment(ZStoryFragmentType1::class.java),
            "stories/type6" to fragment(ZStoryFragmentType6::class.java),
            "generic_form" to fragment(GenericFormBottomSheet::class.java),
            "referral_scratch_card" to fragment(ReferralScratchCardFragment::class.java),
            "cart/offers" to fragment(OfferItemSelectionSheetFragment::class.java),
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
