/*
 * Runs one of eleven deferred actions picked by mode, and each action casts owner and arg to the
 * types it needs. The actions forward capture failures and rollout state changes, refresh a cart
 * timer snippet, and smooth-scroll menu and feedback lists. Others run callbacks guarded by
 * activity or fragment state, start change animations for a batch of RecyclerView items, adjust a
 * snippet's image margin, and rebind a snippet. A mismatched mode, owner and arg fails with a
 * ClassCastException when the runnable runs, not when it is built.
 */
package androidx.camera.camera2.internal

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.camera.core.impl.CameraCaptureCallback
import androidx.camera.core.impl.CameraCaptureFailure
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.google.firebase.remoteconfig.interop.rollouts.RolloutsState
import com.google.firebase.remoteconfig.interop.rollouts.RolloutsStateSubscriber
import com.library.zomato.ordering.menucart.views.BaseCartFragment
import com.library.zomato.ordering.menucart.views.MenuTabFragment
import com.library.zomato.ordering.uikit.MenuCartUiKit
import com.pinelabs.pineperks.utils.ScreenUtility
import com.zomato.library.locations.search.ui.LocationSearchActivity
import com.zomato.reviewsFeed.feedback.FeedbackFragment
import com.zomato.ui.atomiclib.utils.rv.itemAnimator.NewViewChangeListener
import com.zomato.ui.atomiclib.utils.rv.itemAnimator.OldViewChangeListener
import com.zomato.ui.atomiclib.utils.rv.itemAnimator.SqueezeItemAnimator
import com.zomato.ui.lib.organisms.snippets.imagetext.type10.ZImageTextSnippetType10
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type54.V3ImageTextSnippetDataType54
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type54.ZV3ImageTextSnippetType54
import com.zomato.ui.lib.organisms.snippets.timer.type3.TimerSnippetDataType3
import com.zomato.ui.lib.organisms.snippets.timer.type3.TimerSnippetType3Payload

import kotlin.jvm.internal.Ref

import payments.zomato.paymentkit.premiumcheckout.PremiumCheckoutFragment

class SwitchRunnable(@JvmField val mode: Int, @JvmField val owner: Any, @JvmField val arg: Any?) :
    Runnable {
    override fun run() {
        when (mode) {
            0 -> (owner as CameraCaptureCallback).onCaptureFailed(arg as CameraCaptureFailure)
            1 -> (owner as RolloutsStateSubscriber).onRolloutsStateChanged(arg as RolloutsState)
            2 -> {
                val baseCartFragment: BaseCartFragment = owner as BaseCartFragment
                val timerData: TimerSnippetDataType3 = arg as TimerSnippetDataType3
                // Finds the index of the first TimerSnippetDataType3 in the adapter, which is not
                // necessarily the one passed in arg. For example, items [header, text, timer] give
                // index 2, and a list with no timer gives -1.
                val iterator = baseCartFragment.getAdapter().items.iterator()
                var index = 0
                while (true) {
                    if (!iterator.hasNext()) {
                        index = -1
                        break
                    }
                    if (iterator.next() is TimerSnippetDataType3) {
                        break
                    }
                    index += 1
                }
                val foundIndex: Int? = if (index >= 0) index else null
                // When the cart has no timer item, nothing is tracked or refreshed. Otherwise the
                // payload is delivered to the adapter's bind call for that row, so the row gets a
                // partial update instead of a full rebind.
                if (foundIndex != null) {
                    MenuCartUiKit.trackSnippetEvent(timerData, "success", null, null, null)
                    baseCartFragment.getAdapter().notifyItemChanged(
                        foundIndex,
                        TimerSnippetType3Payload.UpdateState(true)
                    )
                }
            }
            3 -> {
                val menuTabFragment: MenuTabFragment = owner as MenuTabFragment
                val position = arg as Int
                // The scroll listener is added before the scroll starts, so it sees the scroll
                // from its beginning.
                menuTabFragment.recyclerView.addOnScrollListener(menuTabFragment.scrollListener)
                menuTabFragment.smoothScroller.a = position
                val layoutManager: RecyclerView.LayoutManager? = menuTabFragment.recyclerView.getLayoutManager()
                // Without a layout manager the scroll is skipped, but the scroll listener added
                // above stays registered.
                if (layoutManager != null) {
                    layoutManager.startSmoothScroll(menuTabFragment.smoothScroller)
                }
            }
            4 -> ScreenUtility.a(owner as ScreenUtility, arg as Context)
            5 -> {
                val activity: LocationSearchActivity = owner as LocationSearchActivity
                val runnable: Runnable = arg as Runnable
                // The callback is dropped if the activity is already finishing when this runs.
                if (!activity.isFinishing()) {
                    runnable.run()
                }
            }
            6 -> {
                val feedbackFragment: FeedbackFragment = owner as FeedbackFragment
                val position: Int? = arg as Int?
                val addedFragment: Fragment?
                if (feedbackFragment.isAdded) {
                    addedFragment = feedbackFragment
                } else {
                    addedFragment = null
                }
                if (addedFragment != null) {
                    val activity: Activity? = addedFragment.getActivity()
                    if (activity != null &&
                        (if (!activity.isFinishing() and !activity.isDestroyed()) activity else null) != null
                    ) {
                        feedbackFragment.recyclerView.smoothScrollToPosition(position!!)
                    }
                }
            }
            7 -> {
                val batch = owner as ArrayList<SqueezeItemAnimator.ChangeInfo>
                val squeezeItemAnimator: SqueezeItemAnimator =
                    arg as SqueezeItemAnimator
                // For each change pair, the old view fades out and the new view fades in over
                // changeDuration, with any translation reset to 0. Each non-null holder is
                // recorded in changeAnimations before its animation starts.
                for (changeInfo in batch) {
                    val oldView: View? = changeInfo.oldHolder?.itemView
                    val newView: View? = changeInfo.newHolder?.itemView
                    val changeAnimations: ArrayList<RecyclerView.ViewHolder> = squeezeItemAnimator.changeAnimations
                    val duration: Long = squeezeItemAnimator.changeDuration
                    if (oldView != null) {
                        // The old view's duration is set first, and its chain starts only after
                        // alpha 0 and the listener are attached.
                        val oldAnimator = oldView.animate().setDuration(duration)
                        val oldHolder: RecyclerView.ViewHolder? = changeInfo.oldHolder
                        if (oldHolder != null) {
                            changeAnimations.add(oldHolder)
                        }
                        oldAnimator.translationX(0f)
                        oldAnimator.translationY(0f)
                        oldAnimator.alpha(0f)
                            .setListener(OldViewChangeListener(squeezeItemAnimator, changeInfo, oldAnimator, oldView))
                            .start()
                    }
                    if (newView != null) {
                        val newAnimator = newView.animate()
                        val newViewHolder: RecyclerView.ViewHolder? = changeInfo.newHolder
                        if (newViewHolder != null) {
                            changeAnimations.add(newViewHolder)
                        }
                        newAnimator.translationX(0f)
                            .translationY(0f)
                            .setDuration(duration)
                            .alpha(1f)
                            .setListener(NewViewChangeListener(squeezeItemAnimator, changeInfo, newAnimator, newView))
                            .start()
                    }
                }
                // The batch is emptied and dropped from changesList only after every pair in it
                // has had its animations started.
                batch.clear()
                squeezeItemAnimator.changesList.remove(batch)
            }
            8 -> {
                val zImageTextSnippetType10: ZImageTextSnippetType10 =
                    owner as ZImageTextSnippetType10
                val leftMargin: Ref.IntRef = arg as Ref.IntRef
                val imageContainer: View? = zImageTextSnippetType10.imageContainer
                val layoutParams: ViewGroup.LayoutParams? = imageContainer?.getLayoutParams()
                // Only MarginLayoutParams can hold margins, so other layout params, or a missing
                // container, leave the layout unchanged.
                val params: ViewGroup.MarginLayoutParams? = layoutParams as? ViewGroup.MarginLayoutParams
                if (params != null) {
                    // The left margin becomes leftMargin.element; top and bottom are kept.
                    params.setMargins(
                        leftMargin.element,
                        params.topMargin,
                        params.getMarginEnd(),
                        params.bottomMargin
                    )
                    val container: View? =
                        zImageTextSnippetType10.imageContainer
                    if (container != null) {
                        // Setting the params back on the view requests a new layout that uses the
                        // changed margin.
                        container.setLayoutParams(params)
                    }
                }
            }
            9 -> ZV3ImageTextSnippetType54.bindData(
                owner as ZV3ImageTextSnippetType54,
                arg as V3ImageTextSnippetDataType54
            )
            else -> {
                val premiumCheckoutFragment: PremiumCheckoutFragment =
                    owner as PremiumCheckoutFragment
                val callback: (() -> Unit)? =
                    arg as (() -> Unit)?
                if (premiumCheckoutFragment.currentState == "crystal_polling_state") {
                    premiumCheckoutFragment.pollingResumed = true
                    premiumCheckoutFragment.resumePolling()
                }
                if (callback != null) {
                    callback.invoke()
                }
            }
        }
    }
}
