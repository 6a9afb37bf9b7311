/*
 * Routes a click on any view to one of many screen-specific handlers. The listener stores a target
 * object and an integer action id, and onClick picks the branch for that id, casts the target to
 * the type that branch expects and calls into it. The branches share no state, and each reads and
 * changes only its own target. Whoever creates the listener must pair the id with a matching
 * target type, because each branch's `as` cast throws ClassCastException on a mismatch. Any id
 * outside 0 to 28 falls through to the footer view model branch.
 */
package com.application.zomato.faq.views

import android.app.Activity
import android.os.Build
import android.os.Bundle
import android.view.HapticFeedbackConstants
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.animation.core.d0
import androidx.core.app.ActivityCompat

import com.application.zomato.R
import com.application.zomato.language.LanguageBottomSheet
import com.application.zomato.newRestaurant.view.MenuSeeMoreActivity
import com.application.zomato.npsreview.viewmodel.NpsReviewViewModel
import com.application.zomato.tabbed.home.ZFloatingFullVideoView
import com.application.zomato.user.EditProfileActivity
import com.application.zomato.user.drawer.DrawerFragment
import com.application.zomato.utils.LanguageUtils
import com.calvizo.calvizoCommonsKit.base.action.blinkitaction.models.CalvizoDeeplinkActionData
import com.calvizo.calvizoCommonsKit.utils.address.constants.AddressSelectionType
import com.grofers.quickdelivery.QuickDeliveryLib
import com.grofers.quickdelivery.base.action.ActionManager
import com.grofers.quickdelivery.ui.screens.feed.views.FeedActivity
import com.grofers.quickdelivery.ui.screens.productListing.views.AgeConsentBottomSheet
import com.library.zomato.jumbo2.tables.MenuARMetrics
import com.library.zomato.ordering.crystalrevolution.postorderpayment.PostOrderPaymentBottomSheet
import com.library.zomato.ordering.fab.MenuFabV2
import com.library.zomato.ordering.menucart.NewCartButton
import com.library.zomato.ordering.menucart.rv.viewholders.ItemCookingInstructionVH
import com.library.zomato.ordering.menucart.rv.viewholders.SavingsViewHolder
import com.library.zomato.ordering.menucart.views.RepeatCustomisationFragment
import com.library.zomato.ordering.order.ordersummary.OrderSummaryActivity
import com.library.zomato.ordering.order.ordersummary.OrderSummaryView
import com.library.zomato.ordering.smartmenu.SmartMenuFragment
import com.library.zomato.ordering.smartmenu.helpers.SmartMenuTracker
import com.library.zomato.ordering.uikit.MenuCartUiKit
import com.zomato.android.zcommons.aerobar.AeroBarHelper
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheet
import com.zomato.android.zcommons.permissions.PermissionChecks
import com.zomato.android.zcommons.utils.DrawerEventKey
import com.zomato.chatsdk.activities.CallbackActivity
import com.zomato.chatsdk.activities.CallbackRestartDialogListener
import com.zomato.chatsdk.activities.fragments.ParticipantInfoFragment
import com.zomato.chatsdk.activities.fragments.base.ChatSDKDialogFragment
import com.zomato.chatsdk.chatcorekit.tracking.ChatSdkTracker
import com.zomato.chatsdk.chatuikit.data.ChatSDKDialogViewData
import com.zomato.chatsdk.chatuikit.rv.viewholders.AudioItemVH
import com.zomato.commons.events.BusEvent
import com.zomato.commons.events.BusEventDispatcher
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.gamification.trivia.views.TriviaToolbar
import com.zomato.library.locations.address.v2.views.ConfirmLocationFragment
import com.zomato.library.locations.search.ui.LocationSearchFragment
import com.zomato.library.locations.share.SaveSharedAddressActivity
import com.zomato.reviewsFeed.feed.snippets.viewholder.FeedPersonSnippetVH
import com.zomato.reviewsFeed.feedback.snippets.viewholder.FeedbackCheckboxSnippetVH
import com.zomato.ui.android.footer.viewmodel.HomeListFooterViewModel
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.TextTemplateUtils
import com.zomato.ui.lib.organisms.snippets.video.baseViewModels.helpers.VideoControlsHelper

import java.util.Locale

/**
 * Shared click listener that runs the click handling of [target], chosen by [actionId].
 */
class ClickActionListener(
    val target: Any,
    val actionId: Int,
) : View.OnClickListener {

    /**
     * Runs on each click. The clicked view v is read only in branch 23, where it is passed on to
     * the toolbar listener.
     */
    override fun onClick(v: View) {
        when (actionId) {
            // Does nothing when the toolbar has no button listener set.
            0 -> {
                (target as GenericFaqToolbar).apply {
                    buttonListener?.let {
                        it.onTextButtonItemClicked()
                    }
                }
            }

            1 -> {
                (target as LanguageBottomSheet).apply {
                    // Language work happens only when the picked code differs from the current app
                    // language. Picking the same language again just closes the sheet through
                    // dismissSheet(false) below.
                    if (selectedLanguageCode != existingAppLanguage) {
                        val currentLanguage = selectedLanguageCode
                        activity?.let { LanguageUtils.updateLanguage(it, currentLanguage) }
                        val conf = resources.configuration
                        val displayMetrics = resources.displayMetrics
                        // After LanguageUtils is called, the resources' current configuration is
                        // applied again with the existing display metrics.
                        resources.updateConfiguration(conf, displayMetrics)
                        val provider = localeProvider
                        // The locale manager is asked to switch only when the locale config is
                        // enabled and a code was picked. A null code skips only this step, not the
                        // aerobar refresh and callbacks that follow.
                        if (provider.localeConfig().isEnabled() && currentLanguage != null) {
                            provider.localeManager().updateLocale(Locale(currentLanguage), true)
                        }
                        AeroBarHelper.refreshAerobar("aerobar_api_refresh_source_language_bottom_sheet")
                        d0.d?.onLanguageChanged()
                        listener?.onOtherOptionsListItemClicked()
                        // Invalidating the sheet's view asks for a redraw. requireView throws if
                        // the fragment has no view at this point.
                        requireView().invalidate()
                    }
                    // Runs whether or not the language changed.
                    dismissSheet(false)
                }
            }

            2 -> {
                (target as MenuSeeMoreActivity).apply {
                    // Skips the back press while the activity is already finishing, so a tap
                    // during that time does nothing.
                    if (!isFinishing) {
                        onBackPressed()
                    }
                }
            }

            3 -> {
                (target as NpsReviewViewModel).apply {
                    // Without a network the reload is skipped, and the click has no other effect.
                    if (NetworkUtils.isNetworkAvailable()) {
                        loadData()
                    }
                }
            }

            4 -> {
                (target as ZFloatingFullVideoView).apply {
                    viewModel?.let {
                        // Toggles playback. A null player makes this check false, so the click
                        // then asks for playing to start.
                        if (it.player?.isPlaying() == true) {
                            VideoControlsHelper.PlaybackHandler.setPlaying(it, false)
                        } else {
                            VideoControlsHelper.PlaybackHandler.setPlaying(it, true)
                        }
                    }
                }
            }

            5 -> {
                (target as EditProfileActivity).apply {
                    mPresenter.handleOnBackPressed()
                }
            }

            6 -> {
                (target as DrawerFragment).apply {
                    // The status bar color is set only when the host activity and its window
                    // exist.
                    if (activity?.window != null) {
                        activity?.window?.statusBarColor = ResourceUtils.getColor(R.color.sushi_indigo_050)
                    }

                    // The drawer event is posted with true before the back stack is popped.
                    BusEventDispatcher.post(BusEvent(DrawerEventKey, true))

                    activity?.supportFragmentManager?.popBackStack()
                }
            }

            // Here the target is a plain callback and is invoked with no arguments.
            7 -> {
                (target as () -> Unit)()
            }

            8 -> {
                (target as FeedActivity).apply {
                    // Opens address selection with this activity as the host and the feed as the
                    // source type.
                    QuickDeliveryLib.getCommunicator().openAddressSelection(this, AddressSelectionType.SOURCE_FEED)
                }
            }

            9 -> {
                (target as AgeConsentBottomSheet).apply {
                    // Nothing happens if the sheet has no context. Otherwise the fixed deeplink is
                    // wrapped in ActionItemData and handed to ActionManager.
                    context?.let {
                        ActionManager.performAction(
                            it,
                            ActionItemData(
                                actionData = CalvizoDeeplinkActionData("grofers://web-browser?url=https%3A%2F%2Fshop.example%2Fterms%3Fmobile%3D1"),
                            ),
                        )
                    }
                }
            }

            10 -> {
                (target as PostOrderPaymentBottomSheet).apply {
                    // Runs the view's action first, then sets the primary CTA flag before
                    // dismissing, so the flag is already true when dismissal runs.
                    mView?.act()
                    hasClickedPrimaryCTA = true
                    dismiss()
                }
            }

            11 -> {
                (target as MenuFabV2.FabController).apply {
                    // Haptic feedback is limited to API 23 and above, and the flag makes it ignore
                    // the global haptic setting.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        fabButton.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY, HapticFeedbackConstants.FLAG_IGNORE_GLOBAL_SETTING)
                    }
                    // Switches the FAB into its open state. Both the background and the button now
                    // send taps to closeClickListener, so the next tap closes it.
                    fabBackground.isClickable = true
                    fabBackground.setOnClickListener(closeClickListener)
                    fabButton.setOnClickListener(closeClickListener)
                    fabClosedText.text = ResourceUtils.getString(R.string.drawer_close)

                    overlayView.layoutParams?.let {
                        // The overlay is sized to the container's current height. fabContainer
                        // must be non-null here, or the !! throws.
                        it.height = fabContainer!!.height
                    }
                    setupFabClosedImageIfNeeded(false)

                    // Reports the open state (true) only after the views have been updated.
                    invokeFabStateChangeCallback(true, null)
                }
            }

            12 -> {
                (target as NewCartButton.NewCartButtonClickListener).apply { onBuyButtonClicked() }
            }

            13 -> {
                // Handled by a function called on the class name, with the holder passed in as the
                // argument.
                ItemCookingInstructionVH.onEditCustomisationClick(target as ItemCookingInstructionVH)
            }

            14 -> {
                (target as SavingsViewHolder).apply {
                    // The tap is tracked before the interaction is called, even when
                    // rightButtonData is null.
                    MenuCartUiKit.trackButtonClick(data?.rightButtonData, "tap", null, null, null)
                    interaction?.onRightButtonClicked(data?.rightButtonData, data?.loaderSourceId)
                }
            }

            15 -> {
                (target as RepeatCustomisationFragment).apply {
                    onBackPressed()
                }
            }

            16 -> {
                (target as OrderSummaryActivity).apply {
                    // A reorder needs a live view reference, a non-zero restaurant id and a
                    // non-null order id. For example, a restaurant id of 0 skips startReorder but
                    // still reaches the tracking call below.
                    viewResHelper?.let {
                        val viewReference = it.viewReference
                        if (viewReference != null && viewReference.get() != null) {
                            val resData = it.resData
                            val restaurant = resData?.restaurant
                            if (resData != null && restaurant != null && restaurant.id != 0 && resData.id != null) {
                                val resId = restaurant.id
                                val orderId = resData.id
                                val mExtra = Bundle()
                                mExtra.putInt("res_id", resId)
                                mExtra.putString("order_id", orderId)
                                mExtra.run {
                                    // The reference is read again here, because the earlier
                                    // non-null check does not make this later get() return
                                    // non-null.
                                    if (viewReference.get() != null) {
                                        (viewReference.get() as OrderSummaryView).startReorder(this)
                                    }
                                }
                            }
                        }
                        // Tracking runs whenever viewResHelper exists, whether or not a reorder
                        // was started.
                        OrderSummaryActivity.trackReorderClicked(orderIdList, countryId, "reorder_button")
                    }
                }
            }

            17 -> {
                (target as SmartMenuFragment).apply {
                    // The AR back event is tracked before going back. resId is null when there is
                    // no left action.
                    SmartMenuTracker.trackEvent(MenuARMetrics.EventName.EVENT_AR_BACK_BUTTON_PRESS, leftAction?.resId)
                    activity?.onBackPressed()
                }
            }

            18 -> {
                (target as GenericFormBottomSheet).apply {
                    submitPressed()
                }
            }

            19 -> {
                (target as Activity).apply {
                    // Both requests use request code 3, which Android passes back to the
                    // activity's permission result callback.
                    val permissions = PermissionChecks.requiredPermissions
                    // Below Android 12 only the first permission is requested
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S) {
                        // permissions must hold at least one entry, or index 0 throws.
                        ActivityCompat.requestPermissions(this, arrayOf(permissions[0]), 3)
                    } else {
                        ActivityCompat.requestPermissions(this, permissions, 3)
                    }
                }
            }

            20 -> {
                (target as CallbackActivity).apply activity@{
                    // Tracks the restart tap, then builds the dialog from the activity's
                    // dialogData. A null isBlocking becomes false.
                    ChatSdkTracker.trackEvent("CALLBACK_RESTART_CTA_CLICKED")
                    ChatSDKDialogFragment.Builder(this).apply {
                        alertData = ChatSDKDialogViewData(dialogData?.image, dialogData?.title, null, dialogData?.positiveAction, dialogData?.neutralAction, dialogData?.isBlocking ?: false)
                        // The activity@ label gives the listener the activity itself, not the
                        // builder that `this` refers to inside apply.
                        interaction = CallbackRestartDialogListener(this@activity)
                    }.let {
                        ChatSDKDialogFragment.Builder.show(it)
                    }
                }
            }

            21 -> {
                (target as ParticipantInfoFragment).apply {
                    // Goes back only when the host is an AppCompatActivity; otherwise the click
                    // does nothing.
                    if (activity is AppCompatActivity) {
                        activity?.onBackPressed()
                    }
                }
            }

            22 -> {
                (target as AudioItemVH).apply {
                    if (audioData == null) {
                        // This return leaves onClick entirely, so a holder without audio data
                        // ignores the tap.
                        return
                    }
                    interaction?.onPlayPauseClicked()
                }
            }

            23 -> {
                (target as TriviaToolbar).apply {
                    // Nothing is sent without a toolbar listener. The button data comes from
                    // TextTemplateUtils.getItemAt with index 1 of the left icon array, and is null
                    // when the bar or array is missing.
                    toolbarListener?.let { listener ->
                        val buttonData = buttonBar?.leftIconArray?.let { TextTemplateUtils.getItemAt(1, it) }
                        listener.onLeftIconClicked(v, buttonData)
                    }
                }
            }

            24 -> {
                (target as ConfirmLocationFragment).apply {
                    // This click calls the view model's permission-granted handler directly.
                    viewmodel.onLocationPermissionGranted()
                }
            }

            25 -> {
                (target as LocationSearchFragment).apply {
                    // The current search text is submitted only if the reference and its listener
                    // are both still present.
                    listenerReference?.get()?.onSearchTextSubmitted(binding.searchInput.text)
                }
            }

            26 -> {
                (target as SaveSharedAddressActivity).apply {
                    getViewModel().onCloseButtonClicked()
                }
            }

            27 -> {
                (target as FeedPersonSnippetVH).apply {
                    // handled is null when the image has no click action, when no interaction is
                    // set, or when the call yields null. In each of those cases onCleared runs
                    // instead.
                    val handled = viewModel?.data?.imageData?.clickAction?.let {
                        interaction?.onFeedSnippetType3PersonDetailsClicked(it, null)
                    }
                    if (handled == null) {
                        onCleared()
                    }
                }
            }

            28 -> {
                (target as FeedbackCheckboxSnippetVH).apply {
                    data?.suffixIcon?.clickAction?.let {
                        // Haptic feedback and the callback happen only when the suffix icon has a
                        // click action. The holder's own view is passed on, not the clicked view.
                        view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)
                        interaction?.onSuffixIconClicked(view, it, data?.suffixIcon)
                    }
                }
            }

            else -> {
                (target as HomeListFooterViewModel).apply {
                    // Every id not matched above lands here, so an unknown id still casts target
                    // to the footer view model. A null view2 makes the click a no-op.
                    view2?.onFooterClicked(data?.clickUrl)
                }
            }
        }
    }
}
