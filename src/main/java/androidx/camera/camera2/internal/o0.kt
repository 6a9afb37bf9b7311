/*
 * Uses one adapter object for six callback interfaces, each routed to a different owner type. Each
 * callback casts owner to the type it serves, so an instance only works for the callbacks matching
 * its owner's type, and any other callback throws ClassCastException. The object holds no state
 * besides owner.
 */
package androidx.camera.camera2.internal

import android.hardware.camera2.CameraMetadata
import android.hardware.camera2.CaptureRequest
import android.view.View
import androidx.camera.camera2.impl.Camera2ImplConfig
import androidx.camera.core.CameraControl
import androidx.camera.core.impl.CaptureConfig
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.application.zomato.pro.planPage.v2.view.ProPlanPageV2Fragment
import com.application.zomato.tabbed.home.HomeActivity
import com.google.android.gms.maps.GoogleMap
import com.library.zomato.ordering.utils.ZUtilKT
import com.zomato.library.locations.address.v2.views.LocationMapFragment
import com.zomato.library.mediakit.reviews.writereview.WriteReviewViewModel
import com.zomato.library.mediakit.reviews.writereview.tag.NitroTagEditText
import com.zomato.zdatakit.interfaces.SnippetImpressionObserver

class o0(val owner: Any) : CallbackToFutureAdapter.b_2<Any?>, SwipeRefreshLayout.f_2, SnippetImpressionObserver,
    com.google.firebase.inject.a_2.a_3<Any>, GoogleMap.OnCameraMoveStartedListener, NitroTagEditText.RatingChangeListener {

    /**
     * Notifies the fragment, stores the new rating, and refreshes the view state. Only then does
     * it rebuild the review state, so the rebuilt state reads the updated rating.
     */
    override fun onRatingChanged(rating: Int) {
        owner as WriteReviewViewModel
        owner.fragmentCallback?.onContentChanged()
        owner.selectedRating.value = rating
        owner.refreshViewState()
        owner.reviewState.value = owner.buildReviewState()
    }

    /**
     * Hides the keyboard before refreshing the page.
     */
    override fun call() {
        owner as HomeActivity
        ZUtilKT.hideKeyboard(owner)
        owner.refreshPage()
    }

    /**
     * When camera.d is true, it submits a single capture config carrying an AE precapture START
     * trigger and a callback built from the completer. Otherwise it fails the completer with
     * OperationCanceledException. The returned string is the future's debug label.
     */
    override fun d(completer: CallbackToFutureAdapter.a_2<Any?>): Any? {
        owner as q0.a_2
        val camera = owner.a.h
        if (camera.d) {
            val builder = CaptureConfig.Builder()
            builder.c = camera.m
            builder.e = true
            val implBuilder = Camera2ImplConfig.Builder()
            implBuilder.e(
                CaptureRequest.CONTROL_AE_PRECAPTURE_TRIGGER,
                CameraMetadata.CONTROL_AE_PRECAPTURE_TRIGGER_START
            )
            builder.c(implBuilder.a())
            builder.b(k2(completer))
            camera.a.s(listOf(builder.d()))
        } else {
            completer.b(CameraControl.OperationCanceledException("Camera is not active."))
        }

        // Set on both paths, including when the camera was not active.
        owner.b.b = true
        return "AePreCapture"

    }

    override fun f(provider: com.google.firebase.inject.b_2<Any>) {
        owner as com.google.firebase.crashlytics.internal.d_2
        (provider.get() as com.google.firebase.remoteconfig.interop.a_2).a(owner)
        com.google.firebase.crashlytics.internal.f_2.c.a(3)
    }

    override fun o2() {
        owner as ProPlanPageV2Fragment
        // Does nothing when repository is null.
        owner.repository?.refresh()
    }

    /**
     * Ignores reason. Passing null removes every pending callback and message on both handlers
     * before the info window, location value, tooltip and pin are cleared.
     */
    override fun onCameraMoveStarted(reason: Int) {
        owner as LocationMapFragment
        owner.fetchHandler.removeCallbacksAndMessages(null)
        owner.markerHandler.removeCallbacksAndMessages(null)
        owner.binding.infoWindowContainer.removeAllViews()
        owner.viewmodel.locationData.value = null
        owner.listenerRef?.get()?.getSearchInteraction()?.setMapMoving(true)
        owner.binding.pinTooltip.visibility = View.GONE
        owner.binding.pinContainer.reset()
    }
}
