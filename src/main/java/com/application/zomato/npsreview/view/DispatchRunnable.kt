/*
 * Bundles many unrelated deferred actions behind one Runnable, so one class can be posted to a
 * handler or view and, when run, switch on an integer code to the matching action. Each branch
 * casts first and second to the types its code expects, so the constructor arguments must match
 * the chosen code or run throws ClassCastException. Several fragment-bound branches check that the
 * fragment is added and its activity is still alive, because the work runs some time after it was
 * posted. Every code other than 0 to 15 falls through to the last branch.
 */
package com.application.zomato.npsreview.view

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.app.g_2
import androidx.fragment.app.Fragment
import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.utils.extensions.SizedPostRunnable
import com.facebook.GraphRequestBatch
import com.facebook.r
import com.google.firebase.concurrent.h_2
import com.google.firebase.concurrent.`h_2$a`
import com.google.firebase.firestore.remote.Stream
import com.google.firebase.firestore.util.Assert
import com.google.firebase.firestore.util.Logger
import com.grofers.quickdelivery.common.OrderCancelAnimation
import com.grofers.quickdelivery.ui.screens.cart.views.OrderCancelBottomSheetFragment
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.JumboHelper
import com.library.zomato.jumbo2.tables.JumboTable
import com.library.zomato.ordering.dine.paymentStatus.view.DinePaymentStatusFragment
import com.library.zomato.ordering.menucart.rv.viewholders.MenuItemViewHolder
import com.zomato.android.zcommons.popups.BaseAlertPopupUtils
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.crystal.data.DeliveryBgData
import com.zomato.crystal.view.CrystalFragmentV2
import com.zomato.dining.zomatoPayV3.statusPage.ZPayDiningStatusFragment
import com.zomato.gamification.handcricket.gameplay.HCGamePlayFragment
import com.zomato.library.locations.address.v2.views.ConfirmLocationFragment
import com.zomato.library.locations.search.ui.LocationSearchActivity
import com.zomato.library.locations.search.ui.LocationSearchCommunicator
import com.zomato.library.mediakit.reviews.writereview.view.WriteReviewView
import com.zomato.ui.android.utils.ActivityUtils
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.molecules.VSearchBar
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatorUtil
import com.zomato.ui.atomiclib.utils.rv.itemAnimator.BounceBackItemAnimatorV2
import com.zomato.ui.atomiclib.utils.rv.itemAnimator.ChangeNewViewAnimatorListener
import com.zomato.ui.atomiclib.utils.rv.itemAnimator.ChangeOldViewAnimatorListener
import com.zomato.ui.lib.organisms.snippets.imagetext.type38.ImageTextSnippetDataType38
import com.zomato.ui.lib.utils.ProgressBarAnimation
import io.grpc.Status
import java.lang.ref.WeakReference
import kotlin.math.roundToInt
import payments.zomato.paymentkit.retryv2.ui.RetryV2BottomSheetFragment

/**
 * Runs one of several posted actions; [type] selects the action and [first] / [second] carry its inputs.
 */
class DispatchRunnable(
    @JvmField val type: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?
) : Runnable {

    /**
     * Keeps no state between calls: each run reads type, first and second afresh, and only the
     * branch chosen by type does any work.
     */
    override fun run() {
        when (type) {
            0 -> {
                // Checks only that the activity exists and is not finishing before scrolling, so a
                // post that lands after the screen closes does nothing.
                val fragment = first as NpsReviewPageItemsFragment
                val view = second as WriteReviewView
                val activity = fragment.activity
                if (activity != null && !activity.isFinishing) {
                    NpsReviewPageItemsFragment.scrollToView(fragment.binding.scrollView, view)
                }
            }
            1 -> {
                // The second argument is cast here, but only the first is used by this branch.
                val callback = first as GraphRequestBatch.a_2
                val owner = second as r
                (callback as GraphRequestBatch.c_2).b()
            }
            2 -> {
                val runnable = first as Runnable
                val completer = second as h_2.b_2
                // Only Exception subclasses are caught and handed to the completer's outer
                // instance through l; an Error thrown by the runnable still propagates out of run.
                try {
                    runnable.run()
                } catch (e: Exception) {
                    (completer as `h_2$a`).`this$0`.l(e)
                }
            }
            3 -> {
                val listener = first as com.google.firebase.firestore.remote.a_2.c_2
                val status = second as Status
                // The result of status.e() picks which of two log calls records the close. Both
                // calls are tagged with the stream's class name and its identity hash, printed in
                // hex.
                val isOk = status.e()
                val stream = listener.`this$0`
                if (isOk) {
                    Logger.a(stream.javaClass.simpleName, "(%x) Stream closed.", System.identityHashCode(stream))
                } else {
                    Logger.d(
                        stream.javaClass.simpleName, "(%x) Stream closed with status: %s.",
                        System.identityHashCode(stream), status
                    )
                }
                // The stream must pass the d() check under this message before it is moved to the
                // Error state with the closing status.
                Assert.b(stream.d(), "Can't handle server close on non-started stream!")
                stream.a(Stream.State.Error, status)
            }
            4 -> {
                val fragment = first as OrderCancelBottomSheetFragment
                val animation = second as OrderCancelAnimation
                // Runs without any attached or alive check, so requireBinding is relied on to have
                // a binding by the time this post runs.
                fragment.requireBinding().animatedView.startAnimation(animation)
            }
            5 -> {
                val table = first as JumboTable
                val tableName = second as String?
                try {
                    Jumbo.logEvent("app_ssl_pinning_metrics", tableName, JumboHelper.toEventPayload(table))
                } catch (e: Throwable) {
                    Jumbo.logException(e)
                }
            }
            6 -> {
                val fragment = first as DinePaymentStatusFragment
                // A null message falls back to the tour_message_switch_order string, read from the
                // live activity.
                var message = second as String?
                val addedFragment: Fragment? = if (fragment.isAdded) fragment else null
                if (addedFragment != null) {
                    val activity = addedFragment.activity
                    // The tooltip is shown only while the fragment is added and its activity is
                    // neither finishing nor destroyed.
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                        val tooltipHelper = fragment.tooltipHelperLazy.value
                        val pageHeaderTitle = fragment.pageHeaderTitle
                        if (message == null) {
                            message = activity.getString(R.string.tour_message_switch_order)
                        }
                        tooltipHelper.show(
                            activity, pageHeaderTitle, message, ResourceUtils.getString(R.string.ok), true,
                            ResourceUtils.getDimensionPixelSize(R.dimen.sushi_spacing_femto)
                        )
                    }
                }
            }
            7 -> {
                val progressBar = first as ProgressBar
                progressBar.startAnimation(second as ProgressBarAnimation)
            }
            8 -> {
                val holder = first as MenuItemViewHolder
                val item = second as ImageTextSnippetDataType38
                val descHeight = (holder.descContainer.bottom - holder.descContainer.top).toFloat()
                // Works out how many description lines fit in the container's measured height. For
                // example, 100 px of height with a 30 px line height gives 3.33, which rounds to
                // 3; a 10 px height gives 0.33, which rounds to 0, fails takeIf and becomes 1 on
                // the next line.
                val fittingLines = (descHeight / holder.dishDesc.lineHeight).roundToInt().takeIf { it > 0 }
                // The fitted count is capped by holder.maxLines, so 3 fitting lines with maxLines
                // 2 gives 2.
                val lineCount = minOf(fittingLines ?: 1, holder.maxLines)
                // This is the screen width minus the description's own width. For example, 1080
                // minus 700 gives 380, which is passed to the truncation call.
                val availableWidth = ViewUtils.getScreenWidth() - holder.dishDesc.width
                holder.dishDesc.setLines(lineCount)
                // A null subtitle4Data or null text yields an empty string rather than skipping
                // the call.
                holder.dishDesc.setTruncatedText(item.subtitle4Data?.text ?: "", lineCount, availableWidth)
            }
            9 -> {
                val activityReference = first as WeakReference<*>
                val dialog = second as g_2
                // The shared popup flag is cleared before the checks, so it resets even when the
                // dialog is not dismissed.
                BaseAlertPopupUtils.isPopupShowing = false
                // The activity is held weakly and may already be collected, in which case get
                // returns null and nothing is dismissed.
                val activity = activityReference.get() as Activity?
                if (activity != null && !activity.isFinishing && !activity.isDestroyed && dialog.isShowing) {
                    dialog.dismiss()
                }
            }
            10 -> {
                val fragment = first as CrystalFragmentV2
                val data = second as DeliveryBgData?
                val addedFragment: Fragment? = if (fragment.isAdded) fragment else null
                if (addedFragment != null) {
                    val activity = addedFragment.activity
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                        val headerHeight = fragment.headerView?.measuredHeight ?: 0
                        val totalHeight = headerHeight + (fragment.subHeaderView?.measuredHeight ?: 0)
                        // Sums the header and subheader measured heights and subtracts
                        // heightOffset, with any null view or offset counting as 0. For example,
                        // 200 plus 50 minus 30 gives 220.
                        val offsetHeight = totalHeight - (fragment.heightOffset ?: 0)
                        fragment.viewModel?.onDeliveryBgMeasured(offsetHeight, data, fragment.heightOffset)
                    }
                }
            }
            11 -> {
                val fragment = first as ZPayDiningStatusFragment
                val animatedViewContainer = second as FrameLayout
                val addedFragment: Fragment? = if (fragment.isAdded) fragment else null
                if (addedFragment != null) {
                    val activity = addedFragment.activity
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                        // Starts a 500 ms animator on the container, then notifies
                        // diningStatusActions if it is set.
                        AnimatorUtil.createViewAnimator(animatedViewContainer, 500L, true).start()
                        fragment.diningStatusActions?.onStatusAnimationStarted()
                    }
                }
            }
            12 -> {
                val fragment = first as HCGamePlayFragment
                val action = second as Function0<*>
                val addedFragment: Fragment? = if (fragment.isAdded) fragment else null
                if (addedFragment != null) {
                    val activity = addedFragment.activity
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                        // The action supplied by the poster runs only while the fragment is still
                        // added and its activity is alive.
                        action.invoke()
                    }
                }
            }
            13 -> {
                val activity = first as LocationSearchActivity
                val initModel = second as ConfirmLocationFragment.InitModel
                // Resets the location live data to null before the confirm screen is built.
                activity.model.locationLiveData.setValue(null)
                val starterConfig = initModel.starterConfig
                val addressFlow = initModel.isAddressFlow
                val locationType = initModel.starterConfig.mapConfig?.zomatoLocation?.locationType
                val entityType = initModel.starterConfig.mapConfig?.zomatoLocation?.entityType
                // Rebuilds the init model, taking locationType and entityType from the map config;
                // both are null when mapConfig or zomatoLocation is absent.
                val confirmInitModel = ConfirmLocationFragment.InitModel(
                    starterConfig, addressFlow, locationType, entityType,
                    LocationSearchCommunicator.isAddressBookFlow,
                    confirmUserDismissOnAddAddress = initModel.confirmUserDismissOnAddAddress
                )
                val fragment: Fragment = ConfirmLocationFragment()
                val arguments = Bundle()
                // ConfirmLocationFragment receives its input through the init_model key, so that
                // key must match what the fragment reads.
                arguments.putSerializable("init_model", confirmInitModel)
                fragment.arguments = arguments
                // Replaces whatever is in addAddressContainer and tags the new fragment
                // ConfirmLocationFragmentV2.
                ActivityUtils.replaceFragment(
                    fragment, activity.binding.addAddressContainer.id, activity.supportFragmentManager,
                    "ConfirmLocationFragmentV2"
                )
                if (activity.binding.locationListContainer.visibility != View.GONE) {
                    activity.binding.locationListContainer.visibility = View.GONE
                }
                // Picks the container to switch away from: selectLocationContainer if it is
                // visible, otherwise changeLocationContainer.
                if (activity.binding.selectLocationContainer.visibility == View.VISIBLE) {
                    LocationSearchActivity.animateContainerSwitch(
                        activity, activity.binding.addAddressContainer, activity.binding.selectLocationContainer
                    )
                } else {
                    LocationSearchActivity.animateContainerSwitch(
                        activity, activity.binding.addAddressContainer, activity.binding.changeLocationContainer
                    )
                }
                activity.updateBackButton(true)
                activity.updateToolbar(true)
                // The address flow container is shown only when the activity has the flow enabled
                // and the init model asks for it; in every other case it is hidden.
                if (activity.isAddressFlowEnabled() && initModel.isAddressFlow) {
                    activity.model.isAddressFlow = initModel.isAddressFlow
                    activity.binding.addressFlowContainer.visibility = View.VISIBLE
                    activity.binding.addressFlowContainer.translationZ = ResourceUtils.getDimension(R.dimen.size_40)
                    activity.setupAddressFlow(initModel.starterConfig)
                } else {
                    activity.binding.addressFlowContainer.visibility = View.GONE
                }
            }
            14 -> {
                val searchBar = first as VSearchBar
                val text = second as String
                // Does nothing when no text listener is set on the search bar.
                searchBar.textChangedListener?.onTextChanged(text)
            }
            15 -> {
                @Suppress("UNCHECKED_CAST")
                val changes = first as ArrayList<BounceBackItemAnimatorV2.ChangeInfo>
                val animator = second as BounceBackItemAnimatorV2
                // For each change, both holders are added to changeAnimations before their
                // animations start, and both animations share the animator's change duration.
                for (changeInfo in changes) {
                    val oldView = changeInfo.oldHolder?.itemView
                    val newView = changeInfo.newHolder?.itemView
                    val changeAnimations = animator.changeAnimations
                    val duration = animator.changeAnimDuration
                    if (oldView != null) {
                        val oldViewAnimator = oldView.animate().setDuration(duration)
                        changeAnimations.add(changeInfo.oldHolder)
                        // The old view slides by the difference between the target and start
                        // positions while fading to 0; for example, fromX 10 and toX 60 moves it
                        // 50 px right.
                        oldViewAnimator.translationX((changeInfo.toX - changeInfo.fromX).toFloat())
                        oldViewAnimator.translationY((changeInfo.toY - changeInfo.fromY).toFloat())
                        oldViewAnimator.alpha(0.0f)
                            .setListener(ChangeOldViewAnimatorListener(animator, changeInfo, oldViewAnimator, oldView))
                            .start()
                    }
                    if (newView != null) {
                        val newViewAnimator = newView.animate()
                        changeAnimations.add(changeInfo.newHolder)
                        // The new view returns to zero translation and fades in to full alpha.
                        newViewAnimator.translationX(0.0f).translationY(0.0f).setDuration(duration).alpha(1.0f)
                            .setListener(ChangeNewViewAnimatorListener(animator, changeInfo, newViewAnimator, newView))
                            .start()
                    }
                }
                // The batch is emptied and then removed from changesList once all of its
                // animations have started.
                changes.clear()
                animator.changesList.remove(changes)
            }
            else -> {
                val fragment = first as RetryV2BottomSheetFragment
                val view = second as View
                val heightRatio = fragment.heightRatio
                // The sheet height is the screen height scaled by heightRatio and truncated; for
                // example, 2000 times 0.6 gives 1200.
                val height = (AtomicViewUtils.getScreenHeight() * heightRatio).toInt()
                // The sizing is posted to the view rather than applied here, so it runs on a later
                // pass of the view's message queue.
                view.post(SizedPostRunnable(fragment, height, view))
            }
        }
    }
}
