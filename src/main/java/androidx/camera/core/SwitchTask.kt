/*
 * Defers one of nineteen actions, chosen by taskId, on a single untyped payload that each branch
 * casts to the type it needs. The branches cover camera capture, Lottie drawing, media playback,
 * analytics, a Firestore stream restart, a performance transport switch and several screen-level
 * UI updates. Ids outside 0 to 17 land in the rating snippet title branch. A payload of the wrong
 * type fails with ClassCastException at the cast, before any work is done. The instance keeps no
 * state beyond its two constructor values.
 */
package androidx.camera.core

import android.os.Handler
import android.os.Looper
import android.view.View

import androidx.appcompat.widget.k2

import com.airbnb.lottie.LottieDrawable
import com.application.zomato.newRestaurant.view.fragments.MediaShowCaseFragment
import com.google.android.exoplayer2.source.dash.DashMediaSource
import com.google.firebase.firestore.remote.Stream.State
import com.google.firebase.firestore.util.Assert
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.AppDebugEventsTracking
import com.library.zomato.ordering.leaderboard.LeaderBoardFragment
import com.library.zomato.ordering.menucart.rv.viewholders.MenuPromoV3ViewHolder
import com.library.zomato.ordering.orderscheduling.OrderSchedulingTabFragment
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1Activity
import com.zomato.android.locationkit.data.ZomatoLocation
import com.zomato.android.locationkit.utils.LocationUtils
import com.zomato.android.zcommons.referralScratchCard.view.DetailedScratchCardActivity
import com.zomato.android.zcommons.zStories.ZStoryFragmentType2
import com.zomato.crystal.view.CrystalFragmentV2
import com.zomato.library.locations.address.v2.repo.ConfirmLocationRepo
import com.zomato.library.locations.tracking.LocationSnappingTracker
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextViewUtils
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.TextTemplateUtils
import com.zomato.ui.lib.organisms.snippets.ratingSnippet.type1.RatingSnippetType1

class SwitchTask(val payload: Any?, val taskId: Int) : Runnable {

    override fun run() {
        when (taskId) {
            0 -> {
                val videoCapture = payload as VideoCapture
                // z is cleared in every case. The later steps run only when a() returns non-null,
                // and they run in the order H, then m().
                videoCapture.z = null
                if (videoCapture.a() != null) {
                    val cameraId: String? = videoCapture.c()
                    videoCapture.H(videoCapture.g, cameraId)
                    videoCapture.m()
                }
            }
            1 -> (payload as LottieDrawable).run {
                val layer = r
                if (layer != null) {
                    var held = false
                    try {
                        // held is set only after acquire returns, so finally never releases a lock
                        // that this run did not take.
                        R.acquire()
                        held = true
                        layer.s(b.e())
                        // The main-thread post happens only when the static LottieDrawable.Y and
                        // the instance flag M are both true.
                        if (LottieDrawable.Y && M) {
                            // The Handler on the main looper and the Runnable T are created
                            // together on first use and then reused, so later runs only post T.
                            if (S == null) {
                                S = Handler(Looper.getMainLooper())
                                T = k2(this, 4)
                            }
                            S?.apply {
                                post(T)
                            }
                        }
                    } catch (e: InterruptedException) {
                        // Interrupted while waiting for the lock; this update is skipped
                    } finally {
                        if (held) R.release()
                    }
                }
            }
            2 -> {
                (payload as MediaShowCaseFragment).everydayCookImage.visibility = View.GONE
            }
            3 -> {
                val codeless = payload as com.facebook.appevents.codeless.c_2
                // b() runs only when the check on the class returns false. Any Throwable from it
                // goes to a() with the class instead of propagating.
                if (!com.facebook.internal.instrument.crashshield.a_2.b(com.facebook.appevents.codeless.c_2::class.java)) {
                    try {
                        codeless.b()
                    } catch (e: Throwable) {
                        com.facebook.internal.instrument.crashshield.a_2.a(com.facebook.appevents.codeless.c_2::class.java, e)
                    }
                }
            }
            4 -> (payload as DashMediaSource).f()
            5 -> (payload as com.google.android.exoplayer2.ui.r).m.start()
            6 -> {
                val stream = payload as com.google.firebase.firestore.remote.a_2
                val state = stream.i
                // The restart is valid only from Backoff. The state is checked before being reset
                // to Initial and before f() is called, and d() must be true afterwards.
                Assert.b(state == State.Backoff, "State should still be backoff but was %s", state)
                stream.i = State.Initial
                stream.f()
                Assert.b(stream.d(), "Stream should have started")
            }
            7 -> {
                val transport = payload as com.google.firebase.perf.transport.d_2
                val controller = transport.l
                val usePrimary = transport.q
                val limiter = controller.d
                // Both limiter fields switch inside one synchronized block, so code locking the
                // same object never sees a mix of the two sets. usePrimary true picks g and i, and
                // false picks h and j.
                synchronized(limiter) {
                    limiter.d = if (usePrimary) limiter.g else limiter.h
                    limiter.e = if (usePrimary) limiter.i else limiter.j
                }
                controller.e.a(usePrimary)
            }
            8 -> {
                val tracking = payload as AppDebugEventsTracking
                try {
                    // Failures while building or sending the event are caught and passed to
                    // Jumbo.logException, so the thread running this task does not see them.
                    Jumbo.sendEvent("app_debug_events", null, AppDebugEventsTracking.buildEvent(tracking))
                } catch (e: Throwable) {
                    Jumbo.logException(e)
                }
            }
            9 -> run {
                val fragment = payload as LeaderBoardFragment
                // A value below 1 means the header has not been measured. A measured height of 0
                // keeps it below 1, so a later run reads it again. A missing view in the chain
                // stores 1.0, which stops further reads.
                if (fragment.userHeaderHeight < 1.0f) {
                    fragment.apply {
                        userHeaderHeight = binding?.llUserInfo?.llTopContainer?.clUserTopContainer?.height?.toFloat() ?: 1.0f
                    }
                }
            }

            10 -> run {
                (payload as MenuPromoV3ViewHolder).let { viewHolder ->

                    viewHolder.let {
                        // The played count starts from 0 when unset and grows by one on each run.
                        viewHolder.promoData?.promo?.imageContainer?.animationPlayedCurrentCount = (viewHolder.promoData?.promo?.imageContainer?.animationPlayedCurrentCount ?: 0) + 1
                    }
                    viewHolder.let {
                        // The next position is the current one plus 1, or 0 when none is set. For
                        // example, current 2 gives 3; if getItemAt gives null for 3, the holder
                        // shows image 0 at position 0 instead.
                        val imagePosition = viewHolder.promoData?.promo?.imageContainer?.animationCurrentImagePosition?.plus(1) ?: 0


                        val imageData = viewHolder.promoData?.promo?.imageContainer?.images?.let { TextTemplateUtils.getItemAt(imagePosition, it) }
                        // Wrap around to the first image once the last one was shown
                        imageData?.let { viewHolder.setImage(it, imagePosition) } ?: viewHolder.let {
                            viewHolder.setImage(viewHolder.promoData?.promo?.imageContainer?.images?.let { TextTemplateUtils.getItemAt(0, it) }, 0)
                        }
                    }
                    // The animation restarts after the image is set, whichever branch chose it.
                    viewHolder.startImageAnimation()
                }
            }

            11 -> run {
                (payload as OrderSchedulingTabFragment).apply {
                    // With one tab or none, snapping, scrolling and the view-model callback are
                    // all skipped.
                    if (tabList.size > 1) {
                        snapHelper.attachToRecyclerView(rvTimeSlots)
                        AtomicViewUtils.scrollToPosition(selectedPosition, rvTimeSlots)
                        tabsContainerViewModel.invoke(selectedPosition, selectedTabId)
                    }
                }
            }
            12 -> run {
                (payload as FullScreenVideoPlayer1Activity).apply {
                    bottomSheetFragment?.apply {
                        show(supportFragmentManager, "bottomSheetFragmentTag")
                    }
                }
            }
            13 -> run {
                (payload as DetailedScratchCardActivity).apply {
                    // VISIBLE is set only when translateAnimation is non-null. apply returns the
                    // animation, so the run block executes even when animationContainer is null.
                    translateAnimation?.apply {
                        binding.animationContainer?.startAnimation(this)
                    }?.run {
                        binding.animationContainer?.visibility = View.VISIBLE
                    }
                }
            }
            14 -> run {
                (payload as ZStoryFragmentType2).apply {
                    storyAnimator?.start()
                }
            }
            15 -> run {
                (payload as CrystalFragmentV2).apply {
                    (if (isAdded) this else null)
                        ?.activity?.run { if (!isFinishing and !isDestroyed) this else null }
                        ?.run {
                            refreshPage()
                        }
                }
            }
            16 -> run {
                (payload as Function0<*>).invoke()
            }
            17 -> run {
                (payload as ConfirmLocationRepo).apply {
                    // State is reset before the last fix and the threshold are read.
                    resetState()
                    val locationAccuracy: Int? = LocationUtils.getInstance().locationData.lastLocation?.accuracy?.toInt()
                    // For example, with threshold 50, accuracy 30 is kept and accuracy 80 becomes
                    // 50. With threshold 0, any accuracy is kept, and with no last location the
                    // threshold is used.
                    val defaultAccuracyThreshold: Int = LocationUtils.getInstance().getDefaultAccuracy().toInt()
                    // Use the fix's accuracy unless it is worse than a non-zero threshold
                    val accuracy = locationAccuracy?.takeIf { defaultAccuracyThreshold == 0 || it <= defaultAccuracyThreshold }
                        ?: defaultAccuracyThreshold

                    // The default config reaches snappingConfigLiveData only in the
                    // current-location flow, with no selected address and no confirmation from the
                    // user. A null config or any failed condition records a skipped snap instead,
                    // and fetchLocation runs in both cases.
                    ZomatoLocation.GPSSnappingConfig.getDefaultAddNewLocation(accuracy,
                        LocationUtils.getInstance().locationData.snappingConfig?.addAddressConfig)?.takeIf { isCurrentLocationFlow() && getSelectedAddress() == null && !locationRequestModel.isConfirmedByUser }?.let {
                        snappingConfigLiveData.value = it
                    } ?: run {
                        LocationSnappingTracker.trackSnappingSkipped()
                    }
                    fetchLocation()
                }
            } else -> run {
                (payload as RatingSnippetType1).apply {
                    titleView?.run {
                        // The title comes from zTitle1Data of currentData. Nothing is set when
                        // titleView is null.
                        StaticTextViewUtils.setTextData(this, currentData?.zTitle1Data, 0, 0, false, false, 62)
                    }

                }
            }
        }
    }
}
