/*
 * Routes clicks from many unrelated screens, bottom sheets, view holders and snippets through one
 * listener class, so a single listener type can serve all of them. Each instance pairs a target
 * object with an integer actionId, and onClick switches on that id, casts target to the type that
 * id expects and calls that type's own members. The id and the target type must therefore be
 * chosen together when the listener is created. No state is kept between clicks beyond these two
 * fields, the clicked View argument is never read, and any id outside 0 to 28 falls through to the
 * chat view holder branch.
 */
package com.application.zomato.language.sideProfile.genericFormV2

import android.content.Intent
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.application.zomato.newRestaurant.view.NavigationActionSheet
import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import com.application.zomato.red.screens.cancelmembership.BottomSheetGoldRefundInfo
import com.application.zomato.tabbed.home.ZFloatingVideoView
import com.application.zomato.user.EditProfileActivity
import com.application.zomato.user.drawer.DrawerFragment
import com.calvizo.calvizoCommonsKit.ui.snippets.typecompoundbutton.items.typeProductBuyMore.CompoundButtonDataTypeProductBuyMore
import com.grofers.analyticsnotifier.eventdetail.activities.ActivityEventDetail
import com.grofers.blinkitanalytics.AnalyticsManager
import com.grofers.quickdelivery.QuickDeliveryLib
import com.grofers.quickdelivery.base.action.ActionManager
import com.grofers.quickdelivery.base.action.blinkitaction.CalvizoModifyCartActionData
import com.grofers.quickdelivery.base.tracking.AnalyticsEvent
import com.grofers.quickdelivery.service.database.cart.CartItemEntry
import com.grofers.quickdelivery.ui.screens.productListing.views.ProductBuyMoreBottomSheet
import com.library.zomato.ordering.menucart.rv.viewholders.ItemImageInstructionVH
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartItemViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.SavingsViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.ActionViewHolder
import com.library.zomato.ordering.menucart.views.AddOnRecommendationFragment
import com.library.zomato.ordering.menucart.views.BaseMenuCustomizationFragment
import com.library.zomato.ordering.menucart.views.preview.GenericPreviewDialogFragment
import com.library.zomato.ordering.nitro.cart.recyclerview.SpecialInstructionsBottomSheetV2
import com.library.zomato.ordering.searchv14.SearchV14Fragment
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1Activity
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailActivity
import com.zomato.android.zcommons.genericsnippetslist.GenericSnippetDialogFragment
import com.zomato.android.zcommons.zStories.ZStoriesActivity
import com.zomato.android.zmediakit.photos.photos.view.CameraActivity
import com.zomato.android.zmediakit.photos.photos.view.CameraMode
import com.zomato.chatsdk.activities.ActionInputBottomSheetFragmentType1
import com.zomato.chatsdk.activities.TextInputBottomSheetChatSDKFragment
import com.zomato.chatsdk.activities.fragments.ReadReceiptsFragment
import com.zomato.chatsdk.chatuikit.helpers.ChatUiHelper
import com.zomato.chatsdk.chatuikit.rv.viewholders.ChatViewHolder
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoControlsHelper
import com.library.zomato.ordering.uikit.MenuCartUiKit
import com.calvizo.calvizoCommonsKit.base.tracking.helpers.CalvizoTrackingHelper
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartOrderItem.CartOrderItemSnippet
import com.calvizo.calvizoCommonsKit.ui.snippets.typebuttonandicon.ButtonAndIconSnippet
import com.grofers.analyticsnotifier.eventlist.adapter.EventListAdapter
import com.grofers.blinkitanalytics.base.init.AnalyticsInitializer
import com.grofers.blinkitanalytics.events.core.AnalyticsEventData
import com.grofers.quickdelivery.base.tracking.QuickDeliveryTracking

/**
 * Shared click listener; [actionId] selects which handler of [target] runs.
 */
class ClickDispatcher(
    @JvmField val target: Any,
    @JvmField val actionId: Int
) : View.OnClickListener {
    /**
     * Every branch uses a hard `as` cast, so pairing an actionId with a target of another type
     * throws ClassCastException at the first click rather than at construction.
     */
    override fun onClick(view: View?) {
        when (actionId) {
            0 -> {
                with(target as GenericFormActivityV2) {
                    submitForm(false)
                }
                Unit
            }
            1 -> {
                with(target as NavigationActionSheet) {
                    dismiss()
                }
                Unit
            }
            2 -> {
                with(target as ResMenuCartActivity) {
                    // The back press is sent only while the activity is not already finishing, so
                    // a click that lands during teardown does nothing.
                    if (!isFinishing) {
                        onBackPressed()
                    }
                }
                Unit
            }
            3 -> {
                with(target as BottomSheetGoldRefundInfo) {
                    dismiss()
                }
                Unit
            }
            4 -> {
                with(target as ZFloatingVideoView) {
                    // The property is copied into a local so that the null check also covers the
                    // calls below it.
                    val videoData = videoData
                    if (videoData != null) {
                        val controlData = videoData.controlData
                        // Only an explicit true from isPlaying pauses playback; a null controlData
                        // or a false result both start it. For example, with controlData null the
                        // comparison is null == true, which is false, so setPlaying(videoData,
                        // true) runs.
                        if (controlData?.isPlaying() == true)
                            VideoControlsHelper.setPlaying(videoData, false)
                        else
                            VideoControlsHelper.setPlaying(videoData, true)
                    }
                }
                Unit
            }
            5 -> {
                with(target as EditProfileActivity) {
                    viewModel.onSaveClicked()
                }
                Unit
            }
            6 -> {
                with(target as DrawerFragment) {
                    // The view model is nullable here, and when it is null the header click is
                    // dropped.
                    viewModel?.onHeaderClicked()
                }
                Unit
            }
            7 -> {
                with(target as CartOrderItemSnippet) {
                    cartOrderItemInteraction?.onTypeCardOrderItemClicked(cartOrderItemData)
                }
                Unit
            }
            8 -> {
                with(target as ButtonAndIconSnippet) {
                    buttonAndIconInteraction?.onTypeButtonClicked(snippetData)
                }
                Unit
            }
            9 -> {
                with(target as EventListAdapter.EventListViewHolder) {
                    // If the holder is no longer bound, adapterPosition is
                    // RecyclerView.NO_POSITION (-1). getOrNull(-1) then yields null, and the
                    // `return` leaves onClick entirely, so the intent that was built is never
                    // started.
                    val pos = adapterPosition
                    val intent = Intent(itemView.context, ActivityEventDetail::class.java)
                    val eventKey = adapter.events.getOrNull(pos) ?: return
                    intent.putExtra(
                        "event_key",
                        eventKey
                    )
                    itemView.context.startActivity(intent)
                }
                Unit
            }
            10 -> {
                with(target as ProductBuyMoreBottomSheet) {
                    // Nothing runs, not even dismiss, when compoundButtonData is null. When only
                    // the context is null, the action and tracking are skipped but the sheet is
                    // still dismissed.
                    compoundButtonData?.let { data ->
                        context?.let { ctx ->
                            data.clickAction?.let { ActionManager.handleAction(ctx, it) }
                            // This is a safe cast of the same data. For any other subtype
                            // trackingData is null, and the event then carries only event_name and
                            // a null final_quantity.
                            val trackingData = compoundButtonData as? CompoundButtonDataTypeProductBuyMore
                            val eventAndPropertiesMap = HashMap<String, Any?>()
                            val actionData =
                                trackingData?.clickAction?.actionData as? CalvizoModifyCartActionData
                            actionData?.payload?.add_item?.let { product ->
                                val products: List<CartItemEntry> =
                                    QuickDeliveryLib.getCartRepository().cartItems.value
                                        ?: emptyList()
                                // The cart snapshot falls back to an empty list, and the first
                                // entry with a matching productId is used. Example: add_item
                                // quantity 5 with 3 already in the cart gives 2; with the product
                                // absent it gives 5; with a null add_item quantity it gives 1.
                                val productAlreadyInCart = products.find { it.productId == product.productId }
                                // Only the quantity added on top of what is already in the cart is tracked
                                val quantity = product.quantity?.let { it - (productAlreadyInCart?.quantity ?: 0) }
                                    ?: 1
                                eventAndPropertiesMap.putAll(
                                    QuickDeliveryTracking.getProductTrackingMap(
                                        product,
                                        quantity
                                    )
                                )
                            }
                            // Later putAll calls overwrite earlier keys, so widget keys override
                            // product keys and customData overrides both.
                            trackingData?.widgetMeta?.let { widgetMeta ->
                                eventAndPropertiesMap.putAll(CalvizoTrackingHelper.getWidgetTrackingMap(widgetMeta, false))
                            }
                            eventAndPropertiesMap.putAll(
                                trackingData?.widgetMeta?.customData ?: mapOf()
                            )
                            // event_name and final_quantity are written last, so they replace any
                            // same-named keys from the product, widget or custom maps.
                            eventAndPropertiesMap.apply{
                                putAll(mapOf(
                                    Pair("event_name", AnalyticsEvent.BuyMoreProductAdded.event),
                                    Pair("final_quantity", trackingData?.titleData?.text)
                                ))
                            }
                            try {
                                // event_name was just set, so this block normally runs. Any
                                // exception from the String cast or from trackEvent is caught and
                                // logged, so the dismiss below is still reached.
                                eventAndPropertiesMap["event_name"]?.let {
                                    AnalyticsManager.trackEvent(
                                        AnalyticsEventData(
                                            it as String,
                                            eventAndPropertiesMap
                                        )
                                    )
                                }
                            } catch (ex: Exception) {
                                AnalyticsInitializer.logger?.logAndPrintException(ex)
                            }
                        }
                        // The dismiss sits outside the context block, so it runs whenever
                        // compoundButtonData is non-null.
                        dismiss()
                    }
                }
            }
            11 -> {
                with(target as ItemImageInstructionVH) {
                    interaction?.onImageClicked(itemData)
                }
                Unit
            }
            12 -> {
                with(target as ActionViewHolder) {
                    interaction.onActionClicked()
                }
                Unit
            }
            13 -> {
                with(target as SavingsViewHolder) {
                    // The tap is tracked before the checkout callback runs; both receive the same
                    // bottomButton2Data, which may be null.
                    MenuCartUiKit.trackButtonClick(data?.bottomButton2Data, "tap", null, null, null)
                    checkoutButtonClicked?.onBottomButtonClicked(data?.bottomButton2Data)
                }
                Unit
            }
            14 -> {
                with(target as CartItemViewHolder) {
                    interaction?.onItemClicked()
                }
                Unit
            }
            15 -> {
                with(target as AddOnRecommendationFragment) {
                    // The sheet is dismissed first, and the optional callback then runs if one is
                    // set.
                    dismiss()
                    dismissCallback?.invoke()
                }
                Unit
            }
            16 -> {
                with(target as BaseMenuCustomizationFragment) {
                    onCloseClicked()
                }
                Unit
            }
            17 -> {
                with(target as GenericPreviewDialogFragment) {
                    dismiss()
                }
                Unit
            }
            18 -> {
                with(target as SpecialInstructionsBottomSheetV2) {
                    onDoneClicked()
                }
                Unit
            }
            19 -> {
                with(target as SearchV14Fragment) {
                    // The billboard's bottom animated button action is passed along, and it
                    // becomes null if any link in that chain is missing.
                    getSearchViewModel().onSearchV14Click(
                        getSearchViewModel().billBoardProvider.value?.billboardData?.bottomAnimatedButton?.clickAction
                    )
                }
                Unit
            }
            20 -> {
                with(target as FullScreenVideoPlayer1Activity) {
                    handleBackPress()
                }
                Unit
            }
            21 -> {
                with(target as TvShowDetailActivity) {
                    finish()
                }
                Unit
            }
            22 -> {
                with(target as GenericSnippetDialogFragment) {
                    // Tracking happens only when disableClickTracking() returns exactly false. If
                    // data, footer or button is null, the result is null, which is not false, so
                    // no tracking call is made.
                    if (data?.footer?.bottomButton2?.disableClickTracking() == false)
                        kotlin.reflect.q.c?.getTracker()?.trackButtonClick(data?.footer?.bottomButton2)
                    // An action of type "dismiss" is handled locally. Any other type, or a missing
                    // clickAction, goes to actionHandler, which may then receive null.
                    var clickConsumed = false
                    data?.footer?.bottomButton2?.clickAction?.let { clickAction ->
                        when (clickAction.actionType) {
                            "dismiss" -> {
                                dismiss()
                                clickConsumed = true
                            }
                        }
                    }
                    if (!clickConsumed)
                        actionHandler?.handleClickAction(data?.footer?.bottomButton2?.clickAction)
                }
                Unit
            }
            23 -> {
                // Here target is a plain no-argument function, and the click simply invokes it.
                with(target as () -> Unit) {
                    invoke()
                }
                Unit
            }
            24 -> {
                with(target as ZStoriesActivity) {
                    // The subtitle replaces the title and the initial story is shown before any
                    // loading starts.
                    actionBarTitle?.visibility = View.GONE
                    actionBarSubTitle?.visibility = View.VISIBLE
                    showInitialStory()
                    // Loading happens only when jobStories is non-null. In the INITIAL state it
                    // fetches initial data; otherwise it fetches stories for currentStoryItem.
                    jobStories?.let {
                        if (state == ZStoriesActivity.State.INITIAL)
                            fetchInitialData()
                        else
                            fetchStories(currentStoryItem)
                    }
                }
                Unit
            }
            25 -> {
                with(target as CameraActivity) {
                    // The click always switches the camera to photo mode; it is ignored if the
                    // view model is null.
                    viewModel?.setCameraMode(CameraMode.PHOTO)
                }
                Unit
            }
            26 -> {
                with(target as ActionInputBottomSheetFragmentType1) {
                    // A null result is reported to the listener before the sheet is dismissed, so
                    // the listener learns about the cancel first.
                    listener?.onActionInputResult(null)
                    dismiss()
                }
                Unit
            }
            27 -> {
                with(target as TextInputBottomSheetChatSDKFragment) {
                    // A null submission is reported first. The keyboard is hidden only while the
                    // host activity is neither finishing nor destroyed; `and` evaluates both sides
                    // before the sheet is dismissed.
                    listener?.onTextSubmitted(null)
                    activity?.let { activity ->
                        if (!activity.isFinishing and !activity.isDestroyed)
                            ChatUiHelper.hideKeyboard(
                                activity,
                                requireView()
                            )
                    }
                    dismiss()
                }
                Unit
            }
            28 -> {
                (target as ReadReceiptsFragment).activity?.let { activity ->
                    if (activity is AppCompatActivity)
                        // Back is pressed only when the host activity is an AppCompatActivity; for
                        // any other host, or with no activity attached, the click does nothing.
                        activity.onBackPressed()
                }
            }
            else -> {
                // Catch-all branch: every unlisted actionId is treated as a chat view holder
                // click, which is forwarded to its optional interaction.
                with(target as ChatViewHolder) {
                    interaction?.onItemClicked()
                }
            }
        }
    }
}
