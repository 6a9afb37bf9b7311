/*
 * Runs one of many unrelated deferred actions chosen by selector a against target b, so one
 * Runnable class serves many call sites. Actions include cancelling a Future, reporting a
 * transaction end to a query callback, and rethrowing a Throwable as a Firestore error. Others
 * restore a zoomed view to its original parent, size and animate scratch-card views, compute
 * symmetric header insets, and log receipt of a push message. Every case casts b unchecked, so a
 * target whose type does not match the selector fails with ClassCastException. Selectors outside 0
 * to 19 fall through to the VideoRenderer case.
 */
package androidx.camera.camera2.internal

import android.animation.Animator
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.inputmethod.InputMethodManager

import androidx.camera.video.VideoCaptureLegacy
import androidx.constraintlayout.widget.ConstraintLayout

import com.application.zomato.R
import com.application.zomato.tabbed.fragment.TabsFragment
import com.google.firebase.messaging.RemoteMessage
import com.grofers.quickdelivery.common.custom.ZoomHelper
import com.library.zomato.jumbo2.tables.JumboAppEvent
import com.library.zomato.ordering.menucart.gold.views.GoldCardView
import com.library.zomato.ordering.order.CheckPhoneVerificationFragment
import com.library.zomato.ordering.searchv14.SearchV14Fragment
import com.zomato.android.zcommons.referralScratchCard.view.DetailedScratchCardActivity
import com.zomato.android.zcommons.referralScratchCard.view.DetailedScratchCardActivityV2
import com.zomato.android.zcommons.referralScratchCard.view.ScratchCardAnimatorListener
import com.zomato.android.zcommons.view.nitro.nitroTooltip.TooltipHolder
import com.zomato.android.zcommons.zStories.ZStoryFragmentType1
import com.zomato.commons.network.BaseGsonParser
import com.zomato.crystal.view.CrystalFragmentV2
import com.zomato.notifications.NotificationsModule
import com.zomato.ui.android.activities.phoneverification.BasePhoneVerificationFragment
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatorUtil
import com.zomato.ui.lib.organisms.snippets.crystal.videosnippet.CrystalVideoSnippetType1
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.VideoAllControlsType1VM
import com.zomato.ui.lib.organisms.snippets.video.viewRenderer.VideoRenderer

import java.util.concurrent.Future

/**
 * Shared runnable whose behaviour depends on [a]; [b] is the captured target.
 */
class y2(@JvmField val b: Any?, @JvmField val a: Int) : Runnable {
    override fun run() {
        when (a) {
            0 -> {
                val session = b as a3
                session.q(session)
            }
            // Passing true lets cancel interrupt the thread running the future if it has already
            // started.
            1 -> {
                (b as Future<*>).cancel(true)
            }
            2 -> {
                (b as VideoCaptureLegacy).E()
            }
            // Reports an END TRANSACTION statement with no bind arguments to the query callback,
            // so the logged statement sequence shows the transaction closing.
            3 -> {
                b as androidx.room.r
                b.queryCallback.a("END TRANSACTION", emptyList())
            }
            4 -> androidx.work.impl.background.systemalarm.d_2.b(b as androidx.work.impl.background.systemalarm.d_2)
            5 -> TabsFragment.runPendingTask(b as TabsFragment)
            6 -> com.google.android.exoplayer2.source.rtsp.k_2.a(b as com.google.android.exoplayer2.source.rtsp.k_2)
            // This case never returns normally: it always throws and wraps the captured Throwable
            // as the cause.
            7 -> {
                val cause = b as Throwable
                // An out-of-memory cause is rethrown as a new OutOfMemoryError with a query-size
                // hint. OutOfMemoryError has no constructor taking a cause, hence the separate
                // initCause call.
                if (cause is OutOfMemoryError) {
                    val outOfMemoryError: Throwable = OutOfMemoryError("Firestore (24.11.0) ran out of memory. Check your queries to make sure they are not loading an excessive amount of data.")
                    outOfMemoryError.initCause(cause)
                    throw outOfMemoryError
                }
                // Any other cause, for example an IOException, becomes a RuntimeException carrying
                // it as cause.
                throw RuntimeException("Internal error in Cloud Firestore (24.11.0).", cause)
            }
            // Undoes a zoom: the zoom view is detached from its current parent and, when an
            // original parent was recorded, reinserted there and the placeholder removed. The
            // helper is reset in both branches.
            8 -> {
                val helper = b as ZoomHelper
                val zoomView = helper.zoomView
                if (zoomView != null && zoomView.parent != null) {
                    (helper.zoomView?.parent as ViewGroup).removeView(helper.zoomView)
                    val originalParent = helper.originalParent
                    if (originalParent != null) {
                        val originalIndex = helper.originalIndex
                        // A missing original index puts the view back at position 0, and the saved
                        // layout params are reapplied.
                        originalParent.addView(helper.zoomView, originalIndex ?: 0, helper.originalLayoutParams)
                        helper.originalParent?.removeView(helper.placeholderView)
                    }
                    helper.reset()
                } else {
                    helper.reset()
                }
            }
            9 -> {
                val goldCardView = b as GoldCardView
                // A null anywhere in the state chain passes a null click action to the handler.
                goldCardView.handleClickAction(goldCardView.goldStateData?.stateData?.cardData?.clickAction)
            }
            10 -> {
                (b as TooltipHolder).tooltipView.setVisibility(View.GONE)
            }
            // "input_method" is the input-method system service name. SHOW_FORCED asks for the
            // keyboard even though the user did not explicitly request it.
            11 -> {
                val fragment: BasePhoneVerificationFragment = b as CheckPhoneVerificationFragment
                (fragment.hostActivity.getSystemService("input_method") as InputMethodManager)
                    .showSoftInput(fragment.phoneInputView, InputMethodManager.SHOW_FORCED)
            }
            12 -> {
                (b as SearchV14Fragment).lottieAnimationView?.b()
            }
            // Sizes the scratch overlay to the card container's current width and height. Both are
            // 0 if the container has not been laid out yet.
            13 -> {
                val activity = b as DetailedScratchCardActivity
                val binding = activity.binding
                val width = activity.binding.cardContainer.width
                val height = activity.binding.cardContainer.height
                binding.scratchOverlay.layoutParams = ConstraintLayout.LayoutParams(width, height)
            }
            14 -> {
                val activity = b as DetailedScratchCardActivityV2
                // Builds a scale animator for the card view, attaches the scratch-card listener
                // and easing, then starts it.
                val animator: Animator = AnimatorUtil.getScaleAnimator(activity.binding.cardView, 350L, 1.1f)
                animator.addListener(ScratchCardAnimatorListener(activity))
                animator.interpolator = AccelerateDecelerateInterpolator()
                animator.start()
            }
            15 -> {
                (b as ZStoryFragmentType1).storyAnimator?.start()
            }
            16 -> {
                // Missing context leaves both spacings null, and they count as 0 below.
                val fragment = b as CrystalFragmentV2
                val context = fragment.context
                val miniSpacing: Int? = if (context != null) {
                    AtomicViewUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_mini, context)
                } else {
                    null
                }
                val baseSpacing: Int? = if (context != null) {
                    AtomicViewUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base, context)
                } else {
                    null
                }
                val leftView = fragment.leftHeaderView
                // A missing side view contributes 0. The left width adds the mini spacing, and the
                // right width adds both the base and mini spacings.
                val leftWidth = if (leftView != null) leftView.measuredWidth + (miniSpacing ?: 0) else 0
                val rightView = fragment.rightHeaderView
                // Same horizontal inset on both sides, wide enough for the larger side view
                val inset = Math.max(leftWidth,
                    if (rightView != null) rightView.measuredWidth + (baseSpacing ?: 0) + (miniSpacing ?: 0) else 0)
                // Example: left 100 + mini 4 = 104, right 80 + base 16 + mini 4 = 100, so both
                // sides get 104. The equal inset keeps the header content centred between the two
                // side views.
                fragment.headerContainer?.setPadding(inset, 0, inset, 0)
                val layout: ConstraintLayout? = fragment.headerLayout
                if (layout != null) {
                    AtomicViewUtils.setMargins(layout, inset, 0, inset, 0)
                }
            }
            17 -> {
                // Logs a push-received event whose payload is the result of message.b2()
                // serialized with the notifications module's Gson instance.
                val message = b as RemoteMessage
                val builder = JumboAppEvent.Builder()
                builder.eventName = "NOTIFICATION_RECIEVED_IN_SERVICE"
                builder.payload = BaseGsonParser.getGson(NotificationsModule.getParserKey()).toJson(message.b2())
                builder.send()
            }
            18 -> {
                (b as CrystalVideoSnippetType1).updateVideoState(false, false)
            }
            19 -> {
                (b as ZLottieAnimationView).g()
            }
            else -> {
                // Any unlisted selector expects a VideoRenderer and hides its controls.
                val vm: VideoAllControlsType1VM = b as VideoRenderer
                vm.hideControls()
            }
        }
    }
}
