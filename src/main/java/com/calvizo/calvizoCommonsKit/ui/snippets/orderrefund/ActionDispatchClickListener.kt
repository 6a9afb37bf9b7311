/*
 * Routes one shared click callback to one of fifteen handlers, chosen by the integer actionType
 * fixed at construction. Each branch casts target and extra to the pair of types it expects, so
 * whoever builds the listener must pair the code with matching objects, or the cast throws
 * ClassCastException. Most branches take a click action or data object from one argument and hand
 * it to a listener, callback or static handler reached through the other. Some branches also log
 * the click through an action tracker.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.orderrefund

import android.view.HapticFeedbackConstants
import android.view.View
import androidx.appcompat.app.g_2
import androidx.camera.camera2.internal.compat.t
import androidx.camera.camera2.internal.i0
import androidx.fragment.app.Fragment
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartTip.CartTipSnippet
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartTip.data.CartTipSnippetData
import com.calvizo.calvizoCommonsKit.ui.snippets.typefooter.FooterSnippet
import com.library.zomato.ordering.deprecated.billInfo.BillInfoView
import com.library.zomato.ordering.deprecated.billInfo.BillItemData
import com.library.zomato.ordering.menucart.rv.data.cart.CartHeaderData
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartHeaderViewHolder
import com.zomato.crystal.data.HeaderData
import com.zomato.crystal.view.CrystalFragmentV2
import com.zomato.dining.resPageV2.ResPageV2Fragment
import com.zomato.gamification.handcricket.room.HCRoomFragment
import com.zomato.gamification.handcricket.room.HCRoomState
import com.zomato.library.mediakit.reviews.writereview.WriteReviewView
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.tooltip.TooltipType1ItemData
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemData
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemDataIdentifier
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.utils.rv.viewrenderer.viewholder.ZButtonViewHolder
import com.zomato.ui.lib.organisms.snippets.accordion.type1.FooterContainer
import com.zomato.ui.lib.organisms.snippets.models.BGLayoutType6Data
import com.zomato.ui.lib.organisms.snippets.ticket.type8.TicketType8Snippet
import com.zomato.ui.lib.utils.TooltipView
import com.zomato.ui.lib.utils.rv.viewrenderer.viewholder.HorizontalListOverlayViewHolder
import com.zomato.walletkit.WalletManager
import com.zomato.walletkit.giftCard.purchaseFlow.ui.GiftCardCustomisationFragment
import kotlin.reflect.q

/**
 * Shared click listener; [actionType] selects which handler runs with [target] and [extra].
 */
class ActionDispatchClickListener(
    val actionType: Int,
    val target: Any?,
    val extra: Any?,
) : View.OnClickListener {
    /**
     * The clicked view v is ignored by most branches: branch 4 uses it only when it is non-null,
     * while branch 12 requires it to be non-null.
     */
    override fun onClick(v: View?) {
        // Codes 0 to 13 each have their own branch; any other value, including a negative one,
        // falls through to the gift card handling in else.
        when (actionType) {
            0 -> {
                val timelineVH = target as TimelineType2VH
                val footer = extra as FooterContainer
                // Nothing happens when the view holder's listener is null, and a missing right
                // icon passes a null click action on.
                timelineVH.listener?.onTimelineFooterRightIconClicked(footer.rightIcon?.clickAction)
            }
            1 -> {
                val tipData = target as CartTipSnippetData
                val cartTipSnippet = extra as CartTipSnippet
                // The total is set to NaN before the data is bound again, so the redrawn snippet
                // and the reset listener both receive the cleared value.
                tipData.total = Double.NaN
                cartTipSnippet.setData(tipData)
                cartTipSnippet.listener?.onResetClick(tipData)
            }
            2 -> {
                // This cast accepts null, in which case the click does nothing.
                val footerListener = target as FooterSnippet.FooterListener?
                val footerSnippet = extra as FooterSnippet
                footerListener?.onFooterClicked(footerSnippet.data)
            }
            3 -> {
                val billInfoView = target as BillInfoView
                val billItemData = extra as BillItemData?
                val callback = billInfoView.billItemCallback
                if (callback != null) {
                    // The bill item data must be non-null whenever the callback is set, because
                    // the non-null assertion throws otherwise.
                    callback.onBillItemClicked(billItemData!!.billItemType)
                }
            }
            4 -> {
                val listener = target as View.OnClickListener?
                val dialog = extra as g_2
                // The work is delayed by 200 ms through a runnable built from listener, 5, v and
                // dialog; if v is null, nothing is posted.
                v?.postDelayed(t(listener, 5, v, dialog), 200L)
            }
            5 -> {
                val viewHolder = target as CartHeaderViewHolder
                val cartHeaderData = extra as CartHeaderData
                viewHolder.handleClickAction(cartHeaderData.clickAction)
            }
            6 -> {
                val fragment = target as CrystalFragmentV2
                fragment.handleHeaderClick(extra as HeaderData)
            }
            7 -> {
                val iconData = target as IconData
                val fragment = extra as ResPageV2Fragment
                q.c?.provideActionTracker()?.trackClick(iconData)
                // The click is tracked before it is handled, and the fragment's activity is passed
                // as it is, even when it is null because the fragment is detached.
                ResPageV2Fragment.handleClickAction(fragment, iconData.clickAction, fragment.activity)
            }
            8 -> {
                val fragment = target as HCRoomFragment
                val roomState = extra as HCRoomState
                // The button is set to loading before the action is looked up, so it is set even
                // when no action is found.
                fragment.gameButton?.setLoading(true)
                // A null anywhere in this chain yields a null click action, which is still passed
                // to handleClickAction.
                val clickAction = roomState.centerContainer?.buttonContainer1?.enabledButton?.clickAction
                HCRoomFragment.handleClickAction(fragment, clickAction)
            }
            9 -> {
                val writeReviewView = target as WriteReviewView
                val alertData = extra as AlertData
                writeReviewView.callback.handleClickAction(alertData.neutralAction?.clickAction)
            }
            10 -> {
                val buttonData = target as ZButtonItemData
                val viewHolder = extra as ZButtonViewHolder
                // The click is tracked whether or not the button carries an action.
                AtomicLibInit.provider?.provideActionTracker()?.trackClick(buttonData)
                val action = buttonData.action
                if (action != null) {
                    viewHolder.listener?.onActionItemClicked(
                        action,
                        buttonData.identifier == ZButtonItemDataIdentifier.OPEN_O2_MENU,
                    )
                }
                // Whether or not an action existed, a runnable built from the view holder and 14
                // is posted on the button 100 ms later.
                viewHolder.button.postDelayed(i0(viewHolder, 14), 100L)
            }
            11 -> {
                val ticketListener = target as TicketType8Snippet.TicketType8Listener?
                val ticketSnippet = extra as TicketType8Snippet
                ticketListener?.onTicketSnippetType8Clicked(ticketSnippet.data)
            }
            12 -> {
                val tooltipView = target as TooltipView
                val tooltipData = extra as TooltipType1ItemData?
                v!!.performHapticFeedback(HapticFeedbackConstants.CONTEXT_CLICK)
                // A null tooltip data passes null for both arguments.
                tooltipView.listener?.onTooltipClicked(tooltipData?.actionItemData, tooltipData)
            }
            13 -> {
                val model = target as BGLayoutType6Data
                val holder = extra as HorizontalListOverlayViewHolder
                AtomicLibInit.provider?.provideActionTracker()?.trackClick(model)
                holder.listener?.onBGActionButtonClicked(model.clickAction)
            }
            else -> {
                val customisationFragment = target as GiftCardCustomisationFragment
                val buttonData = extra as ButtonData
                // The action runs only while the fragment is added and its activity is neither
                // finishing nor destroyed; otherwise the click is silently dropped.
                val fragment: Fragment? = if (customisationFragment.isAdded) customisationFragment else null
                if (fragment != null) {
                    val activity = fragment.activity
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                        val clickAction = buttonData.clickAction
                        if (clickAction != null) {
                            WalletManager.actionHandler?.handleClickAction(activity, clickAction)
                            // Here tracking comes after handling and, unlike in branches 7, 10 and
                            // 13, is skipped when the button has no click action.
                            AtomicLibInit.provider?.provideActionTracker()?.trackClick(buttonData)
                        }
                    }
                }
            }
        }
    }
}
