/*
 * Runs one of ten deferred actions chosen by kind, after casting target and payload to the types
 * that branch expects, so a c0 can be posted to a handler or executor and forward a camera, player
 * or screen event later. Kinds 0 to 5 pass the payload to a callback held by target. Kinds 6 and 7
 * update views, 8 sets up a header, and any other kind shows a tooltip. If kind does not match the
 * real types of target or payload, run throws ClassCastException, so callers must pair them
 * correctly.
 */
package androidx.camera.camera2.internal.compat

import android.hardware.camera2.CameraDevice
import android.net.Uri
import android.util.Pair
import android.view.View
import androidx.camera.core.ImageCapture
import androidx.camera.core.t0
import androidx.fragment.app.Fragment
import com.application.zomato.gold.newgold.cart.views.DelegatingClickListener
import com.application.zomato.language.sideProfile.genericForm.FormClickListener
import com.google.android.exoplayer2.decoder.DecoderCounters
import com.google.android.exoplayer2.h1
import com.google.android.exoplayer2.source.ads.AdsMediaSource
import com.pinelabs.pineperks.screens.activities.SelfieValidationView
import com.zomato.cartkit.genericcartV2.GenericCartFragment
import com.zomato.crystal.data.HeaderData
import com.zomato.crystal.data.TooltipData
import com.zomato.crystal.util.TooltipUtils
import com.zomato.crystal.view.CrystalFragmentV2
import com.zomato.crystal.view.CrystalTooltipListener
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.tooltip.TooltipActionData
import java.lang.ref.WeakReference

/**
 * The fields are read-only, so running the same instance again repeats the same action with the
 * same objects.
 */
class c0(
    val kind: Int,
    val target: Any?,
    val payload: Any?
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val device = payload as CameraDevice
                (target as b0.b).a.onOpened(device)
            }
            1 -> {
                val result = payload as t0
                (target as ImageCapture.g).e.a(result)
            }
            2 -> {
                // The Pair is cast without checking its element types; a wrong first or second
                // element throws only when it is cast on the call line.
                val pair = payload as Pair<*, *>
                (target as h1.a).`this$0`.h.h(
                    pair.first as Int?,
                    pair.second as com.google.android.exoplayer2.source.w.b?
                )
            }
            3 -> {
                val message = payload as String?
                (target as com.google.android.exoplayer2.audio.n.a).b.h0(message)
            }
            4 -> {
                // These bare casts smart-cast target and payload for the rest of the branch, and
                // throw at once if either has the wrong type.
                target as AdsMediaSource.b
                payload as com.google.android.exoplayer2.source.w.b
                // Hands the ad's load error to the ads source, for the ad that failed.
                target.`this$0`.handlePrepareError(payload, target.error)
            }
            5 -> {
                val counters = payload as DecoderCounters
                val holder = target as com.google.android.exoplayer2.video.m.a
                // Entering and leaving the counters' monitor before the hand-off makes writes that
                // other threads made under that lock visible to this thread.
                synchronized(counters) { }
                holder.b.z2(counters)
            }
            6 -> {
                val callback = target as SelfieValidationView.CaptureCallback
                val result = payload as ImageCapture.k
                val selfieView = callback.`this$0`
                // The view is told about the capture before its preview and buttons change.
                SelfieValidationView.onSelfieCaptured(selfieView)
                val savedUri: Uri? = result.a
                // Clearing the image first makes the ImageView reload even when the new URI equals
                // the one it already shows, because ImageView skips a same-URI reload.
                SelfieValidationView.getSelfieImageView(selfieView).setImageURI(null)
                SelfieValidationView.getSelfieImageView(selfieView).setImageURI(savedUri)
                // Confirm gets a listener that carries the callback and the saved URI. Retake gets
                // one built with the callback and code 13.
                SelfieValidationView.getConfirmButton(selfieView)
                    .setOnClickListener(DelegatingClickListener(6, callback, savedUri))
                SelfieValidationView.getRetakeButton(selfieView)
                    .setOnClickListener(FormClickListener(callback, 13))
            }
            7 -> {
                val cartView: View = payload as ZTextView
                val fragment = target as GenericCartFragment
                val binding = fragment.binding
                // If the binding or its recycler view is null, the padding is left unchanged.
                if (binding != null) {
                    val recyclerView = binding.recyclerView
                    if (recyclerView != null) {
                        var paddingBottom = fragment.basePaddingBottom

                        // Leave room for the cart view while it is shown
                        if (cartView.visibility == View.VISIBLE) {
                            paddingBottom += cartView.height
                        }

                        // Bottom padding is base plus extra, and adds the cart view's height only
                        // when that view is VISIBLE. Base 16, height 120 and extra 8 give 144;
                        // INVISIBLE or GONE gives 24. Start, top and end padding are kept.
                        recyclerView.setPadding(
                            recyclerView.paddingStart,
                            recyclerView.paddingTop,
                            recyclerView.paddingEnd,
                            paddingBottom + fragment.extraPaddingBottom
                        )
                    }
                }
            }
            8 -> {
                val headerData = payload as HeaderData?
                (target as CrystalFragmentV2).setupHeader(headerData)
            }
            else -> {
                val tooltip = payload as TooltipData?
                val fragment = target as CrystalFragmentV2
                // The tooltip is shown only while the fragment is added, its activity exists and
                // is neither finishing nor destroyed, and screenData is set. Otherwise nothing
                // happens.
                val addedFragment: Fragment? = if (fragment.isAdded) fragment else null
                if (addedFragment != null) {
                    val activity = addedFragment.activity

                    if (activity != null && (!activity.isFinishing and !activity.isDestroyed) && fragment.screenData != null) {
                        // The icon uses fixed colors, a one-color border and a fixed glyph code.
                        // Only the title comes from the tooltip data, and a null tooltip gives a
                        // null title.
                        val iconColor = ColorData("grey", "600")
                        val iconBgColor = ColorData("black", "500")
                        val borderColors = arrayListOf(ColorData("black", "500"))
                        val border = Border(null, borderColors)
                        val icon = IconData(
                            "e93d",
                            null,
                            null,
                            iconColor,
                            null,
                            null,
                            null,
                            border,
                            null,
                            iconBgColor
                        )
                        // rootLayout is force-unwrapped, so it must be non-null once the checks
                        // above pass. The activity is passed weakly, together with the view
                        // lifecycle owner and a listener bound to this fragment.
                        TooltipUtils.showTooltip(
                            TooltipActionData(
                                tooltip?.title,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                null,
                                icon
                            ),
                            fragment.rootLayout!!, WeakReference(activity), fragment.viewLifecycleOwner,
                            CrystalTooltipListener(fragment)
                        )
                    }
                }
            }
        }
    }
}
