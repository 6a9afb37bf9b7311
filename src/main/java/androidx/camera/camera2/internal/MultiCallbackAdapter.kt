/*
 * Exposes one owner object through several callback interfaces, so the same instance can be passed
 * wherever any of them is expected. Each override casts owner to the type that callback needs and
 * forwards to it. The method that is called therefore decides what owner must be, and a mismatched
 * owner fails with a ClassCastException only when that callback fires.
 */
package androidx.camera.camera2.internal

import android.os.Handler

import com.facebook.login.LoginClient
import com.google.android.exoplayer2.Player
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.tasks.Task
import com.zomato.dining.maps.view.DiningMapsFragment

class MultiCallbackAdapter(@JvmField val owner: Any) :
    g1.a_2,
    com.google.android.exoplayer2.util.p.a_2<Player.b_2>,
    LoginClient.d_2,
    com.google.android.exoplayer2.scheduler.a_2.b_2,
    com.google.android.gms.tasks.f_2<Void, Boolean>,
    com.google.android.gms.tasks.e_2<Any?>,
    GoogleMap.OnCameraMoveStartedListener {
    override fun a(result: Void?): Task<Boolean> {
        return (owner as com.google.firebase.remoteconfig.f_2).a()
    }

    override fun invoke(listener: Player.b_2) {
        val playbackInfo = owner as com.google.android.exoplayer2.i1
        listener.onPlayerStateChanged(
            playbackInfo.l,
            playbackInfo.e
        )
    }

    override fun onCameraMoveStarted(reason: Int) {
        val diningMapsFragment: DiningMapsFragment = owner as DiningMapsFragment
        diningMapsFragment.cameraMoveReason = reason
        // 1 is a camera move started by a user gesture
        if (reason == 1) {
            // A gesture-started move clears all pending work on the fragment's main handler. While
            // something is selected, it then posts a runnable built from the fragment, to run
            // after 700 ms.
            val handler: Handler = diningMapsFragment.mainHandler
            handler.removeCallbacksAndMessages(null)
            if (diningMapsFragment.currentSelection != null) {
                handler.postDelayed(androidx.appcompat.widget.k2(diningMapsFragment, 13), 700L)
            }
            diningMapsFragment.onUserGestureMove()
        }
    }

    override fun onSuccess(result: Any?) {
        (owner as (Any?) -> Any?).invoke(result)
    }
}
