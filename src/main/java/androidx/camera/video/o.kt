/*
 * A Runnable whose action is chosen by the int a. Case 0 fails a pending surface completer with a
 * timeout if the surface future has not finished by the time this runs. Any other value notifies a
 * tooltip listener and shows the tooltip, unless the context is an Activity that is finishing or
 * destroyed.
 */
package androidx.camera.video

import android.app.Activity
import android.content.Context
import com.zomato.android.zcommons.view.nitro.nitroTooltip.NitroTooltipHelper
import com.zomato.ui.atomiclib.data.interfaces.TooltipListener
import androidx.concurrent.futures.CallbackToFutureAdapter
import com.google.common.util.concurrent.q
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicReference

class o(@JvmField val b: Any?, @JvmField val a: Int, @JvmField val c: Any?, @JvmField val d: Any?) : Runnable {
    override fun run() {
        when (a) {
            0 -> {
                b as VideoCapture
                val surfaceFuture = c as q<*>
                val completerReference = d as AtomicReference<*>
                // If the future has already finished, the completer is left untouched, so the
                // timeout error only reaches a surface request that is still pending.
                if (!surfaceFuture.isDone) {
                    (completerReference.get() as CallbackToFutureAdapter.a_2<*>).b(TimeoutException("The surface isn't updated within: 1000"))
                }
            }
            else -> {
                val context = b as Context
                val listener = c as TooltipListener?
                val tooltipHelper = d as NitroTooltipHelper
                // A context that is not an Activity always passes this check.
                if (context !is Activity || !context.isFinishing && !context.isDestroyed) {
                    listener?.onTooltipShown()
                    tooltipHelper.tooltip?.show()
                }
            }
        }
    }
}
