/*
 * Bundles several unrelated callback interfaces into one object that holds a target value b and an
 * integer selector a. The methods for tasks, codec scoring, future completers and success
 * listeners ignore the selector and act directly on the target. The player-event, pull-to-refresh
 * and click methods branch on the selector to choose what to do with the target. Each method
 * except then casts the target unchecked, so calling a method whose expected target type does not
 * match b throws ClassCastException.
 */
package androidx.camera.camera2.internal

import android.view.View

import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.application.zomato.user.profile.viewModel.ProfileViewModel
import com.calvizo.calvizoCommonsKit.ui.customviews.loadingErrorOverlay.models.LoadingErrorStateData
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.mediacodec.MediaCodecUtil
import com.google.android.exoplayer2.util.ListenerSet
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.library.zomato.ordering.home.HomeListFragment
import com.library.zomato.ordering.preferences.domain.UserPreferenceViewModelImpl
import com.zomato.dining.search.view.DiningSearchV14Fragment
import com.zomato.reviewsFeed.chooserestaurant.ChooseRestaurantActivity
import com.zomato.reviewsFeed.reviewv2.views.GenericReviewListFragment
import com.zomato.ui.atomiclib.data.interfaces.ClickListener

/**
 * Shared callback whose behaviour depends on [a]; [b] is the captured target.
 */
class y0(@JvmField val b: Any?, @JvmField val a: Int) : CallbackToFutureAdapter.Resolver<Any?>,
    ListenerSet.Event<Any?>, MediaCodecUtil.f_2<Any?>, OnSuccessListener<Any?>,
    SwipeRefreshLayout.OnRefreshListener, SuccessContinuation<Any?, Any?>, ClickListener {

    /**
     * Ignores the incoming result and returns an already-completed Task holding the target, so a
     * continuation chain always yields b whatever the previous step produced.
     */
    override fun then(result: Any?): Task<Any?> {
        return Tasks.forResult(b)
    }

    /**
     * Scores a codec entry against the target format as 1 or 0. Two things must both hold for a 1:
     * the entry's b value equals either format.l or the value MediaCodecUtil.b derives from the
     * format, and the entry's c check passes with false. For example, a matching b value with a
     * failing c check still scores 0.
     */
    override fun c(o: Any?): Int {
        val format = b as Format
        val codecInfo = o as com.google.android.exoplayer2.mediacodec.j_2
        val mimeType = codecInfo.b
        return if ((mimeType == format.l || mimeType == MediaCodecUtil.b(format)) && codecInfo.c(format, false)) 1 else 0
    }

    /**
     * Stores the completer in the target so the target can finish the future later;
     * CallbackToFutureAdapter uses the returned string only as the future's descriptive tag.
     */
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any {
        (b as q0.e_2).a = completer
        return "waitFor3AResult"
    }

    /**
     * Selector 1 passes the target's f value to onPlayerError on the listener; every other
     * selector, 0 included, calls n0 on the listener and never reads the target.
     */
    override fun invoke(listener: Any?) {
        when (a) {
            1 -> {
                val playbackInfo = b as com.google.android.exoplayer2.i1
                (listener as Player.b_2).onPlayerError(playbackInfo.f)
            }
            else -> (listener as com.google.android.exoplayer2.analytics.b_2).n0()
        }
    }

    /**
     * Selector 5 expects a HomeListFragment; any other value expects a DiningSearchV14Fragment.
     */
    override fun onRefresh() {
        when (a) {
            5 -> {
                val fragment = b as HomeListFragment
                // The flag is set before the view model call, so it is already true while
                // onPullToRefresh runs.
                fragment.pullToRefreshTriggered = true
                fragment.getViewModel().onPullToRefresh()
            }
            else -> {
                (b as DiningSearchV14Fragment).getViewModel().onPullToRefresh()
            }
        }
    }

    /**
     * Selector 0 forwards the click to the data's own listener and does nothing when that listener
     * is null; 1 refetches profile data; 2 delegates to the view model's static handler; any other
     * value may open restaurant selection.
     */
    override fun onClick(view: View?) {
        when (a) {
            0 -> {
                (b as LoadingErrorStateData).clickListener?.onClick(view)
            }
            1 -> {
                (b as ProfileViewModel).fetchData()
            }
            2 -> UserPreferenceViewModelImpl.handleClick(b as UserPreferenceViewModelImpl)
            else -> {
                val reviewListFragment = b as GenericReviewListFragment
                // The following checks do nothing unless the fragment is added and its activity
                // exists and is neither finishing nor destroyed, so a click after detach is
                // dropped.
                val fragment: Fragment? = if (reviewListFragment.isAdded) reviewListFragment else null
                if (fragment != null) {
                    val activity: FragmentActivity? = fragment.activity
                    if (activity != null) {
                        val notFinishing = !activity.isFinishing
                        if ((if (!activity.isDestroyed and notFinishing) activity else null) != null) {
                            val currentActivity: FragmentActivity? = fragment.activity
                            // The activity is read again, and the launch also requires the static
                            // g_2.c to be non-null.
                            if (currentActivity != null && androidx.compose.ui.g_2.c != null) {
                                ChooseRestaurantActivity.start(currentActivity,
                                    ChooseRestaurantActivity.Target.TARGET_REVIEW)
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Passes the success result to the target function and discards whatever that function
     * returns.
     */
    override fun onSuccess(result: Any?) {
        @Suppress("UNCHECKED_CAST")
        val callback = b as (Any?) -> Any?
        callback.invoke(result)
    }
}
