/*
 * Runs one of several unrelated UI and platform actions as a single Runnable, picking the action
 * by taskId and feeding it two untyped payloads. Each branch casts payloadFirst and payloadSecond
 * to the types it expects, so the id and the arguments must match or the cast throws
 * ClassCastException. Any id without its own branch, 4 included, falls through to the snackbar
 * text-colour branch.
 */
package androidx.camera.core

import android.content.Context
import android.view.inputmethod.InputMethodManager

import androidx.camera.view.PreviewView.a
import androidx.recyclerview.widget.RecyclerView

import com.application.zomato.faq.views.GenericFaqToolbar
import com.pinelabs.pineperks.utils.ScreenUtility
import com.zomato.library.locations.address.bottomsheet.GenericLocationSearchBottomSheet
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.utils.RestaurantAdapterInteractionImpl
import com.zomato.ui.atomiclib.atom.ZTruncatedTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.timelineprogressstepper.ZTimelineProgressStepperData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.helper.AnimatorUtil
import com.zomato.ui.atomiclib.utils.rv.itemAnimator.SqueezeAddAnimationListener
import com.zomato.ui.atomiclib.utils.rv.itemAnimator.SqueezeItemAnimator
import com.zomato.ui.lib.organisms.snippets.snackbar.type4.SnackbarType4Helper

import java.util.ArrayList

class DispatchTask(val taskId: Int, val payloadFirst: Any?, val payloadSecond: Any?) : Runnable {

    override fun run() {
        when (taskId) {
            0 -> (payloadFirst as Preview.b_2).b(payloadSecond as SurfaceRequest)
            1 -> (payloadFirst as a).run {
                previewView.n.b(payloadSecond as SurfaceRequest)
            }
            // The finally block makes the second payload's a() run even when the wrapped Runnable
            // throws, and the exception still propagates after it.
            2 -> try {
                (payloadFirst as Runnable).run()
            } finally {
                (payloadSecond as androidx.room.a0).a()
            }
            3 -> (payloadFirst as GenericFaqToolbar).apply {
                progressStepper.setData(payloadSecond as ZTimelineProgressStepperData?)
            }
            5 -> ScreenUtility.applyScreenSettings(payloadFirst as ScreenUtility, payloadSecond as Context)
            // Focus and keyboard are requested only while the sheet is added and its activity is
            // neither finishing nor destroyed; otherwise the chain yields null and nothing
            // happens.
            6 -> (payloadFirst as GenericLocationSearchBottomSheet).apply {
                (if (isAdded) this else null)
                    ?.activity?.run { if (!isFinishing and !isDestroyed) this else null }
                    ?.run {
                        // The keyboard is requested through the Context passed as payloadSecond.
                        // showSoftInput is skipped if that service lookup does not give an
                        // InputMethodManager.
                        searchBar?.setEditTextFocus(true)
                        (payloadSecond as Context).run {
                            (getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
                                ?.showSoftInput(searchBar?.editText, InputMethodManager.SHOW_IMPLICIT)
                        }
                    }
            }
            7 -> run {
                (payloadFirst as RestaurantAdapterInteractionImpl).handleActionItem(payloadSecond as ActionItemData?)
            }
            8 -> run {
                (payloadFirst as ArrayList<Any>).forEach {
                    (payloadSecond as SqueezeItemAnimator).run {
                        (it as RecyclerView.ViewHolder).run {
                            // Each holder is recorded in addAnimations, then starts at scale 0 and
                            // alpha 0 and animates to 1 over addDuration. The listener receives
                            // the animator, the holder, its view and the animation.
                            val animation = itemView.animate()
                            addAnimations.add(this)
                            itemView.run {
                                scaleX = 0f
                                scaleY = 0f
                                alpha = 0f
                                // Transient state keeps RecyclerView from recycling the view while
                                // it animates.
                                setHasTransientState(true)
                            }
                            animation.run {
                                alpha(1f)
                                scaleX(1f)
                                scaleY(1f)
                                setDuration(addDuration)
                                setListener(SqueezeAddAnimationListener(payloadSecond, it, itemView, animation))
                                start()
                            }
                        }
                    }
                }
                // Once every holder's animation has started, the batch is emptied and removed from
                // additionsList, so it is not processed again.
                payloadFirst.clear()
                (payloadSecond as SqueezeItemAnimator).additionsList.remove(payloadFirst)
            }
            else -> (payloadFirst as SnackbarType4Helper).apply {
                // textSwitcher must be non-null here, or the !! throws NullPointerException. The
                // animator gets a single float value of 1 and a duration of 400.
                AnimatorUtil.createFloatAnimator(textSwitcher!!, 400, *(floatArrayOf(1f))).apply { start() }
                // A colour is resolved only when the current view is a ZTruncatedTextView with a
                // context. Otherwise newColor stays null and the text colour is left as it was.
                val newColor: Int? = (textSwitcher?.currentView as? ZTruncatedTextView)?.run {
                    val colorData = payloadSecond as ColorData
                    context?.run {
                        AtomicViewUtils.getColorFromData(context, colorData)
                    }
                }
                newColor?.let { (textSwitcher?.currentView as? ZTruncatedTextView)?.setTextColor(it) }

            }
        }
    }
}
