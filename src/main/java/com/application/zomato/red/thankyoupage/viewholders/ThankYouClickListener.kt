/*
 * Routes a view click to one of many screen-specific handlers, picked by an integer code fixed
 * when the listener is created. Each branch casts the stored target and payload to the types that
 * code expects and then calls that object's interaction, click-action handler or tracker. A code
 * therefore only works with its matching pair of objects, and mismatched objects throw at the
 * cast. Any code outside 0 to 17 falls through to the section-footer handler.
 */
package com.application.zomato.red.thankyoupage.viewholders

import android.view.HapticFeedbackConstants
import android.view.View
import com.application.zomato.gold.GoldFullPageInitModel
import com.application.zomato.red.thankyoupage.renderers.GoldThankYouContentRenderer
import com.calvizo.calvizoCommonsKit.models.CartDeliveryInstructionData
import com.calvizo.calvizoCommonsKit.ui.snippets.cartdelivery.CartDeliveryInstructionSnippet
import com.library.zomato.ordering.gold.GoldFullPageFragment
import com.library.zomato.ordering.menucart.models.CartUserInfoData
import com.library.zomato.ordering.menucart.rv.data.cart.CartCreditsData
import com.library.zomato.ordering.menucart.rv.viewholders.CartItemViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.ItemCookingInstructionVH
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartActionViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartCreditsVH
import com.library.zomato.ordering.uikit.MenuCartUiKit
import com.zomato.chatsdk.activities.fragments.MessageFeedbackFragment
import com.zomato.crystal.view.snippets.viewholder.CrystalRatingViewHolder
import com.zomato.dining.maps.view.DiningMapsFragment
import com.zomato.dining.trBookingFlowV2.BottomContainerData
import com.zomato.dining.trBookingFlowV2.view.TrBookingFragment
import com.zomato.dining.zomatoPayV3.statusPage.ZPayDiningStatusFragment
import com.zomato.dining.zomatoPayV3.statusPage.data.BottomContainerData as StatusBottomContainerData
import com.zomato.restaurantkit.newRestaurant.initialise.RestaurantKitInitialiser
import com.zomato.restaurantkit.newRestaurant.v14respage.vh.RestaurantPostViewHolder
import com.zomato.reviewsFeed.ReviewActivity
import com.zomato.reviewsFeed.feed.snippets.viewholder.FeedPersonSnippetViewHolder
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.TrackingDataProvider
import com.zomato.ui.lib.organisms.snippets.crystal.data.RatingTagData
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetDataType1
import com.zomato.ui.lib.organisms.snippets.crystal.type1.CrystalSnippetType1
import com.zomato.ui.lib.organisms.snippets.timeline.type3.TimelineData
import com.zomato.ui.lib.organisms.snippets.timeline.type3.TimelineType3
import com.zomato.walletkit.WalletManager
import com.zomato.walletkit.giftCard.balancePage.view.GiftCardBalanceActivity
import kotlin.reflect.q
import payments.zomato.paymentkit.recyclerviewcomponents.sectionfooter.SectionFooterItem
import payments.zomato.paymentkit.recyclerviewcomponents.sectionfooter.SectionFooterViewHolder

/**
 * Click listener shared by several screens; [type] selects which handler runs
 * with the captured [target] and [payload].
 */
class ThankYouClickListener(val type: Int, val target: Any?, val payload: Any?) :
    View.OnClickListener {
    /**
     * The view passed in is used only by code 10, for haptic feedback; the other branches work
     * only from the stored target and payload.
     */
    override fun onClick(v: View) {
        when (type) {
            // The target is the renderer data and the payload is the content holder whose listener
            // opens the link.
            0 -> {
                (target as GoldThankYouContentRenderer.Data).apply {
                    val holder = payload as GoldThankYouContentViewHolder
                    (goldThankYouModel.actionButton as? TrackingDataProvider)?.let {
                        MenuCartUiKit.tracker.trackEvent(it, "tap")
                    }
                    // Nothing opens unless the button has a deeplink and the holder was given a
                    // listener.
                    goldThankYouModel.actionButton?.deeplink?.let {
                        holder.actionListener?.openDeeplink(it)
                    }
                }
            }
            1 -> {
                val snippet = target as CartDeliveryInstructionSnippet
                // This is a nullable cast, so a null payload is passed on to the interaction
                // as-is.
                val data = payload as CartDeliveryInstructionData?
                snippet.interaction?.onCartDeliveryInstructionSnippetClicked(data)
            }
            2 -> {
                val fragment = target as GoldFullPageFragment
                val initModel = payload as GoldFullPageInitModel
                // Only the second bottom button's click action is handled, and it may be null.
                fragment.handleClickAction(initModel.bottomButton2?.clickAction)
            }
            3 -> {
                // Both casts are nullable, so either target or payload may be null here.
                ItemCookingInstructionVH.onInstructionTextClicked(target as TextData?, payload as ItemCookingInstructionVH?)
            }
            4 -> {
                val viewHolder = target as CartItemViewHolder
                val data = payload as ButtonData
                viewHolder.interaction?.onButtonClicked(data)
            }
            5 -> {
                val viewHolder = target as CartCreditsVH
                val data = payload as CartCreditsData
                // A popup is shown only when the credits data carries one; interaction is used
                // without a null check.
                data.popupObject?.let { viewHolder.interaction.showPopup(it) }
            }
            6 -> {
                val viewHolder = target as CartActionViewHolder
                val data = payload as CartUserInfoData
                // The holder receives the click action from the user-info payload, not from the
                // view that was clicked.
                viewHolder.handleClickAction(data.clickAction)
            }
            7 -> {
                val fragment = target as MessageFeedbackFragment
                val iconData = payload as IconData
                fragment.handleClickAction(iconData.clickAction)
            }
            8 -> {
                val data = target as RatingTagData
                val viewHolder = payload as CrystalRatingViewHolder
                // A null selection counts as unselected, so null becomes true and true becomes
                // false.
                data.isSelected = !(data.isSelected ?: false)
                // Listeners are told about the change before the holder redraws the rating.
                viewHolder.interaction?.onRatingTagsChanged()
                val selected = data.isSelected ?: false
                // A missing rating is passed as 0 together with the new selection state.
                viewHolder.updateRating(data.rating ?: 0, selected)
            }
            9 -> {
                val fragment = target as DiningMapsFragment
                fragment.handleImageClick(payload as ImageData?)
            }
            10 -> {
                val fragment = target as TrBookingFragment
                val data = payload as BottomContainerData
                // The order is haptic feedback first, then the click action, then tracking.
                v.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                fragment.handleClickAction(data.buttonData?.clickAction)
                // If any step of this chain is null, no click is tracked, but the action above has
                // already run.
                q.c?.getTracker()?.trackClick(data.buttonData)
            }
            11 -> {
                val data = target as StatusBottomContainerData
                val fragment = payload as ZPayDiningStatusFragment
                // Here the image is tracked before its click action runs, and the action is
                // handled with a null second argument.
                q.c?.getTracker()?.trackClick(data.image)
                fragment.statusActions?.handleClickAction(data.image?.clickAction, null)
            }
            12 -> {
                val viewHolder = target as RestaurantPostViewHolder
                val actionItemData = payload as ActionItemData
                // interaction is called without a null check, unlike several other branches.
                viewHolder.interaction.onRatingInfoClicked(actionItemData)
            }
            13 -> {
                val buttonData = target as ButtonData
                val activity = payload as ReviewActivity
                q.c?.getTracker()?.trackClick(buttonData)
                RestaurantKitInitialiser.appHelper.handleActionItemClick(activity, buttonData.clickAction, null)
            }
            14 -> {
                val viewHolder = target as FeedPersonSnippetViewHolder
                val actionItemData = payload as ActionItemData
                // The person's action item is passed together with the holder's current view-model
                // data, which may be null.
                viewHolder.interaction?.onFeedSnippetType3PersonDetailsClicked(actionItemData, viewHolder.viewModel?.data)
            }
            15 -> {
                val snippet = target as CrystalSnippetType1
                val data = payload as CrystalSnippetDataType1
                snippet.interaction?.onCrystalSnippet1Clicked(data)
                // The snippet callback always runs; only the tracking depends on the data's
                // opt-out flag.
                if (!data.disableClickTracking()) {
                    q.c?.getTracker()?.trackClick(data)
                }
            }
            16 -> {
                val timeline = target as TimelineType3
                val data = payload as TimelineData?
                timeline.interaction?.onTimelineType3InstructionEdit(data, timeline.instructionPayload)
            }
            17 -> {
                val activity = target as GiftCardBalanceActivity
                val buttonData = payload as ButtonData
                // If no action handler is registered, the click does nothing.
                WalletManager.actionHandler?.handleClickAction(activity, buttonData.clickAction)
            }
            else -> {
                // This branch catches every other code, including negative ones; a null
                // interaction makes the click a no-op, but the payload must still be a
                // SectionFooterItem.
                val interaction = target as SectionFooterViewHolder.Interaction?
                val item = payload as SectionFooterItem
                interaction?.onSectionFooterClicked(item)
            }
        }
    }
}
