/*
 * Wraps a case number and two untyped objects in a Runnable, so one class can carry many unrelated
 * deferred actions. run() casts the two objects to the types its case expects and then does that
 * case's work. The cases cover camera use-case bookkeeping, forwarding camera availability,
 * completing or cancelling a future, sizing bottom sheets, reporting an app-start metric, sending
 * a config update into a channel, refreshing a selected form item, dispatching a blocker to a view
 * model, starting queued add animations, and storing a rail view's height. Callers must pair each
 * case number with objects of exactly the types that case casts to, or run() throws
 * ClassCastException.
 */
package androidx.camera.camera2.internal

import android.app.Dialog
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.camera.camera2.internal.compat.l0
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.work.impl.utils.futures.AbstractFuture
import com.application.zomato.R
import com.application.zomato.newRestaurant.view.NavigationActionSheet
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.firebase.perf.metrics.AppStartTrace
import com.google.firebase.perf.v1.ApplicationProcessState
import com.google.firebase.remoteconfig.ConfigUpdate
import com.zomato.android.zcommons.filters.bottomsheet.FiltersBottomSheet
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheet
import com.zomato.commons.common.ValueHolder
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.crystal.viewmodel.CrystalFragmentV2VMImpl
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.SelectSnippetPayload
import com.zomato.ui.atomiclib.utils.rv.itemAnimator.ZBaseItemAnimator
import com.zomato.ui.lib.data.action.BlockerData
import com.zomato.ui.lib.data.action.BlockerType
import com.zomato.ui.lib.organisms.snippets.inforail.type10.InfoRailDataType10
import com.zomato.ui.lib.organisms.snippets.inforail.type10.InfoRailType10View
import kotlin.jvm.internal.Ref

/**
 * Runs one of several posted actions, chosen by [a], on the objects [c] and [b].
 */
public class x(
    public final val a: Int,
    public val c: Any?,
    public val b: Any?
) : Runnable {
    /**
     * Every number outside 0 to 9, negatives included, reaches the final branch. An unexpected
     * code is therefore treated as the rail-height case rather than ignored.
     */
    public override fun run() {
        when (a) {
            0 -> {
                val camera = c as Camera2CameraImpl
                val useCaseId = b as String
                camera.q("Use case $useCaseId INACTIVE")
                camera.a.c(useCaseId)
                camera.H()
            }

            1 -> {
                val callbackWrapper = c as l0.a_2
                val cameraId = b as String
                callbackWrapper.b.onCameraAvailable(cameraId)
            }

            2 -> {
                val workRunnable = c as androidx.work.impl.utils.v
                val future = b as androidx.work.impl.utils.futures.a_2<Any?>
                // If the state held by workRunnable.a is not an AbstractFuture.b_2 instance, the
                // target future is completed with the result of workRunnable.d.a(). Otherwise the
                // target is cancelled with interruption allowed.
                if (workRunnable.a.a !is AbstractFuture.b_2) {
                    future.j(workRunnable.d.a())
                } else {
                    future.cancel(true)
                }
            }

            3 -> {
                val view = c as View
                // This cast only makes the action fail fast when the second object is not a
                // NavigationActionSheet; the sheet itself is never used.
                b as NavigationActionSheet
                val rootContainer = view.findViewById<LinearLayout>(R.id.root_container)
                if (rootContainer != null) {
                    // Elevation is set only when the layout contains root_container; without that
                    // view this step is skipped silently.
                    rootContainer.setElevation(ResourceUtils.getDimension(R.dimen.sushi_spacing_pico))
                }

                // Falls back to a quarter of the screen while the view has no height yet
                var peekHeight: Int = (ViewUtils.getScreenHeight() * 0.25).toInt()
                // On a 2000 px screen an unmeasured view gets a peek height of 500, while a view
                // measured at 800 px keeps 800.
                if (view.getHeight() != 0) {
                    peekHeight = view.getHeight()
                }

                // The cast assumes the view's direct parent carries the BottomSheetBehavior;
                // BottomSheetBehavior.from throws if that parent has none.
                val parent = view.getParent() as View
                val behavior = BottomSheetBehavior.from(parent)
                behavior.setPeekHeight(peekHeight, false)
                // Giving the view the same height as the peek keeps it and the collapsed sheet the
                // same size; passing false applies the peek height without animation.
                ViewUtils.setViewHeight(view, peekHeight)
            }

            4 -> {
                val trace = c as AppStartTrace
                val builder = b as com.google.firebase.perf.v1.j_2.b_2
                val metric = builder.C()
                trace.b.c(metric, ApplicationProcessState.FOREGROUND_BACKGROUND)
            }

            5 -> {
                val scope = c as kotlinx.coroutines.channels.l_2<ConfigUpdate>
                val configUpdate = b as ConfigUpdate
                kotlinx.coroutines.channels.i_2.c(scope, configUpdate)
            }

            6 -> {
                val sheet = c as FiltersBottomSheet
                val bottomSheetView = b as FrameLayout
                // The height is read when this runs, so the FrameLayout must already be laid out;
                // an unmeasured layout yields 0 and therefore a zero peek height.
                val height = bottomSheetView.height
                // Nothing happens if the sheet has no dialog yet or the dialog has no
                // design_bottom_sheet view.
                val dialog: Dialog? = sheet.getDialog()
                if (dialog != null) {
                    val bottomSheet = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
                    if (bottomSheet != null) {
                        BottomSheetBehavior.from(bottomSheet).setPeekHeight(height, false)
                    }
                }
            }

            7 -> {
                val sheet = c as GenericFormBottomSheet
                val selectPosition = b as Ref.IntRef
                var addedFragment: Any? = null
                // Only an added sheet goes on; for a detached sheet the whole action does nothing.
                if (sheet.isAdded()) {
                    addedFragment = sheet
                }

                val fragment = addedFragment as Fragment?
                if (fragment != null) {
                    val activity = fragment.getActivity()
                    // Notifying the adapter during a RecyclerView layout pass throws
                    // IllegalStateException. The update is skipped in that case, and also when the
                    // activity is finishing or destroyed.
                    if (activity != null && !activity.isFinishing() && !activity.isDestroyed() &&
                        !sheet.getRecyclerView().isComputingLayout
                    ) {
                        val adapter: RecyclerView.Adapter<*>? = sheet.adapter
                        if (adapter != null) {
                            // The SelectSnippetPayload(true) payload lets the adapter bind the
                            // item partially. The index is read from the IntRef when this runs, so
                            // any write made to it before then is used.
                            adapter.notifyItemChanged(selectPosition.element, SelectSnippetPayload(true))
                        }
                    }
                }
            }

            8 -> {
                val blockerData = c as BlockerData
                val viewModel = b as CrystalFragmentV2VMImpl
                val type: BlockerType? = blockerData.getType()
                // A null type does nothing, and so does any type not listed below.
                if (type != null) {
                    when (type) {
                        BlockerType.ALERT -> viewModel.showAlertLiveData.setValue(ValueHolder(blockerData.getAlert()))
                        BlockerType.APP_RATING -> viewModel.showAppRatingLiveData.setValue(true)
                        BlockerType.CLICK_ACTION -> viewModel.handleClickAction(blockerData.getClickAction())
                        // The tooltip is shown at most once while the key_share_order_tour
                        // preference stays set, because it is set right after showing. A true
                        // skipShareOrderTour also suppresses it.
                        BlockerType.TOOLTIP -> if (!BasePreferencesManager.getBoolean("key_share_order_tour", false) &&
                            !viewModel.skipShareOrderTour
                        ) {
                            viewModel.showTooltipLiveData.setValue(ValueHolder(blockerData.getTooltip()))
                            BasePreferencesManager.putBoolean("key_share_order_tour", true)
                            viewModel.shareOrderTourShown = true
                        }

                        BlockerType.NOTIFICATION_PERMISSION -> viewModel.showNotificationPermissionLiveData.setValue(true)
                        else -> {}
                    }
                }
            }

            9 -> {
                val animator = c as ZBaseItemAnimator
                val additions = b as java.util.ArrayList<*>
                // The batch is processed only when remove() succeeds, so it is handled at most
                // once; if it is no longer in additionsList, nothing is animated.
                if (animator.additionsList.remove(additions)) {
                    for (item in additions) {
                        val holder = item as RecyclerView.ViewHolder
                        animator.animateAddImpl(holder)
                        animator.addAnimations.add(holder)
                    }

                    // Clearing the batch after its holders move into addAnimations leaves no
                    // references to them in the list.
                    additions.clear()
                }
            }

            else -> {
                val railData = c as InfoRailDataType10
                val railView = b as InfoRailType10View
                // Stores the view's current height in the data object; this is 0 if the view has
                // not been laid out.
                railData.setViewHeight(railView.getHeight())
            }
        }
    }
}
