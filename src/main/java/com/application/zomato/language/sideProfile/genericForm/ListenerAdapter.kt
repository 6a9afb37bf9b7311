/*
 * One callback object that implements several listener interfaces. Each override casts target to
 * the single type that callback expects and forwards the event to it. Only onClick and o2 read
 * type to pick among several targets. If a null target or the wrong type reaches a callback, the
 * cast throws, so the creator must pair target, type and the interface the object is registered
 * under.
 */
package com.application.zomato.language.sideProfile.genericForm

import android.database.Cursor
import android.view.Display
import android.view.View
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.application.zomato.red.nitro.unlockflow.viewModel.UnlockFlowViewModel
import com.application.zomato.tabbed.home.HomeActivity
import com.application.zomato.user.profile.beenhere.BeenHereFetcher
import com.google.android.exoplayer2.C_TIME_UNSET
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.text.a_2
import com.google.android.exoplayer2.util.p
import com.google.android.exoplayer2.util.q
import com.google.android.exoplayer2.video.h_2
import com.google.android.gms.maps.GoogleMap
import com.google.firebase.firestore.local.e0
import com.google.firebase.firestore.util.f_2
import com.library.zomato.ordering.leaderboard.LeaderBoardFragment
import com.library.zomato.ordering.views.genericbottomsheet.GenericBottomSheetVMImpl
import com.zomato.library.locations.address.v2.views.LocationMapFragment
import com.zomato.reviewsFeed.feed.ui.fragment.BaseApiFragment
import com.zomato.ui.atomiclib.data.interfaces.ClickListener
import com.zomato.zdatakit.interfaces.SimpleCallback

/**
 * Shared listener that forwards each callback to [target]; [type] picks the target where one
 * callback serves several targets.
 */
class ListenerAdapter(val target: Any?, val type: Int) : ClickListener,
    SimpleCallback,
    p.a_2<Any?>,
    h_2.b_2.a_2,
    f_2<Any?, Any?>,
    SwipeRefreshLayout.f_2,
    GoogleMap.OnCameraMoveListener {

    override fun onClick(view: View?) {
        // Type codes here: 0 retries the generic form, 1 closes the unlock flow through its
        // interaction listener, and 2 retries the fetcher. Any other value goes to the bottom
        // sheet's retry.
        when (type) {
            0 -> (target as GenericFormViewModel).onRetryClicked()
            1 -> (target as UnlockFlowViewModel).interactionListener.onCloseClicked()
            2 -> (target as BeenHereFetcher).retry()
            else -> (target as GenericBottomSheetVMImpl).onRetryClicked()
        }
    }

    override fun invoke(listener: Any?) {
        // Passes the target itself to the given listener's onCues. Both casts must match, or the
        // call throws.
        val cues = target as a_2
        (listener as Player.b_2).onCues(cues)
    }

    override fun o2() {
        // Only type 4 goes to refreshData. Every other type, including 0 to 2, treats target as a
        // BaseApiFragment.
        when (type) {
            4 -> (target as LeaderBoardFragment).refreshData()
            else -> {
                target as BaseApiFragment
                // The refreshing flag is set before loadData starts, so the indicator is already
                // on while the load runs.
                target.isRefreshing = true
                target.loadData()
            }
        }
    }

    override fun apply(input: Any?): Any? {
        val helper = target as e0
        val cursor = input as Cursor
        // The cursor must be positioned on a row. Column 0 is read as a blob and column 1 as an
        // int, and the int is passed to g first.
        val blob = cursor.getBlob(0)
        return helper.g(cursor.getInt(1), blob)
    }

    override fun a(display: Display?) {
        val helper = target as h_2
        if (display != null) {
            // 1e9 divided by frames per second gives nanoseconds per frame. For example, 60 Hz
            // gives 16666666, and l then becomes 13333332 because multiplying before the integer
            // division keeps precision.
            helper.k = (1.0E9 / display.refreshRate).toLong()
            // offset is 80% of the refresh interval
            helper.l = helper.k * 80L / 100L
        } else {
            q.g()
            // With no display, both values fall back to the unset marker.
            helper.k = C_TIME_UNSET
            helper.l = C_TIME_UNSET
        }
    }

    override fun onCameraMove() {
        val fragment = target as LocationMapFragment
        if (!fragment.isCameraMoveHandled && fragment.isUserInteractionEnabled) {
            // The map-moved event goes out only when the move isn't already handled and user
            // interaction is enabled. Safe calls skip it if the callback reference was cleared or
            // provides no listener.
            fragment.callbackRef?.get()?.provideSearchListener()?.onMapMoved(true)
        }
        // The selection is cleared only after the map view has been measured (width above 0) and
        // while isAnimatingCamera is false.
        if (fragment.binding.mapView.measuredWidth > 0 && !fragment.isAnimatingCamera) {
            fragment.viewmodel.selectedAddress.value = null
        }
    }

    override fun call() {
        (target as HomeActivity).handleCallback()
    }

}
