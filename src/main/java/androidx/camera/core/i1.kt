/*
 * Runs one of many unrelated UI, storage, payment and location tasks as a `Runnable`, picking the
 * task by the integer selector `a` and acting on the object held in `b`. Each branch casts `b` to
 * the type its task needs, so whoever builds an instance must pair each selector with a matching
 * object or `run` throws `ClassCastException`. The class keeps no state between runs beyond those
 * two fields. Any selector not listed, including 8, reaches the final branch and is treated as a
 * `MultiAutoCompleteTextView`.
 */
package androidx.camera.core

import android.content.Context
import android.view.View
import com.amazon.apay.hardened.activity.APayBrowserActivity
import com.amazon.apay.hardened.external.AmazonPayManager
import com.amazon.apay.hardened.external.model.APayError
import com.amazon.apay.hardened.external.model.APayRequestContext
import com.application.zomato.user.profile.views.profile2fa.view.UpdateContact2FAFragment
import com.calvizo.calvizoCommonsKit.ui.snippets.deliverybg.DeliveryBgView
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.JumboEvent
import com.library.zomato.ordering.dine.tableReview.view.DineTableReviewTabFragment
import com.library.zomato.ordering.menucart.views.FloatingViewType1
import com.zomato.android.locationkit.data.TrimmedLocation
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.utils.LocationKitState
import com.zomato.commons.helpers.ActivityUtils2
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.network.BaseGsonParser
import com.zomato.dining.zomatoPayV3.statusPage.ZPayDiningStatusFragment
import com.zomato.library.locations.search.recyclerview.views.LocationItemView
import com.zomato.ui.lib.organisms.snippets.inforail.type13.ZInfoRailType13
import com.zomato.ui.lib.organisms.snippets.planwidget.type4.PlanWidgetType4View
import com.zomato.ui.lib.organisms.snippets.scratchcard.ScratchCardIntroAnimView
import com.zomato.ui.lib.utils.MultiAutoCompleteTextView
import timber.log.Timber

class i1(
    @JvmField val b: Any,
    @JvmField val a: Int,
) : Runnable {
    override fun run() {
        when (a) {
            0 -> {
                val h = b as k1
                // Holding the lock on `h.m` while checking and then setting `h.n` makes the close,
                // release and `t.a()` sequence run at most once, even if several threads run this
                // at the same time. If one of the three calls throws, `n` stays false and a later
                // run tries the whole sequence again.
                synchronized(h.m) {
                    if (!h.n) {
                        h.o.close()
                        h.p.release()
                        h.t.a()
                        h.n = true
                    }
                }
            }
            1 -> {
                val t = b as androidx.camera.view.a0
                t.g?.let {
                    (it as androidx.camera.view.s).a()
                }
                // Clearing `g` after calling it makes a repeated run of this branch do nothing,
                // because the null check then skips the call.
                t.g = null
            }
            2 -> {
                androidx.profileinstaller.g_2.b(
                    b as Context,
                    androidx.privacysandbox.ads.adservices.adselection.b_2(1),
                    androidx.profileinstaller.g_2.a,
                    false,
                )
            }
            3 -> {
                b as APayBrowserActivity
                Timber.c("Init charge Context ClientID:", b.dd())
                // Only `APayError` is caught here, so any other exception thrown while building
                // the request context or starting the charge passes out of `run`.
                try {
                    com.amazon.apay.hardened.manager.a_2
                        .a(b)
                        .c(
                            APayRequestContext.create(
                                b,
                                b.dd(),
                                AmazonPayManager.customTabsIntent,
                            ),
                            b.a.d,
                        )
                } catch (e: APayError) {
                    // On failure the code records a failure event, reports a browsing-experience
                    // error with the original message and cause, then finishes the activity, in
                    // that order.
                    com.amazon.apay.hardened.manager.b_2.a("PaymentFailure", "KUBER_HARDENED_SDK.CHARGE_OPERATION")
                    b.jd(
                        APayError.ErrorType.BROWSING_EXPERIENCE,
                        "START_BROWSING_ERROR",
                        e.message,
                        e,
                    )
                    b.finish()
                }
            }
            4 -> {
                b as UpdateContact2FAFragment
                // `binding` is nullable, so when it is gone `null` is passed on as the field to
                // focus.
                ActivityUtils2.showKeyboard(b.binding?.inputField)
            }
            5 -> {
                b as DeliveryBgView
                b.run {
                    // Makes the inner view a square whose side is half the container's height; for
                    // example, a 400px tall container gives a 200x200 inner view. Width is also
                    // derived from the height, and nothing changes when the inner view has no
                    // layout params yet.
                    binding.innerView.layoutParams?.apply {
                        height = binding.container.height / 2
                        width = binding.container.height / 2
                    }
                }
            }
            6 -> {
                b as com.google.firebase.firestore.local.w0
                // The composite primary key keeps each `(collection_id, parent)` pair unique, so
                // inserting the same pair twice fails the key constraint.
                b.a.execSQL("CREATE TABLE collection_parents (collection_id TEXT, parent TEXT, PRIMARY KEY(collection_id, parent))")
            }
            7 -> {
                b as DineTableReviewTabFragment
                b.listener.onTabReady()
            }
            9 -> {
                b as androidx.appcompat.app.g_2
                b.dismiss()
            }
            10 -> {
                FloatingViewType1.a(b as FloatingViewType1)
            }
            11 -> {
                b as ZomatoLocation
                // The prompt event is built and logged only when a tracker is set; the location is
                // cached below in either case.
                if (LocationKitState.tracker != null) {
                    val trackerModel = JumboEvent.Builder()
                    trackerModel.eventName = "fetch_location_prompt"
                    trackerModel.eventData =
                        BaseGsonParser
                            .getGson(
                                LocationKitState.config?.let {
                                    // When `config` is present, `c_2.c` must already be set or
                                    // this throws, and the block then yields the string "Zomato"
                                    // for `getGson`; when `config` is null, `null` is passed
                                    // instead.
                                    androidx.compose.foundation.lazy.layout.c_2.c
                                        ?: throw UninitializedPropertyAccessException("communicator")
                                    "Zomato"
                                },
                            ).toJson(b.locationPrompt)
                    Jumbo.logEvent(trackerModel.build())
                }
                // Copy the fields that are cached from the full location
                val location = TrimmedLocation()
                location.cityId = b.cityId
                location.locationId = b.locationId
                location.city = b.city
                location.deliverySubzoneAliasId = b.deliverySubzoneAliasId
                location.entityId = b.entityId
                location.entityName = b.entityName
                location.entityNameAlias = b.entityNameAlias
                location.entityTitle = b.entityTitle
                location.entitySubtitle = b.entitySubtitle
                location.entityType = b.entityType
                location.locationType = b.locationType
                location.entityLatitude = b.entityLatitude
                location.entityLongitude = b.entityLongitude
                location.userDefinedLatitude = b.userDefinedLatitude
                location.userDefinedLongitude = b.userDefinedLongitude
                location.locationLatitude = b.locationLatitude
                location.locationLongitude = b.locationLongitude
                location.isOrderLocation = b.isOrderLocation
                location.isGoogleSearchEnabled = b.isGoogleSearchEnabled
                location.addressId = b.addressId
                location.place = b.place
                location.displayTitle = b.displayTitle
                location.displaySubtitle = b.displaySubtitle
                location.locationAlias = b.locationAlias
                location.icon = b.icon
                location.distance = b.distance
                location.distanceText = b.distanceText
                location.lat = b.lat
                location.lon = b.lon
                location.shouldRefresh = b.shouldRefresh
                location.poiStatus = b.poiStatus
                // The cached flag is set before the JSON is written, so it is already true if the
                // write below throws.
                LocationKitState.locationCached = true
                BasePreferencesManager.putString(
                    "cached_zomato_location_v2",
                    BaseGsonParser
                        .getGson(
                            LocationKitState.config?.let {
                                androidx.compose.foundation.lazy.layout.c_2.c
                                    ?: throw UninitializedPropertyAccessException("communicator")
                                "Zomato"
                            },
                        ).toJson(location),
                )
                location.cityId?.let {
                    // A null `cityId` writes nothing for this key.
                    BasePreferencesManager.putInt(it.toInt(), "cached_zomato_city_id")
                }
                location.city?.let {
                    // The value is stored as text and is the inverse of `useMiles()`, so a city
                    // that uses miles stores "false".
                    BasePreferencesManager.putString("cached_zomato_is_metric", (!it.useMiles()).toString())
                }
            }
            12 -> {
                b as ZPayDiningStatusFragment
                // `INVISIBLE` hides the overlay but keeps its layout space, so the container does
                // not shift.
                b
                    .overlayView
                    ?.visibility = View.INVISIBLE
                // Posting defers the selector-9 task on `i0` until the container's message queue
                // reaches it; if `containerView` is null, no follow-up is scheduled.
                b.containerView?.post(
                    i0(
                        b,
                        9,
                    ),
                )
            }
            13 -> LocationItemView.a(b as LocationItemView)
            14 -> ZInfoRailType13.a(b as ZInfoRailType13)
            15 -> {
                b as PlanWidgetType4View
                // Match the height of one view to the measured height of the other
                b.contentView
                    ?.measuredHeight
                    ?.let { height ->
                        b.heightMatchedView?.also {
                            // Runs only when both views exist. Reassigning `layoutParams` through
                            // the setter makes the view request a new layout. A content view that
                            // has not been measured yet reports 0, so the matched view would get
                            // height 0, while a measured height of 120 gives it 120.
                            it.layoutParams =
                                it.layoutParams?.apply {
                                    this.height = height
                                }
                        }
                    }
            }
            16 -> {
                b as ScratchCardIntroAnimView
                // A null listener is skipped, so no readiness callback happens.
                b.listener?.onReady()
            }
            else -> MultiAutoCompleteTextView.c(b as MultiAutoCompleteTextView)
        }
    }
}
