/*
 * Routes clicks from many unrelated screens through one View.OnClickListener. Each branch casts
 * target and extra to the exact types it expects, then calls into them. A branch either forwards
 * to an interaction or listener held by the target, resolves or posts an action item, or updates
 * view state directly. A caseId paired with a target or extra of the wrong type throws
 * ClassCastException at click time, so all three constructor arguments must be chosen together.
 * Any caseId outside 0 through 11 falls to the last branch.
 */
package com.application.zomato.user.drawer

import android.view.View
import android.widget.ImageView

import com.application.zomato.tabbed.data.BottomContainer
import com.library.zomato.ordering.menucart.models.CallServerStates
import com.library.zomato.ordering.menucart.rv.data.cart.CartPromoErrorData
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartPromoErrorViewHolder
import com.library.zomato.ordering.menucart.views.BaseMenuCustomizationFragment
import com.library.zomato.ordering.menucart.views.ServerFab
import com.library.zomato.ordering.orderForSomeOne.data.ContactSectionItem
import com.library.zomato.ordering.orderForSomeOne.view.viewrenderer.ContactSectionViewHolder
import com.library.zomato.ordering.utils.ActionItemResolver
import com.library.zomato.ordering.views.genericbottomsheet.GenericBottomSheetV2
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.data.GameButtonDataType1
import com.zomato.android.zcommons.data.apiaction.ApiActionDataWithState
import com.zomato.chatsdk.activities.ActionInputBottomSheetFragmentType1
import com.zomato.chatsdk.chatuikit.data.FeedbackRatingViewData
import com.zomato.chatsdk.chatuikit.helpers.ChatUiHelper
import com.zomato.chatsdk.utils.BounceAnimator
import com.zomato.chatsdk.views.FeedbackRateView
import com.zomato.commons.common.Event
import com.zomato.dining.maps.view.DiningMapsFragment
import com.zomato.gamification.handcricket.gameplay.HCGamePlayFragment
import com.zomato.library.locations.search.recyclerview.data.LocationItemData
import com.zomato.library.locations.search.recyclerview.views.LocationItemView
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.organisms.snippets.crystal.type5.CrystalSnippetType5View
import com.zomato.ui.lib.organisms.snippets.imagetext.type28.ImageTextType28View
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type37.V2ImageTextSnippetDataType37
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type37.V2ImageTextSnippetType37View

import kotlin.reflect.q

/**
 * Shared click listener; [caseId] selects which call site's handler runs,
 * with [target] and [extra] holding that call site's captured values.
 */
class DrawerClickListener(
    val caseId: Int,
    val target: Any?,
    val extra: Any?
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (caseId) {
            0 -> {
                val bottomContainer = target as BottomContainer
                val fragment = extra as DrawerFragment
                // Tracks the container, but the posted action is read from the view model's
                // current header data, not from bottomContainer; a null anywhere on that chain
                // posts an Event wrapping null.
                q.c?.getActionTracker()?.trackClick(bottomContainer)
                fragment.viewModel?.clickActionLiveData?.postValue(Event(fragment.viewModel?.headerDataLiveData?.value?.headerData?.bottomContainer?.clickAction))
            }
            1 -> {
                val viewHolder = target as CartPromoErrorViewHolder
                val cartPromoErrorData = extra as CartPromoErrorData
                // Nothing happens when the view holder has no listener.
                viewHolder.listener?.onPromoErrorClicked(cartPromoErrorData.state)
            }
            2 -> {
                val actionItemData = target as ActionItemData
                val fragment = extra as BaseMenuCustomizationFragment
                // Only GenericBottomSheetData opens a sheet, on the fragment's child fragment
                // manager; any other action data is ignored.
                if (actionItemData.actionData is GenericBottomSheetData) {
                    (actionItemData.actionData as? GenericBottomSheetData)?.let {
                        GenericBottomSheetV2.newInstance(it).show(fragment.childFragmentManager, "GenericBottomSheetV2")
                    }
                }
            }
            3 -> {
                val actionItem = target as ActionItemData
                val serverFab = extra as ServerFab
                (actionItem.actionData as? ApiActionDataWithState)?.apiData?.let {
                    // The completion listener is set on the API data before
                    // ActionItemResolver.resolve runs, so it is already in place when resolving
                    // reads that data; action data of other types gets no listener.
                    it.completionListener = ServerFab.ApiCompletionListener(actionItem, serverFab)
                }
                ActionItemResolver.resolve(actionItem, context = serverFab.context, flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER)
                // The fab is set to ACTIVE after resolve returns, whatever kind of action was
                // resolved.
                serverFab.updateState(CallServerStates.ACTIVE.value, true)
            }
            4 -> {
                val viewHolder = target as ContactSectionViewHolder
                // The contact item may be null, and it is passed on as is.
                val contactSectionItem = extra as ContactSectionItem?
                viewHolder.interaction?.onContactSectionItemClicked(contactSectionItem)
            }
            5 -> {
                val bottomSheetType1 = target as ActionInputBottomSheetFragmentType1
                val buttonData = extra as ButtonData
                // The button's action is reported first, then the sheet is dismissed even when no
                // interaction is set.
                bottomSheetType1.interaction?.onActionButtonClicked(buttonData.clickAction)
                bottomSheetType1.dismiss()
            }
            6 -> {
                val feedbackRateView = target as FeedbackRateView
                val feedbackRatingViewData = extra as FeedbackRatingViewData

                // Taps do nothing while rating is disabled.
                if (feedbackRateView.isRatingEnabled) {
                    // The shared BounceAnimator is created on the first rating tap and reused
                    // after that.
                    if (BounceAnimator.instance == null) {
                        BounceAnimator.instance = BounceAnimator(null)
                    }
                    BounceAnimator.instance?.animate(view, 0.7f, 0.2f, 0.1f)
                    ChatUiHelper.performClickFeedback(view!!)
                    // Selecting an unselected item first clears every item, giving single
                    // selection; tapping the item that is already selected keeps it selected and
                    // still notifies the listener.
                    if (!feedbackRatingViewData.selected) {
                        feedbackRateView.ratingItems?.forEach {
                            it.selected = false
                        }
                        feedbackRatingViewData.selected = !feedbackRatingViewData.selected
                    }
                    feedbackRateView.ratingListener?.onRatingSelected(feedbackRatingViewData)
                    // Child views are matched to ratingItems by index, so child order must follow
                    // ratingItems order; a child that is not an ImageView is skipped.
                    feedbackRateView.ratingItems?.forEachIndexed { index, data ->
                        (feedbackRateView.getChildAt(index) as? ImageView)?.let { imageView ->
                            AtomicViewUtils.setImageData(imageView, if (data.selected) data.selectedData else data.unSelectedData)
                        }
                    }
                }
            }
            7 -> {
                val fragment = target as DiningMapsFragment
                // extra may be null here.
                fragment.onImageClicked(extra as ImageData?)
            }
            8 -> {
                val fragment = target as HCGamePlayFragment
                val button = extra as GameButtonDataType1
                fragment.handleClickAction(button.clickAction)
            }
            9 -> {
                val data = target as LocationItemData?
                val item = extra as LocationItemView
                // The location is reported before the header is dismissed; the location data may
                // be null.
                item.locationClickListener?.onLocationInfoClicked(data)
                item.headerListener?.onHeaderDismissed()
            }
            10 -> {
                val snippet = target as CrystalSnippetType5View
                val iconData = extra as IconData
                // The icon's own action wins. For example, an icon action of null and a snippet
                // action A gives A.
                val clickAction = iconData.clickAction ?: snippet.currentData?.clickAction
                snippet.interaction?.onCrystalSnippetClicked(clickAction)
                // Tracking runs after the interaction call and is skipped when the icon disables
                // click tracking.
                if (!iconData.disableClickTracking())
                    q.c?.getActionTracker()?.trackClick(iconData)
            }
            11 -> {
                // Here target is the listener and extra is the view, the reverse of most branches;
                // a null listener means no call.
                val listener = target as ImageTextType28View.Interaction?
                val snippet = extra as ImageTextType28View
                listener?.onType28ItemClicked(snippet.itemData)
            }
            else -> {
                val data = target as V2ImageTextSnippetDataType37
                val snippet = extra as V2ImageTextSnippetType37View
                // Without a right button, nothing is tracked or reported.
                data.rightButton?.let { buttonData ->
                    if (!buttonData.disableClickTracking())
                        q.c?.getActionTracker()?.trackClick(buttonData)
                    snippet.interaction?.onV2ImageTextSnippetType37RightButtonClicked(buttonData.clickAction)
                }
            }
        }
    }
}
