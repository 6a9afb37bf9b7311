/*
 * Routes values from many LiveData streams to the screens that observe them. One class stands in
 * for many separate observers: each instance pairs a screen object with a case number, and every
 * emission is cast to the type that case expects and applied to that screen's views, adapter, view
 * model or navigation. The instance holds no state of its own beyond the two constructor fields. A
 * case number must match the runtime type of the screen it is paired with, because each branch
 * casts without checking.
 */
package com.application.zomato.brandreferral.view

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Toast

import androidx.asynclayoutinflater.view.b_2
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope

import com.application.zomato.R
import com.application.zomato.legendsCalendar.view.LegendsCalendarFragment
import com.application.zomato.notification.NotificationPrefsFragment
import com.application.zomato.pro.planPage.v2.view.ProPlanPageV2Fragment
import com.application.zomato.red.screens.refundMembership.view.ProMembershipRefundFragment
import com.application.zomato.subscription.view.SubscriptionFragment
import com.application.zomato.tabbed.home.HomeActivity
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.dine.suborderCart.view.DineSuborderCartFragment
import com.library.zomato.ordering.home.HomeListFragment
import com.library.zomato.ordering.menucart.rv.data.MenuItemMaxQuantityAllowedPayload
import com.library.zomato.ordering.menucart.views.CartFragment
import com.library.zomato.ordering.menucart.views.CartOosRecommendationFragment
import com.library.zomato.ordering.menucart.views.EDVFragment
import com.library.zomato.ordering.menucart.views.MenuCartActivity
import com.library.zomato.ordering.menucart.views.MenuFragment
import com.library.zomato.ordering.menucart.views.MenuTabFragment
import com.library.zomato.ordering.searchv14.AutoSuggestionV14Fragment
import com.library.zomato.ordering.searchv14.SearchV14Fragment
import com.library.zomato.ordering.searchv14.viewmodels.SearchViewModel
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1Activity
import com.library.zomato.ordering.zomatoAwards.ZomatoAwardsFragment
import com.library.zomato.ordering.zomatoAwards.ZomatoAwardsHeaderListener
import com.zomato.android.locationkit.utils.LocationUtils
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.refreshAction.data.RefreshResPageV2ActionData
import com.zomato.commons.events.BusEvent
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.dining.resPageV2.ResPageV2Fragment
import com.zomato.dining.zomatoPayV3.statusPage.ZPayDiningStatusFragment
import com.zomato.dining.zomatoPayV3.view.ZomatoPayV3CartFragment
import com.zomato.library.locations.address.v2.views.SaveAddressFragment
import com.zomato.library.locations.search.ui.LocationSearchActivity
import com.zomato.library.mediakit.initialise.MediaKit
import com.zomato.library.mediakit.photos.photos.view.MediaPreviewActivity
import com.zomato.reviewsFeed.ReviewPageTrackerImpl
import com.zomato.reviewsFeed.feedback.FeedbackActivity
import com.zomato.reviewsFeed.feedback.FeedbackFragment
import com.zomato.reviewsFeed.feedback.data.FeedbackPhotoData
import com.zomato.reviewsFeed.feedback.helpers.FeedbackHelpers
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.RvIdentifiable
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.PostOrderReviewActionData
import com.zomato.ui.lib.data.video.ShareData
import com.zomato.ui.lib.organisms.separator.separatoritem.SeparatorItemData
import com.zomato.ui.lib.organisms.snippets.crystal.data.FeedbackInitModel
import com.zomato.ui.lib.organisms.snippets.headers.HeaderSnippetDataType5
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type69.ImageTextV2Type69Payload
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type69.ImageTextV2Type69QuantityPayload
import com.zomato.ui.lib.snippets.SnippetResponseData
import com.zomato.ui.lib.utils.ViewUtils
import com.zomato.walletkit.giftCard.purchaseFlow.ui.GiftCardLandingPageFragment

import payments.zomato.paymentkit.cards.recachecard.CardCVVFragment
import payments.zomato.paymentkit.linkpaytm.LinkWalletActivity
import payments.zomato.paymentkit.paymentszomato.model.AlertBoxData
import payments.zomato.paymentkit.paymentszomato.view.PaymentsActivity
import payments.zomato.paymentkit.promoforward.views.AlertBoxFragment
import payments.zomato.paymentkit.retry.RetryFragment
import payments.zomato.paymentkit.tokenisation.PopUp

/**
 * Observer shared by several screens: [caseId] selects which screen [host] is and how an emitted value is applied to it.
 */
class SwitchingObserver(@JvmField val host: Any?, @JvmField val caseId: Int) : Observer<Any?> {

    /**
     * Dispatches on caseId, then casts host and value to the types that branch expects. A
     * mismatched host or a wrong value type throws ClassCastException. Any caseId outside 0 to 28
     * falls through to the last branch, which treats host as a RetryFragment.
     */
    @Suppress("UNCHECKED_CAST")
    override fun onChanged(value: Any?) {
        // Several branches ignore the value entirely and use the emission only as a trigger: 5, 6,
        // 7, 9, 14, 15, 23 and 24.
        when (caseId) {
            0 -> {
                val activity = host as BrandReferralActivity
                // A null overlay value is passed straight to setItem. The overlay is made visible
                // first in every case, so it shows even for a null item.
                val overlayData = value as NitroOverlayData?
                activity.nitroOverlay?.visibility = View.VISIBLE
                (activity.nitroOverlay as? NitroOverlay<NitroOverlayData>)?.setItem(overlayData)
            }
            1 -> {
                val fragment = host as LegendsCalendarFragment
                val colorData = value as ColorData?
                if (fragment.context != null) {
                    val context = fragment.context
                    val color = if (context != null) {
                        // Falls back to sushi_pink_900 when resolveColor returns null, for example
                        // when colorData is null or cannot be resolved. With a context present, a
                        // null colorData therefore paints the header pink.
                        AtomicViewUtils.resolveColor(context, colorData) ?: ResourceUtils.getColor(R.color.sushi_pink_900)
                    } else {
                        ResourceUtils.getColor(R.color.sushi_pink_900)
                    }
                    // The same resolved colour goes to all four header views; any view that is
                    // null is skipped.
                    fragment.headerView?.setBackgroundColor(color)
                    fragment.toolbarView?.setBackgroundColor(color)
                    fragment.appBarView?.setBackgroundColor(color)
                    fragment.statusBarView?.setBackgroundColor(color)
                }
            }
            2 -> {
                val fragment = host as NotificationPrefsFragment
                // Shows a short toast with whatever string was emitted, including null, using the
                // fragment's current context.
                val message = value as String?
                Toast.makeText(fragment.context, message, Toast.LENGTH_SHORT).show()
            }
            3 -> {
                val fragment = host as ProPlanPageV2Fragment
                // A null overlay value throws here, because of the non-null assertion, before
                // setItem runs.
                val overlayData = (value as NitroOverlayData?)!!
                fragment.overlay.setItem(overlayData)
            }
            4 -> {
                val fragment = host as ProMembershipRefundFragment
                // The list is asserted non-null when passed to the adapter, so a null emission
                // throws.
                val list = value as List<UniversalRvData>?
                fragment.getAdapter().setItems(list!!)
            }
            5 -> {
                val fragment = host as SubscriptionFragment
                // The host's activity is finished only while the fragment is attached and the
                // activity is neither finishing nor destroyed. This avoids calling finish on an
                // activity that is already going away.
                if (fragment.isAdded) {
                    val activity = fragment.activity
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                        ViewUtils.resolveActivity(activity)?.finish()
                    }
                }
            }
            6 -> {
                val activity = host as HomeActivity
                if (activity.getHomeViewModel() != null) {
                    val model = activity.getHomeViewModel()
                    if (model != null) {
                        val requestId = model.requestId
                        val cityId = LocationUtils.getCityId()
                        // Refetches with the model's current requestId and the current city id.
                        // The work runs in viewModelScope, so it is cancelled when the view model
                        // is cleared. Nothing happens while getHomeViewModel returns null.
                        model.repository.fetchData(requestId, cityId, model.viewModelScope)
                    }
                }
            }
            7 -> {
                (host as DineSuborderCartFragment).dismiss()
            }
            8 -> {
                val fragment = host as HomeListFragment
                // The value must be a non-null BusEvent. An OrderItem updates the snippet quantity
                // for its item_id, and a MenuItemMaxQuantityAllowedPayload updates that item's
                // maximum quantity. Any other payload is ignored.
                val data = (value as BusEvent).data
                if (data is OrderItem) {
                    fragment.updateSnippetPayload(ImageTextV2Type69QuantityPayload(data.item_id, data.quantity))
                } else if (data is MenuItemMaxQuantityAllowedPayload) {
                    fragment.updateSnippetPayload(ImageTextV2Type69Payload(data.id, data.maxQuantity))
                }
            }
            9 -> {
                (host as CartFragment).refreshCart()
            }
            10 -> {
                val fragment = host as CartOosRecommendationFragment
                // The emitted action is dropped when the fragment has no listener.
                val actionData = value as ActionItemData?
                fragment.listener?.resolveAction(actionData)
            }
            11 -> {
                val fragment = host as EDVFragment
                // Posts a runnable built from the fragment and the text to run 200 ms later. If
                // the fragment has no view yet, nothing is posted and the emission is lost.
                val text = value as String?
                fragment.view?.postDelayed(b_2(6, fragment, text), 200L)
            }
            12 -> {
                val activity = host as MenuCartActivity
                // The safe cast means a null or non-String value shows nothing. This differs from
                // case 2, which toasts unconditionally and for a shorter time.
                val message = value as? String
                if (message != null) {
                    Toast.makeText(activity, message, Toast.LENGTH_LONG).show()
                }
            }
            13 -> {
                val fragment = host as MenuFragment
                // A null value throws. A value that is not RvIdentifiable is silently ignored.
                val item = (value as UniversalRvData?)!!
                val identifiable = item as? RvIdentifiable
                if (identifiable != null) {
                    // Finds the first adapter item whose non-empty id equals the emitted item's
                    // id, compared case-sensitively. For example, with items [A(id "x"), B(id
                    // "y")] and an emitted id "y", position becomes 1 and item 1 is replaced. With
                    // no match, position stays -1 and the adapter is untouched.
                    var position = -1
                    val items = fragment.adapter?.items
                    if (items != null) {
                        for ((index, data) in items.withIndex()) {
                            if (data is RvIdentifiable && !data.id.isNullOrEmpty() && data.id.equals(identifiable.id, false)) {
                                position = index
                                break
                            }
                        }
                    }
                    if (position != -1) {
                        fragment.adapter?.updateItem(position, item)
                    }
                }
            }
            14 -> {
                val fragment = host as MenuTabFragment
                val initModel = fragment.initModel
                // The cached sticky header data and view are cleared only when an init model
                // exists and sticky decoration is not disabled.
                if (initModel != null && !initModel.disableStickyDecoration) {
                    val holder = fragment.adapterHolder
                    if (holder != null) {
                        holder.headerData = null
                        holder.headerView = null
                    }
                }
            }
            15 -> {
                val fragment = host as AutoSuggestionV14Fragment
                // While the screen is visible, the pending flag is cleared and the fetch runs at
                // once with the current query. Otherwise the fetch is only recorded as pending in
                // fetchPending.
                if (fragment.isScreenVisible) {
                    fragment.fetchPending = false
                    fragment.viewModel?.triggerAutoSuggestionFetch(fragment.query, false)
                } else {
                    fragment.fetchPending = true
                }
            }
            // Delegates the emitted view state, which may be null, to the fragment's static
            // handler.
            16 -> SearchV14Fragment.handleViewState(host as SearchV14Fragment, value as SearchViewModel.ViewState?)
            17 -> {
                val activity = host as FullScreenVideoPlayer1Activity
                // Only whether share data is present matters: the share button is visible when it
                // is non-null and gone otherwise. The content of the share data is not used here.
                val shareData = value as ShareData?
                if (shareData != null) {
                    activity.shareButton?.visibility = View.VISIBLE
                } else {
                    activity.shareButton?.visibility = View.GONE
                }
            }
            18 -> {
                val fragment = host as ZomatoAwardsFragment
                // Both reads below use the same safe cast. A response that is null, or whose
                // snippet is not a HeaderSnippetDataType5, gives null to both bindExpandedSnippet
                // and setData.
                val response = value as SnippetResponseData?
                val headerData = response?.snippetData as? HeaderSnippetDataType5
                fragment.bindExpandedSnippet(headerData?.expandedSnippetData)
                // Each emission registers another offset listener on the header root. No listener
                // is removed here.
                fragment.headerRoot.addOnOffsetChangedListener(ZomatoAwardsHeaderListener(fragment, headerData))
                fragment.header.setSnippetInteraction(fragment)
                fragment.header.setData(response?.snippetData as? HeaderSnippetDataType5)
            }
            19 -> {
                val fragment = host as ResPageV2Fragment
                // A BusEvent whose data is not RefreshResPageV2ActionData is ignored.
                val actionData = (value as BusEvent).data as? RefreshResPageV2ActionData
                if (actionData != null) {
                    val map: MutableMap<String, String> = LinkedHashMap()
                    // A null resId becomes an empty string, so the refresh request always carries
                    // a res_id key.
                    map["res_id"] = actionData.resId ?: ""
                    fragment.getViewModel().refreshPage(map, true)
                }
            }
            20 -> {
                val fragment = host as ZPayDiningStatusFragment
                // The value must be a non-null Pair whose first element is the review action. The
                // second element counts as the rating only if it is an Int: Pair(action, 4) gives
                // rating 4, while Pair(action, "4") gives null.
                val pair = value as Pair<*, *>
                val actionData = pair.first as PostOrderReviewActionData?
                if (actionData != null) {
                    val initialRating = pair.second as? Int
                    val postbackParams = FeedbackHelpers.getPostbackParamsMap(actionData.postbackParams)
                    val initModel = FeedbackInitModel(initialRating, null, postbackParams)
                    // requireContext throws if the fragment is not attached when the emission
                    // arrives.
                    fragment.startActivity(FeedbackActivity.newIntent(fragment.requireContext(), initModel))
                }
            }
            21 -> {
                val fragment = host as ZomatoPayV3CartFragment
                val textData = value as ZTextData?
                if (textData == null) {
                    fragment.binding.messageContainer.visibility = View.GONE
                    val context = fragment.context
                    if (context != null) {
                        fragment.binding.titleText.setTextColor(ContextCompat.getColor(context, R.color.sushi_black))
                    }
                } else {
                    fragment.binding.messageContainer.visibility = View.VISIBLE
                    AtomicViewUtils.setTextData(fragment.binding.messageText, textData)
                    val context = fragment.context
                    if (context != null) {
                        fragment.binding.titleText.setTextColor(ContextCompat.getColor(context, R.color.sushi_white))
                    }
                }
            }
            22 -> {
                val fragment = host as SaveAddressFragment
                val list = (value as List<UniversalRvData>?)!!
                // Applies the list unless it is empty or consists of exactly one separator. For
                // example, [Separator] is skipped and the loading view stays visible, while
                // [Separator, X] is applied and the loading view is hidden. A null list throws.
                if (list.isNotEmpty() && (list.size != 1 || list[0] !is SeparatorItemData)) {
                    fragment.adapter?.updateItems(list, true)
                    fragment.binding.loadingView.visibility = View.GONE
                }
            }
            23 -> {
                (host as LocationSearchActivity).updateLocationState(true)
            }
            24 -> {
                val activity = host as MediaPreviewActivity
                // Reads the view model's current buttonText value rather than the emitted value,
                // so the button shows whatever that LiveData holds at this moment.
                activity.binding.actionButton.setButtonPrimaryText(activity.viewModel.buttonText.value)
            }
            25 -> {
                val fragment = host as FeedbackFragment
                val photoData = value as FeedbackPhotoData?
                val viewModel = fragment.viewModel
                if (viewModel != null) {
                    // The value is unwrapped only when the fragment has a view model. A null value
                    // with no view model therefore does nothing, while a null value with a view
                    // model throws.
                    val photo = photoData!!.photo
                    val position = photoData.position
                    // Photo-click tracking runs only when MediaKit has a config. The current
                    // rating is converted to a Double, or passed as null when it is absent.
                    if (MediaKit.config != null) {
                        val entityId = viewModel.trackingEntityId
                        val entityType = viewModel.trackingEntityType
                        val rating = viewModel.dataHolder.getCurrentData().rating
                        ReviewPageTrackerImpl.trackPhotoClick(false, "post_order_flow", entityId, entityType, rating?.toDouble(), photo.imageUri, position, photo.isPreloaded)
                    }
                }
            }
            26 -> {
                val fragment = host as GiftCardLandingPageFragment
                val list = value as ArrayList<UniversalRvData>?
                if (list != null) {
                    fragment.adapter?.setItems(list)
                }
            }
            27 -> {
                val fragment = host as CardCVVFragment
                val popUp = value as PopUp?
                if (popUp != null) {
                    // The popup's title, message and buttons are copied into AlertBoxData marked
                    // dismissible. The fragment itself is then made non-cancelable before it is
                    // shown.
                    val alertBoxData = AlertBoxData(
                        title = popUp.title,
                        message = popUp.message,
                        positiveButton = popUp.positiveButton,
                        negativeButton = popUp.negativeButton,
                        isDismissible = true
                    )
                    val alertBoxFragment = AlertBoxFragment()
                    val bundle = Bundle()
                    // AlertBoxFragment receives its data through this argument key, so the key
                    // must match what that fragment reads.
                    bundle.putSerializable("alert_box_data", alertBoxData)
                    alertBoxFragment.arguments = bundle
                    alertBoxFragment.isCancelable = false
                    // Shown through the child fragment manager, so the dialog is tied to the CVV
                    // fragment's lifecycle.
                    alertBoxFragment.show(fragment.childFragmentManager, "AlertBoxFragment")
                }
            }
            28 -> {
                val activity = host as PaymentsActivity
                // The value must be a non-null Bundle. Its extras are forwarded unchanged to the
                // wallet-linking screen, and the result returns to the activity under
                // linkWalletRequestCode.
                val bundle = value as Bundle
                val intent = Intent(activity, LinkWalletActivity::class.java)
                intent.putExtras(bundle)
                activity.startActivityForResult(intent, activity.linkWalletRequestCode)
            }
            else -> {
                val fragment = host as RetryFragment
                val imageData = value as ImageData?
                var loaded: Unit? = null
                if (imageData != null) {
                    fragment.placeholderView?.visibility = View.GONE
                    val imageView = fragment.imageView
                    if (imageView != null) {
                        // The image is requested at the size_74 dimension for both width and
                        // height.
                        ViewUtils.loadImage(imageView, imageData, ResourceUtils.getDimensionPixelSize(R.dimen.size_74), ResourceUtils.getDimensionPixelSize(R.dimen.size_74), 2)
                        loaded = Unit
                    }
                }
                // When no load was started, the placeholder is shown and the image view is hidden.
                if (loaded == null) {
                    fragment.placeholderView?.visibility = View.VISIBLE
                    fragment.imageView?.visibility = View.GONE
                }
            }
        }
    }
}
