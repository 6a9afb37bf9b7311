/*
 * Runs one of several deferred actions chosen by kind, casting target, first and second to the
 * types that case expects. A caller must therefore pair each kind with matching arguments, or the
 * cast fails when the Runnable runs. The cases cover handing a built list to a listener,
 * delivering a Firestore event, allocating a query target in a local store, moving a selection in
 * a bottom sheet's horizontal list, handling a scratch card lock tap, hiding a tooltip and sizing
 * an image. run keeps no state of its own between calls.
 */
package com.google.android.exoplayer2

import android.app.Activity
import android.content.Context
import android.view.View
import com.application.zomato.R
import com.google.common.collect.ImmutableList
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.local.QueryPurpose
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheet
import com.zomato.android.zcommons.referralScratchCard.gamesnippet.ScratchCardGameSnippet
import com.zomato.android.zcommons.view.nitro.nitroTooltip.NitroTooltipHelper
import com.zomato.ui.atomiclib.atom.ZRoundedImageView
import com.zomato.ui.atomiclib.data.AssetPosition
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.TooltipCallback
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.SelectSnippetPayload
import com.zomato.ui.atomiclib.utils.rv.data.HorizontalRvData
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.base.HorizontalListVR
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type31.ImageTextSnippetType31
import kotlin.jvm.internal.Ref

class z0(
    val target: Any?,
    val kind: Int,
    val first: Any?,
    val second: Any?
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> (target as a1).c.n6(
                (first as ImmutableList.Builder<com.google.android.exoplayer2.source.w.b_2>).g(),
                second as com.google.android.exoplayer2.source.w.b_2
            )
            1 -> {
                val eventListener = target as com.google.firebase.firestore.core.c_2<Any?>
                val value = first
                val error = second as FirebaseFirestoreException?
                if (!eventListener.c) {
                    // The event is passed on only while c is false, and value and error may each
                    // be null.
                    eventListener.b.a(
                        value,
                        error
                    )
                }
            }
            2 -> {
                val localStore = target as com.google.firebase.firestore.local.j_2
                val holder =
                    first as com.google.firebase.firestore.local.j_2.a_2
                val queryTarget =
                    second as com.google.firebase.firestore.core.s
                // Reserve the next target id and register the new target data.
                val idGenerator = localStore.l
                // Ids step by two; for example, a generator at 4 hands out 4 and moves to 6.
                val targetId = idGenerator.a
                idGenerator.a = targetId + 2
                // The id and the target data are written into holder, which is the only way
                // results leave this Runnable.
                holder.b = targetId
                val targetData = com.google.firebase.firestore.local.c1(
                    queryTarget,
                    targetId,
                    localStore.a.f().g(),
                    QueryPurpose.LISTEN
                )
                holder.a = targetData
                localStore.i.g(targetData)
            }

            3 -> {
                val sheet =
                    target as GenericFormBottomSheet
                val selectedPosition =
                    first as Ref.IntRef
                val deSelectedPosition =
                    second as Ref.IntRef
                // Nothing happens when selection is disabled or when the adapter or its items are
                // null.
                if (sheet.getViewModel().isSelectionDisabled()) return
                val adapter = sheet.adapter
                val dataList =
                    adapter?.items
                        ?: return
                // If no item is HorizontalRvData this is -1, and that index is still passed to i.
                val applyPayloadIndex = dataList.indexOfFirst { it is HorizontalRvData }
                // Three payloads go to the same row in order: scroll to the selected child, select
                // it, then unselect the previously selected one.
                sheet.adapter?.i(
                    applyPayloadIndex,
                    HorizontalListVR.HorizontalVRPayload.ScrollToPosition(selectedPosition.element, true)
                )
                sheet.adapter?.i(
                    applyPayloadIndex,
                    HorizontalListVR.HorizontalVRPayload.ChildPayload(
                        selectedPosition.element,
                        SelectSnippetPayload(true)
                    )
                )
                sheet.adapter?.i(
                    applyPayloadIndex,
                    HorizontalListVR.HorizontalVRPayload.ChildPayload(
                        deSelectedPosition.element,
                        SelectSnippetPayload(false)
                    )
                )
            }
            4 -> {
                val gameSnippet =
                    target as ScratchCardGameSnippet
                val asset =
                    first as AssetPosition
                val viewNormalLock =
                    second as Ref.ObjectRef<*>
                // The held element must be a View containing normalLockImage, and that image is
                // passed along with the click action.
                gameSnippet.interaction?.onLockClicked(
                    asset.clickAction,
                    (viewNormalLock.element as View).findViewById<View>(R.id.normalLockImage)
                )
                // Clearing the touch listener afterwards stops this view from reacting to further
                // touches.
                gameSnippet.touchView?.setOnTouchListener(
                    null
                )
            }
            5 -> {
                // A null or non-Activity context is never skipped, since only an Activity is
                // checked for finishing or destroyed.
                val context = target as Context?
                val interaction = first as TooltipCallback?
                val tooltipHelper = second as NitroTooltipHelper
                // Skip when the hosting activity is already going away.
                if (context is Activity && (context.isFinishing || context.isDestroyed)) return
                // Each of these calls is skipped quietly when its callback or tooltip is null.
                interaction?.onTooltipHidden()
                tooltipHelper.tooltip?.hide()
            }


            else -> {
                val imageData =
                    target as ImageData
                val snippetView: View = first as ImageTextSnippetType31
                val imageView = second as ZRoundedImageView
                // Given heights are in dp. With no height, a measured width of 300 px and a ratio
                // of 1.5 give 200 px, and a null ratio makes the height equal the width.
                val height = imageData.height
                // Use the given height, else derive it from the snippet width and aspect ratio.
                val imageHeight = if (height != null) {
                    AtomicViewUtils.dpToPx(height)
                } else {
                    (snippetView.measuredWidth.toFloat() / (imageData.aspectRatio ?: 1.0f)).toInt()
                }
                // The existing layout params are edited in place, with the width matched to the
                // snippet's measured width.
                val layoutParams = imageView.layoutParams
                layoutParams.height = imageHeight
                layoutParams.width = snippetView.measuredWidth
                AtomicViewUtils.setImage(imageView, imageData, null)
            }
        }
    }
}
