/*
 * Dispatches a View click to one of many handlers, chosen by an integer kind, so one listener
 * class can serve many screens. The constructor fixes actionKind, target and payload. onClick
 * casts target and payload to the types that kind expects and forwards the click to a method on
 * one of them, in some kinds with a tracking call before or after. In most kinds the target is the
 * view, fragment or holder and the payload is its data, but kinds 5, 7, 12 and 13 put the data in
 * target and the receiver in payload. Nothing is kept between clicks.
 */
package com.application.zomato.faq.views

import android.view.View
import com.application.zomato.gold.GoldFullPageInitModel
import com.calvizo.calvizoCommonsKit.ui.snippets.typePromoInput.PromoInputData
import com.calvizo.calvizoCommonsKit.ui.snippets.typePromoInput.PromoInputSnippet
import com.library.zomato.ordering.gold.GoldFullPageFragment
import com.library.zomato.ordering.menucart.models.CartUserInfoData
import com.library.zomato.ordering.menucart.rv.data.cart.CartCreditsData
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartCreditsVH
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartActionViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.CartItemViewHolder
import com.library.zomato.ordering.order.history.recyclerview.OrderHistoryAdapter
import com.library.zomato.ordering.order.history.recyclerview.data.OrderItemCardData
import com.library.zomato.ordering.order.history.recyclerview.viewholder.OrderItemViewHolder
import com.zomato.android.zcommons.aerobar.AeroBarTrackingHelper
import com.zomato.android.zcommons.aerobar.database.ActiveOrderTable
import com.zomato.android.zcommons.aerobar.database.BackUpActiveOrderDBWrapper
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.init.CommunicatorHolder
import com.zomato.android.zcommons.zStories.ZStoryFragmentType3
import com.zomato.android.zcommons.zStories.data.ZStoryType3Data
import com.zomato.chatsdk.activities.fragments.MessageFeedbackFragment
import com.zomato.dining.resPageV2.ResPageV2Fragment
import com.zomato.dining.resPageV2.TopContainer
import com.zomato.dining.zomatoPayV3.statusPage.ZPayDiningStatusFragment
import com.zomato.dining.zomatoPayV3.statusPage.data.BottomContainerData
import com.zomato.library.mediakit.reviews.api.model.CrystalDeliveryRatingClickActionData
import com.zomato.library.mediakit.reviews.api.model.DeliveryOrderItemData
import com.zomato.library.mediakit.reviews.writeReviewV2.WriteReviewV2Fragment
import com.zomato.restaurantkit.newRestaurant.v14respage.vh.RestaurantPostViewHolder
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.ActionDataHandler
import com.zomato.ui.atomiclib.snippets.BlockRatingView
import com.zomato.ui.lib.organisms.snippets.dropdown.DropdownSnippet
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetType1Data
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type35.ImageTextType35Snippet
import com.zomato.ui.lib.organisms.snippets.instructions.v2.view.InstructionsV2View
import com.zomato.ui.lib.organisms.snippets.timeline.type3.TimelineData
import com.zomato.ui.lib.organisms.snippets.timeline.type3.TimelineType3

import kotlin.reflect.q

/**
 * All three values are fixed at construction, and the creator must pair each actionKind with the
 * target and payload types its branch casts to, or the click throws at the cast.
 */
class SwitchingClickListener(
    val actionKind: Int,
    val target: Any?,
    val payload: Any?
) : View.OnClickListener {

    /**
     * No branch reads the clicked view v; each branch uses only the stored target and payload.
     */
    override fun onClick(v: View) {
        // Kinds 0 to 18 have their own branches. Every other value, including negative ones, falls
        // to the last branch, which expects a TimelineType3 target and TimelineData payload and
        // passes the snippet's itemPosition along.
        when (actionKind) {
            0 -> {
                (target as GenericFaqToolbar).let {
                    (payload as ButtonData).let { data ->
                        val retryClickListener = it.retryClickListener
                        // If the toolbar has no retry listener, the click does nothing; the retry
                        // call takes no arguments.
                        if (retryClickListener != null) {
                            retryClickListener.onRetryClicked()
                        }
                    }
                }

            }
            1 -> {
                (target as PromoInputSnippet).let {
                    (payload as PromoInputData).let { data ->
                        it.onPromoInputClicked(data)

                    }
                }
            }
            // Only bottomButton1's click action is passed, so a missing bottomButton1 hands null
            // to handleClickAction.
            2 -> {
                (target as GoldFullPageFragment).let {
                    (payload as GoldFullPageInitModel).let { data ->
                        it.handleClickAction(data.bottomButton1?.clickAction)

                    }
                }
            }
            3 -> {
                (target as CartItemViewHolder).let {
                    (payload as ButtonData).let { data ->
                        val topTextClickListener = it.topTextClickListener
                        // The listener is read into a local first, so the null check and the call
                        // see the same reference; a null listener means no callback.
                        if (topTextClickListener != null) {
                            topTextClickListener.onTopTextClicked(data)
                        }
                    }
                }
            }
            // The click is forwarded only when the credits data carries a popupObject; without one
            // the click is ignored.
            4 -> {
                (target as CartCreditsVH).let {
                    (payload as CartCreditsData).let { data ->
                        data.popupObject?.let { popupObject ->
                            it.interaction.onPopupObjectClicked(popupObject)
                        }

                    }
                }
            }
            // Here the cart data is the target and the view holder is the payload, so the right
            // button comes from target while the holder handles its action.
            5 -> {
                (target as CartUserInfoData).let {
                    (payload as CartActionViewHolder).let { data ->
                        q.c?.getTracker()?.trackClick(target.rightButton)
                        // Tracking of rightButton runs first and is skipped when q.c or
                        // getTracker() yields null; a null rightButton gives a null action here.
                        data.handleClickAction(target.rightButton?.clickAction)

                    }
                }
            }
            6 -> {
                (target as OrderItemViewHolder).let {
                    (payload as OrderItemCardData).let { data ->
                        val listener = it.interaction
                        // The interaction is cast to OrderHistoryAdapter.OrderHistoryItemListener
                        // before the call, and the item is identified by the holder's
                        // adapterPosition.
                        if (listener != null) {
                            (listener as OrderHistoryAdapter.OrderHistoryItemListener).onItemClicked(
                                    it.adapterPosition, 0)
                        }

                    }
                }
            }
            // The stored order row is the target, and the payload only supplies the Context used
            // to open deep links.
            7 -> {
                (target as ActiveOrderTable).let {
                    (payload as BackUpActiveOrderDBWrapper).let { data ->
                        if (it.data != null) {
                            CommunicatorHolder.communicator.openDeeplink(data.context.applicationContext, "exampleapp://t/" + it.orderId)
                            AeroBarTrackingHelper.trackEvent(
                                    "order_clicked_from_error_page",
                                    it.orderId, "", "")
                        } else {
                            // With data null, the support chat link is opened instead, with the
                            // order id as its tab_id query value, and a support event is tracked.
                            CommunicatorHolder.communicator.openDeeplink(data.context.applicationContext, "exampleapp://chat?service_type=delivery&tab_id=" + it.orderId)
                            AeroBarTrackingHelper.trackEvent(
                                    "support_clicked_from_error_page",
                                    it.orderId, "", "")
                        }

                    }
                }
            }
            // The handler may be null; then no action runs, but the bottom button is still
            // tracked.
            8 -> {
                (target as ActionDataHandler?).let {
                    (payload as HeaderSnippetType1Data).let { data ->
                        if (it != null) {
                            it.handleActionData(data.bottomButton?.clickAction)
                        }
                        // Tracking runs after the action, whether or not a handler existed.
                        q.c?.getTracker()?.trackClick(data.bottomButton)

                    }
                }
            }
            // The story's topContainer action goes through the crystal action item resolver flow
            // type with null as the third argument, and topContainer is tracked afterwards.
            9 -> {
                (target as ZStoryFragmentType3).let {
                    (payload as ZStoryType3Data).let { data ->
                        it.handleClickAction(data.topContainer.clickAction,
                                FLOW_TYPE.FLOW_TYPE_CRYSTAL_ACTION_ITEM_RESOLVER, null)

                        q.c?.getTracker()?.trackClick(data.topContainer)

                    }
                }
            }
            // The button's click action is passed straight to the fragment.
            10 -> {
                (target as MessageFeedbackFragment).let {
                    (payload as ButtonData).let { data ->
                        it.handleClickAction(data.clickAction)
                    }
                }
            }
            // The payload may be null; then a null action is resolved and null reaches both
            // tracking calls. The fragment's activity goes in as the third argument.
            11 -> {
                (target as ResPageV2Fragment).let {
                    (payload as TopContainer?).let { data ->
                        ResPageV2Fragment.resolveClickAction(
                                it,
                                data?.bottomTag?.clickAction, it.activity)

                        // After resolution, the bottom tag is reported twice, once as a click and
                        // once as a secondary click.
                        q.c?.getTracker()?.trackClick(data?.bottomTag)
                        q.c?.getTracker()?.trackSecondaryClick(data?.bottomTag)

                    }
                }
            }
            // As in kind 5, the data is the target and the status fragment is the payload;
            // tracking of the button container precedes the action.
            12 -> {
                (target as BottomContainerData).let {
                    (payload as ZPayDiningStatusFragment).let { data ->
                        q.c?.getTracker()?.trackClick(target.bottomButtonContainer)

                        // If the fragment has no interaction, tracking has still happened but no
                        // action is handled; the second argument is null.
                        data.interaction?.handleClickAction(
                                target.bottomButtonContainer?.clickAction, null)

                    }
                }
            }
            13 -> {
                (target as DeliveryOrderItemData).let {
                    (payload as WriteReviewV2Fragment).let { data ->
                        val clickDataModel = it.clickAction?.actionData as? CrystalDeliveryRatingClickActionData

                        // The item is forwarded only when its action data is
                        // CrystalDeliveryRatingClickActionData with a non-empty tabId. A null
                        // clickAction, another data type or a null or empty tabId makes the
                        // comparison with true fail, so nothing happens.
                        if (clickDataModel?.tabId?.isNotEmpty() == true) {
                            data.interaction?.onOrderItemClicked(it)
                        }
                    }
                }
            }
            // The String payload is passed unchanged to onPostClicked.
            14 -> {
                (target as RestaurantPostViewHolder).let {
                    (payload as String).let { data ->
                        it.interaction.onPostClicked(data)
                    }
                }
            }
            // The target only needs to implement BlockRatingView.ActionItemClickListener; the
            // action item goes to it as is.
            15 -> {
                (target as BlockRatingView.ActionItemClickListener).let {
                    (payload as ActionItemData).let { data ->
                        it.onActionItemClick(data)
                    }
                }
            }
            // The payload is the child view to be removed from the dropdown's container.
            16 -> {
                (target as DropdownSnippet).let {
                    (payload as View).let { data ->
                        it.container?.removeView(data)
                        // onChildRemoved runs even when container is null and nothing was removed.
                        it.onChildRemoved()
                    }
                }
            }
            // A snippet without an interaction ignores the click.
            17 -> {
                (target as ImageTextType35Snippet).let {
                    (payload as ActionItemData).let { data ->
                        it.interaction?.onV3ImageTextSnippetType35ButtonClicked(data)
                    }
                }
            }
            18 -> {
                // Both casts are to nullable types, so a null target or payload is passed through
                // to the class-level onButtonClicked instead of throwing.
                InstructionsV2View.onButtonClicked(target as InstructionsV2View?, payload as ButtonData?)
            }
            else -> {
                (target as TimelineType3).let {
                    (payload as TimelineData).let { data ->
                        it.interaction?.onTimelineType3InstructionEdit(data, it.itemPosition)
                    }
                }
            }
        }
    }
}
