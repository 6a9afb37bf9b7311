/*
 * Runs one of many unrelated deferred UI, database or SDK actions, chosen by the integer kind
 * given at construction. Each branch casts target to the type that kind expects, so a target whose
 * type does not match its kind throws ClassCastException when run. Kinds 0 to 19 have their own
 * branches, and every other kind falls through to the keyboard branch at the end. The instance
 * holds only target and kind, so running it again repeats the same action.
 */
package androidx.camera.camera2.internal

import android.app.AlertDialog
import android.view.View
import android.widget.FrameLayout
import com.application.zomato.R
import com.application.zomato.newRestaurant.view.fragments.MediaShowCaseFragment
import com.application.zomato.newRestaurant.view.fragments.RestaurantFragmentListener
import com.application.zomato.zomatoPayV3.view.ZomatoPayV3CartFragment
import com.appsflyer.internal.AFc1sSDK
import com.google.firebase.firestore.remote.Stream.State
import com.google.firebase.firestore.util.Logger
import com.library.zomato.ordering.leaderboard.LeaderBoardFragment
import com.library.zomato.ordering.searchv14.SearchV14Fragment
import com.zomato.android.zcommons.referralScratchCard.view.DetailedScratchCardActivity
import com.zomato.android.zcommons.referralScratchCard.view.DetailedScratchCardActivityV2
import com.zomato.android.zmediakit.utils.MediaKitViewUtils
import com.zomato.android.zmediakit.video.view.ZomatoVideoPlayerView
import com.zomato.cartkit.CartKitNavigation
import com.zomato.gamification.handcricket.gameplay.HCGameDemoRepo
import com.zomato.library.locations.address.v2.repo.ConfirmLocationRepo
import com.zomato.library.locations.search.ui.LocationSearchActivity
import com.zomato.library.locations.search.ui.LocationSearchRunnable
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.lib.organisms.snippets.imagetext.interactiveType1.InteractiveSnippetType1
import com.zomato.ui.lib.organisms.snippets.inputtext.ZInputType3VH
import com.zomato.ui.lib.utils.UiLibUtils

/**
 * Both values are fixed at construction, and kind decides both the cast and the action.
 */
class n(val target: Any, val kind: Int) : Runnable {
     override fun run() {
        when (kind) {
            0 -> (target as u).t()
            1 -> {
                target as androidx.room.t
                // Forwards the stored SQL statement and the value held in c to the query callback.
                target.queryCallback.a(target.sqlStatement, target.c)
            }
            2 -> {
                target as MediaShowCaseFragment
                // Starts the animator only while the fragment is added and its activity is neither
                // finishing nor destroyed. If any of these checks fails, or animator is null,
                // nothing happens.
                target.takeIf { it.isAdded }?.let {
                    it.activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.run {
                        target.animator?.start()
                    }
                }
            }
            3 -> {
                target as ZomatoPayV3CartFragment
                // Attaches the cart navigation into no_cvv_flow_container through the child
                // fragment manager, so that container must already be in the fragment's view when
                // this runs.
                CartKitNavigation.attachToContainer(target, target.childFragmentManager, R.id.no_cvv_flow_container)
            }
            4 -> AFc1sSDK.c(target as AFc1sSDK)
            5 -> (target as com.google.android.exoplayer2.ui.r).i(2)
            6 -> {
                // Builds the overlay table and then its two indexes; the indexes name the table,
                // so CREATE TABLE must run first. A plain CREATE fails if the table already
                // exists, so this runs once per database.
                val db = (target as com.google.firebase.firestore.local.w0).a
                // The composite primary key allows one overlay row per uid, collection path and
                // document id.
                db.execSQL(
                    "CREATE TABLE document_overlays ("
                            + "uid TEXT, "
                            + "collection_path TEXT, "
                            + "document_id TEXT, "
                            + "collection_group TEXT, "
                            + "largest_batch_id INTEGER, "
                            + "overlay_mutation BLOB, "
                            + "PRIMARY KEY (uid, collection_path, document_id)"
                            + ")"
                )
                // Indexes rows by uid and then largest_batch_id, for lookups by batch.
                db.execSQL(
                    "CREATE INDEX batch_id_overlay ON document_overlays ("
                            + "uid, "
                            + "largest_batch_id"
                            + ")"
                )
                // Indexes rows by uid and then collection_group, for lookups by group.
                db.execSQL(
                    "CREATE INDEX collection_group_overlay ON document_overlays ("
                            + "uid, "
                            + "collection_group"
                            + ")"
                )
            }
            7 -> {
                val firestoreStream = (target as com.google.firebase.firestore.remote.a_2.c_2).`this$0`
                // Logs the class name with the stream's identity hash in hex, which tells apart
                // several streams of the same class.
                Logger.a(
                    firestoreStream.javaClass.simpleName,
                    "(%x) Stream is open",
                    System.identityHashCode(firestoreStream)
                )
                // The state becomes Open before the check below, so the state is already Open by
                // the time that check runs.
                firestoreStream.i = State.Open
                firestoreStream.m.e()
                // Only stores the result of f.a when a_5 is still null, so later runs keep the
                // existing value instead of replacing it.
                if (firestoreStream.a_5 == null) {
                    val listener = RestaurantFragmentListener(firestoreStream, 7)
                    firestoreStream.a_5 = firestoreStream.f.a(
                        firestoreStream.h,
                        com.google.firebase.firestore.remote.a_2.q,
                        listener
                    )
                }
            }
            8 -> {
                target as LeaderBoardFragment
                // Measures only while the stored height is below 1. A null binding chain stores 1f
                // and stops later retries, but a measured height of 0 stays below 1 and is retried
                // on the next run.
                if (target.bottomContainerHeight < 1f) {
                    target.bottomContainerHeight = target.binding?.llUserInfo?.llBottomContainer?.flUserBottomContainer?.height?.toFloat() ?: 1f
                }
            }
            9 -> {
                target as FrameLayout
                // Shifts the frame right by its own width, then hides it and makes it fully
                // transparent. Before layout the width is 0, so the frame is not shifted.
                target.translationX = target.width.toFloat()
                target.visibility = View.GONE
                target.alpha = 0F
            }
            10 -> {
                target as SearchV14Fragment
                // The action and tracking arguments are null when searchBarData is null, and the
                // third argument is always null.
                target.performSearchBarAction(target.searchBarData?.actionItemData, target.searchBarData?.trackingDataList, null, target.getSearchConfig().enableAutoCompleteFlag)
            }
            11 -> {
                target as DetailedScratchCardActivity
                // Plays the animation only when both the animation and the binding's
                // animationTarget are non-null.
                target.translateAnimation?.let {
                    target.binding.animationTarget?.startAnimation(it)
                }
            }
            12 -> {
                // Same as kind 11, for the second version of the activity.
                target as DetailedScratchCardActivityV2
                target.translateAnimation?.let {
                    target.binding.animationTarget?.startAnimation(it)
                }
            }
            13 -> {
                target as AlertDialog
                // Calls dismiss only when the dialog is showing, so running this on a closed
                // dialog does nothing.
                if (target.isShowing) {
                    target.dismiss()
                }
            }
            14 -> {
                target as ZomatoVideoPlayerView
                // Hides the loader only once the view model reports playback. While not playing,
                // the loader is left as it is.
                if (target.viewModel.isPlaying()) {
                    target.loaderView?.let { lottieAnimationView ->
                        MediaKitViewUtils.setVisibility(lottieAnimationView, View.GONE)
                    }
                }
            }
            15 -> {
                // The cast is unchecked, so the function is invoked and its result discarded.
                target as Function0<*>
                target()
            }
            16 -> {
                target as HCGameDemoRepo
                target.proceedDemo()
            }
            17 -> {
                target as ConfirmLocationRepo
                // Resets the state first, so the refresh starts from a cleared state.
                target.resetState()
                target.refreshLocation()
            }
            18 -> {
                target as LocationSearchActivity
                // Does nothing once the activity is finishing or destroyed.
                target.takeIf {
                    !it.isFinishing && !it.isDestroyed
                }?.let { activity ->
                    if (target.binding.overlayContainer.visibility == View.VISIBLE) {
                        // While the overlay is visible, onBackPressed is called first.
                        activity.onBackPressed()
                    }
                    // Schedules LocationSearchRunnable on the root view 500 ms later, whether or
                    // not the overlay was visible.
                    ViewUtils.getRootView(target.binding).postDelayed(LocationSearchRunnable(target, activity), 500L)
                }
            }
            19 -> {
                target as InteractiveSnippetType1
                // Starts the snippet's controller.
                target.controller.start()
            }
            else -> {
                // Every kind outside 0 to 19 lands here, so a wrong kind fails on this cast.
                target as ZInputType3VH
                UiLibUtils.showKeyboard(target.context, target)
            }
        }
    }
}
