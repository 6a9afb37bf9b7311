/*
 * Runs one of many deferred actions chosen by a case number, casting its two untyped objects to
 * the types that case requires. Some cases act on camera objects: removing a session from two
 * collections under a lock, or passing a source or a wrapped surface to callbacks. Others pass a
 * copy of a string array to registered entries, launch the QR scanner from a deep link, or restart
 * remote streams when network reachability changes. The rest are UI steps: starting a progress
 * animation, padding a menu fragment around a rectangle, handing a match state to a game fragment,
 * and sizing a retry sheet. Several cases post a further action (z2, x1, SizedPostRunnable) to a
 * view instead of doing the work inline, so that work runs on a later turn of the view's queue.
 */
package androidx.camera.camera2.internal

import android.content.Intent
import android.graphics.Rect
import android.net.Uri
import android.view.Surface
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.room.m
import com.application.zomato.qrScanner.view.QrCaptureActivity
import com.application.zomato.routers.DeepLinkRouter
import com.calvizo.calvizoCommonsKit.utils.extensions.SizedPostRunnable
import com.google.firebase.firestore.core.OnlineState
import com.google.firebase.firestore.remote.ConnectivityMonitor
import com.google.firebase.firestore.util.Logger
import com.library.zomato.ordering.menucart.rv.data.cart.MakeOrderCancelDialogV2
import com.library.zomato.ordering.menucart.views.MenuCustomizationFragment
import com.zomato.gamification.handcricket.gameplay.HCGamePlayFragment
import com.zomato.gamification.handcricket.gameplay.HCGamePlayMatchState
import com.zomato.ui.atomiclib.utils.UiUtils
import com.zomato.ui.lib.organisms.snippets.imagetext.multiCarouselTypes.MultiCarouselView
import com.zomato.ui.lib.utils.ProgressBarAnimation
import payments.zomato.paymentkit.retryv2.ui.RetryV2BottomSheetFragment

/**
 * Runs one of several posted actions, chosen by [a], on the objects [b_5] and [c].
 */
public class x2(
    public final val a: Int,
    public val b_5: Any?,
    public val c: Any?
) : Runnable {
    /**
     * Copies the table array and hands the copy to each entry's wrapper, skipping entries whose
     * key is an m.a, while holding the monitor of the map being iterated.
     */
    private fun a() {
        val client = b_5 as m
        val tables = c as Array<String>
        val tracker = client.b
        // Every wrapper receives this single copy, so later changes to the caller's array do not
        // reach them.
        val tablesCopy = tables.copyOf()

        synchronized(tracker.k) {
            for (entry in tracker.k) {
                val observer = entry.key
                val wrapper = entry.value
                // Observers of type m.a are not notified
                if (observer !is m.a) {
                    wrapper.b(tablesCopy)
                }
            }
        }
    }

    /**
     * Case numbers above 9 or below 0 fall through to the retry-sheet branch.
     */
    public override fun run() {
        when (a) {
            0 -> {
                val session = b_5 as a3
                val captureSession = c as SynchronizedCaptureSession
                val repository = session.b
                // Both removals happen under the monitor of repository.b, so code that locks the
                // same object sees the two collections change together.
                synchronized(repository.b) {
                    repository.c.remove(session)
                    repository.d.remove(session)
                }

                // The session's own calls are made only after it has left both collections, and
                // outside the lock.
                session.q(captureSession)
                session.f.m(captureSession)
            }

            1 -> {
                val source = b_5 as androidx.camera.core.c_2
                val callback = c as androidx.camera.core.impl.j0.a_2
                callback.a(source)
            }

            2 -> {
                val consumer = b_5 as androidx.core.util.a_2<Any?>
                val surface = c as Surface
                consumer.accept(androidx.camera.core.h_2(surface, 4))
            }

            3 -> a()
            4 -> {
                val router = b_5 as DeepLinkRouter
                val uri = c as Uri
                // launchIntents takes an array, so the single scanner intent goes into a
                // one-element array. A URI without a query passes null as the query.
                val intents = arrayOfNulls<Intent>(1)
                val query: String? = uri.getQuery()
                intents[0] = QrCaptureActivity.newIntent(router, query, null)
                router.launchIntents(intents)
            }

            5 -> {
                val remoteStore = b_5 as com.google.firebase.firestore.remote.t
                val status = c as ConnectivityMonitor.NetworkStatus
                val reachable = status.equals(ConnectivityMonitor.NetworkStatus.REACHABLE)
                val stateTracker = remoteStore.e
                // Streams restart only when the status disagrees with the tracked state and f is
                // true. REACHABLE while ONLINE or UNREACHABLE while OFFLINE does nothing.
                // REACHABLE while OFFLINE makes the first clause true and the second true as well,
                // so it restarts.
                if ((!reachable || !stateTracker.a.equals(OnlineState.ONLINE)) &&
                    (!status.equals(ConnectivityMonitor.NetworkStatus.UNREACHABLE) ||
                        !stateTracker.a.equals(OnlineState.OFFLINE)) && remoteStore.f
                ) {
                    Logger.a("RemoteStore", "Restarting streams for network reachability change.")
                    remoteStore.d()
                }
            }

            6 -> {
                MakeOrderCancelDialogV2.startProgressAnimation(
                    b_5 as MakeOrderCancelDialogV2,
                    c as ProgressBarAnimation?
                )
            }

            7 -> {
                // The padding work runs only while the fragment is added and its activity is
                // neither finishing nor destroyed.
                var addedFragment: Any? = null
                val menuFragment = b_5 as MenuCustomizationFragment
                val rect = c as Rect
                if (menuFragment.isAdded()) {
                    addedFragment = menuFragment
                }

                val fragment = addedFragment as Fragment?
                if (fragment != null) {
                    val activity = fragment.getActivity()
                    if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                        val container = menuFragment.getRootContainer()
                        val paddingStart = menuFragment.getRootContainer().getPaddingStart()
                        val paddingTop = menuFragment.getRootContainer().getPaddingTop()
                        val paddingEnd = menuFragment.getRootContainer().getPaddingEnd()
                        val paddingBottom: Int = menuFragment.getRootContainer().getPaddingBottom()
                        // The new bottom padding is the content container's on-screen bottom plus
                        // the root container's current bottom padding, minus rect.bottom. With a
                        // content bottom of 1800, a padding of 40 and rect.bottom 1500, the result
                        // is 340. The result is negative when rect.bottom lies more than that far
                        // below.
                        container.setPadding(
                            paddingStart,
                            paddingTop,
                            paddingEnd,
                            UiUtils.getBottomOnScreen(menuFragment.getContentContainer()) + paddingBottom - rect.bottom
                        )
                        val content = menuFragment.getContentContainer()
                        val contentPaddingStart = menuFragment.getContentContainer().getPaddingStart()
                        val contentPaddingTop = menuFragment.getContentContainer().getPaddingTop()
                        val contentPaddingEnd = menuFragment.getContentContainer().getPaddingEnd()
                        // The content container's bottom padding is replaced rather than added to;
                        // with the same numbers it becomes 300.
                        content.setPadding(
                            contentPaddingStart,
                            contentPaddingTop,
                            contentPaddingEnd,
                            UiUtils.getBottomOnScreen(menuFragment.getContentContainer()) - rect.bottom
                        )
                        val itemId = menuFragment.targetItemId
                        val fragmentView = menuFragment.getView()
                        if (fragmentView != null) {
                            // The z2 action carrying targetItemId is posted to the fragment view
                            // instead of being run here. Nothing is posted when the view is gone.
                            fragmentView.post(z2(8, menuFragment, itemId))
                        }
                    }
                }
            }

            8 -> {
                val gameFragment = b_5 as HCGamePlayFragment
                val matchState = c as HCGamePlayMatchState
                gameFragment.handleMatchState(matchState, true)
            }

            9 -> {
                val carousel = b_5 as MultiCarouselView
                val data = c as List<*>
                // The data goes on in an x1 action posted to the inner carouselView, so it runs on
                // a later turn of that view's queue.
                carousel.carouselView.post(androidx.camera.core.x1(7, carousel, data))
            }

            else -> {
                val retryFragment = b_5 as RetryV2BottomSheetFragment
                // A null fraction means no fixed height, and the layout height falls back to
                // WRAP_CONTENT. A fraction of 0.6 on a 2000 px screen gives 1200 px, which is
                // applied later through SizedPostRunnable.
                val heightFraction = c as Double?
                val view = retryFragment.getView()
                if (view != null) {
                    var posted: Any? = null
                    if (heightFraction != null) {
                        val height = (UiUtils.getScreenHeight() * heightFraction).toInt()
                        view.post(SizedPostRunnable(retryFragment, height, view))
                        // Marks that the sized path was taken, so the wrap-content fallback below
                        // is skipped.
                        posted = Unit
                    }

                    if (posted == null) {
                        val layoutParams = view.getLayoutParams()
                        // setLayoutParams, which requests a new layout, is called only when the
                        // height actually changes. A view without layout params is left as it is.
                        if (layoutParams != null && layoutParams.height != ViewGroup.LayoutParams.WRAP_CONTENT) {
                            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                            view.setLayoutParams(layoutParams)
                        }
                    }
                }
            }
        }
    }
}
