/*
 * Routes LiveData emissions to screen-specific UI updates, where an integer kind fixed at
 * construction picks one branch of a single when block in onChanged. Each branch casts target to
 * the screen type it expects and value to the payload type it expects, then acts on that screen's
 * views, adapter, view model or activity. A kind and target that do not match end in a
 * ClassCastException at the first cast. The observer keeps no state beyond its two constructor
 * fields, so each emission is handled on its own. Kinds 0 to 28 have their own branches, and any
 * other kind falls to the NativeOTPActivity branch.
 */
package com.application.zomato.bookmarks.views.actionsheets

import android.app.Activity
import android.content.Intent
import android.graphics.PorterDuff
import android.graphics.Rect
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.Toast

import androidx.camera.camera2.internal.r
import androidx.camera.camera2.internal.v
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer

import com.application.zomato.R
import com.application.zomato.brandreferral.repo.BrandReferralBottomContainerButtonData
import com.application.zomato.brandreferral.view.BrandReferralFragment
import com.application.zomato.language.sideProfile.genericForm.GenericFormActivity
import com.application.zomato.login.ZomatoActivity
import com.application.zomato.login.LoginStateHolder
import com.application.zomato.newRestaurant.view.fragments.MenuSeeAllFragment
import com.application.zomato.pro.planPage.v2.view.ProPlanPageV2Fragment
import com.application.zomato.red.screens.refundMembership.view.ProMembershipRefundSuccessFragment
import com.application.zomato.user.cover.view.CoverPhotoFragment
import com.application.zomato.user.profile.views.ProfileFragment
import com.application.zomato.zomatoPayV3.view.ZomatoPayV3CartFragment
import com.library.zomato.ordering.crystal.tips.TipsCartBottomSheet
import com.library.zomato.ordering.data.BookmarkClickActionData
import com.library.zomato.ordering.menucart.filter.MenuCustomisationOpenedFrom
import com.library.zomato.ordering.menucart.repo.AddButtonMessageData
import com.library.zomato.ordering.menucart.viewmodels.MenuLinkedDishViewModel
import com.library.zomato.ordering.menucart.views.BaseCartFragment
import com.library.zomato.ordering.menucart.views.BaseMenuCustomizationFragment
import com.library.zomato.ordering.menucart.views.ChangeCustomizationFragment
import com.library.zomato.ordering.menucart.views.MenuCartActivity
import com.library.zomato.ordering.menucart.views.MenuSearchFragment
import com.library.zomato.ordering.menucart.views.MenuTabFragment
import com.library.zomato.ordering.orderscheduling.OrderScheduleSelectorFragment
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailActivity
import com.library.zomato.ordering.zomatoAwards.ZomatoAwardsFragment
import com.library.zomato.ordering.zomatoAwards.data.VoteApiData
import com.zomato.android.zcommons.nocontentview.NoContentViewData
import com.zomato.android.zcommons.nocontentview.NoContentViewType
import com.zomato.android.zcommons.overlay.BaseNitroOverlay
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.tabbed.data.ActionItemsBarData
import com.zomato.android.zcommons.utils.setClickFeedback
import com.zomato.cartkit.CartKitNavigation
import com.zomato.commons.ZLatLng
import com.zomato.commons.events.BusEvent
import com.zomato.commons.helpers.ActivityUtils2
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.Resource
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.crystal.view.CrystalTopFragmentV2
import com.zomato.library.locations.address.v2.views.LocationMapFragment
import com.zomato.library.locations.address.v2.views.SaveAddressFragment
import com.zomato.library.locations.share.SaveSharedAddressActivity
import com.zomato.library.locations.share.SaveSharedAddressState
import com.zomato.reviewsFeed.chooserestaurant.ChooseRestaurantActivity
import com.zomato.reviewsFeed.feed.ui.fragment.FeedPostFragment
import com.zomato.reviewsFeed.feedback.FeedbackFragment
import com.zomato.reviewsFeed.review.display.listeners.ReviewDisplayListener
import com.zomato.reviewsFeed.reviewv2.views.ReviewDisplayFragment
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.setButtonTextWithIcons
import com.zomato.ui.atomiclib.utils.setLayoutWeight
import com.zomato.ui.atomiclib.utils.setViewPadding
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.data.zbutton.ZButtonItemRendererData
import com.zomato.ui.lib.data.bottomsheet.GenericBottomSheetData
import com.zomato.ui.lib.organisms.snippets.accordion.AccordionSnippetType6Data
import com.zomato.ui.lib.utils.rv.viewrenderer.AccordionSnippetType6Renderer
import com.zomato.walletkit.wallet.cart.ZWalletCartFragment
import com.zomato.android.zcommons.genericformbottomsheet.GenericFormBottomSheet

import payments.zomato.paymentkit.cards.recachecard.CardCVVFragment
import payments.zomato.paymentkit.clickActions.ClickActionHandler
import payments.zomato.paymentkit.models.NoCvvDetailsData
import payments.zomato.paymentkit.models.Response.MakePaymentResponse
import payments.zomato.paymentkit.nativeotp.view.NativeOTPActivity

import java.io.Serializable

/**
 * Shared observer; [kind] selects which screen's handler runs for the observed value of [target].
 */
class DispatchingObserver(val target: Any, val kind: Int) : Observer<Any?> {

    /**
     * Each branch reads value fresh, so a nullable cast (as T?) lets null through to the branch's
     * own checks, while a non-null cast (as T) throws on null.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
            // Returns early when the sheet has no host activity, and shows the toast only while
            // the sheet is added, so a detached sheet gets no toast.
            0 -> { val sheet = target as BottomSheetBookmarkCollectionAction; val message = value as String?; val activity = sheet.activity ?: return
                if (sheet.isAdded) {
                    Toast.makeText(activity, message, Toast.LENGTH_SHORT).show() }
            }
            // Clears the container on every emission so buttons are rebuilt, not appended. An
            // empty item list hides the container. A null item or null list takes the else branch,
            // so the container becomes visible with no buttons in it.
            1 -> { val fragment = target as BrandReferralFragment; val item = value as BrandReferralBottomContainerButtonData?; fragment.bottomContainer?.removeAllViews(); if (item?.items?.isEmpty() == true) fragment.bottomContainer?.visibility = View.GONE else { fragment.bottomContainer?.visibility = View.VISIBLE; var marginHorizontal: Int; var marginVertical: Int
                // The match ignores case, so "HORIZONTAL" also counts. A null orientation gives
                // false and falls to vertical.
                if (item?.orientation.equals("horizontal", true)) {
                    fragment.bottomContainer?.orientation = LinearLayout.HORIZONTAL
                    marginVertical = 0
                    // Horizontal rows space buttons with a left margin, and vertical stacks use a
                    // top margin. The other margin stays zero.
                    marginHorizontal = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                } else {
                    fragment.bottomContainer?.orientation = LinearLayout.VERTICAL
                    marginVertical = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_base)
                    marginHorizontal = 0 }
                // Only collect_coupon buttons are wrapped in a FrameLayout, so a progress bar can
                // sit over the button. Other buttons are added as returned by createButtonView.
                item?.items?.forEachIndexed { index, buttonData -> var linearLayoutView: View?
                    if (buttonData.clickAction?.actionType == "collect_coupon") { val frameLayout = FrameLayout(fragment.bottomContainer?.context!!).apply {
                        // No margin is set for index 0, so the first button sits flush and each
                        // later one is offset. Weight 1 shares a horizontal row equally.
                        layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).apply { if (index > 0) { setMargins(marginHorizontal, marginVertical, 0, 0) }
                            weight = 1f }; addView(fragment.createButtonView(buttonData, index, marginVertical, marginHorizontal)); addView(ProgressBar(fragment.context, null, android.R.attr.progressBarStyleSmallInverse).apply {
                                // The progress bar fills the frame's height, is centred, and is
                                // padded by the micro spacing above and below.
                                val spacingMicro = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_micro); val params = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT)
                                setViewPadding(top = spacingMicro, bottom = spacingMicro); params.gravity = Gravity.CENTER
                                // It starts GONE, is indeterminate, and is tinted white through
                                // SRC_IN.
                                visibility = View.GONE; isIndeterminate = true; indeterminateDrawable?.setColorFilter(ContextCompat.getColor(context, R.color.sushi_white), PorterDuff.Mode.SRC_IN); layoutParams = params })
                        }
                        // A null view from createButtonView is skipped rather than added.
                        linearLayoutView = frameLayout } else { linearLayoutView = fragment.createButtonView(buttonData, index, marginVertical, marginHorizontal) }; if (linearLayoutView != null) fragment.bottomContainer?.addView(linearLayoutView)
                } }
            }
            // Any non-null value shows the fixed TOAST_MESSAGE. The content of the value is not
            // read, and null shows nothing.
            2 -> { val activity = target as GenericFormActivity; if (value != null) Toast.makeText(
                ResourceUtils.appContext, GenericFormActivity.TOAST_MESSAGE, Toast.LENGTH_SHORT).show()
            }
            // A second observer on loginLiveData is attached, tied to this activity's lifecycle,
            // only when the state is true and loginLiveData already holds a value. Each such
            // emission replaces the one attached before.
            3 -> { val activity = target as ZomatoActivity; val loginState = value as Boolean?; if (loginState == true && LoginStateHolder.loginLiveData.value != null) {
                // LiveData.removeObservers(owner) drops every observer that loginLiveData holds
                // for this activity, not only one added here.
                LoginStateHolder.loginLiveData.removeObservers(activity); LoginStateHolder.loginLiveData.observe(activity, IndexedObserver(activity, 2)) }
            }
            // Value is cast to a non-null Resource, so a null emission throws here.
            4 -> { val fragment = target as MenuSeeAllFragment; val result = value as Resource<*>
                when (result.status) {
                    // A SUCCESS with null data leaves the progress view as it was. Otherwise the
                    // first ZButtonItemRendererData is restyled before setData: theme colour 500,
                    // centred, no suffix icon. Because of this order, the adapter binds the
                    // restyled button.
                    Resource.Status.SUCCESS -> { val items = result.data as List<UniversalRvData>?; if (items != null) { fragment.stateViews?.progressView?.visibility = View.GONE
                        (items.find { it is ZButtonItemRendererData } as ZButtonItemRendererData?)
                            ?.zButtonItemData?.apply { buttonColor = ColorData("theme", "500"); gravity = Gravity.CENTER; suffixIcon = null }
                        fragment.adapter?.setData(items) }
                    }
                    // Shows the generic overlay_error string and ignores any message carried by
                    // the resource. The error view fades in over 300 ms.
                    Resource.Status.ERROR -> { fragment.stateViews?.progressView?.visibility = View.GONE
                        fragment.stateViews?.let { val message = ResourceUtils.getString(R.string.overlay_error)
                            it.progressView?.animate()?.alpha(0f)?.setDuration(200L)?.start()
                            it.errorText?.text = message
                            it.errorView?.animate()?.alpha(1f)?.setDuration(300L)?.start() }
                    }
                    Resource.Status.LOADING -> { fragment.stateViews?.progressView?.visibility = View.VISIBLE
                    }
                    else -> { }
                }
            }
            5 -> { val fragment = target as ProPlanPageV2Fragment
                // Value must be a non-null Pair: first is the load-more state, second is the page
                // of items.
                val (first, second) = value as Pair<UniversalAdapter.LoadMoreRequestState?, List<UniversalRvData>?>
                when (first) {
                    // STARTED and FAILED only update the footer state. FINISHED also appends the
                    // page, and a null page appends an empty list. A null or any other state is
                    // ignored.
                    UniversalAdapter.LoadMoreRequestState.STARTED, UniversalAdapter.LoadMoreRequestState.FAILED -> { fragment.adapter?.updateLoadMoreState(first) }
                    UniversalAdapter.LoadMoreRequestState.FINISHED -> { fragment.adapter?.updateLoadMoreState(first)
                        fragment.adapter?.appendItems(second ?: emptyList()) }
                    else -> { }
                }
            }
            6 -> { val fragment = target as ProMembershipRefundSuccessFragment
                val resource = value as Resource<*>?
                when (resource?.status) {
                    // SUCCESS requires non-null data, because both the resource and its data are
                    // asserted.
                    Resource.Status.SUCCESS -> { val list = resource!!.data!! as List<UniversalRvData>
                        fragment.overlayContainer?.visibility = View.GONE
                        // Overlay type 0 is set before the list is handed to the adapter, and type
                        // 2 is set in the loading branch.
                        fragment.nitroOverlay?.setOverlayType(0)
                        fragment.adapter?.setData(list) }
                    Resource.Status.LOADING -> { fragment.overlayContainer?.visibility = View.VISIBLE
                        fragment.nitroOverlay?.setOverlayType(2) }
                    // The overlay's existing data object is changed in place and passed back. If
                    // the overlay or its data is null, data stays null and setItem(null) is
                    // called.
                    Resource.Status.ERROR -> { val message = resource!!.message
                        fragment.overlayContainer?.visibility = View.VISIBLE
                        var data: NitroOverlayData? = null
                        fragment.nitroOverlay?.data?.let { overlayData ->
                            overlayData.overlayType = 1
                            val noContentViewData = NoContentViewData()
                            // The state is picked as follows: online with an empty or null message
                            // gives 1, online with a message gives -1 plus a custom-message view,
                            // and offline gives 0. For example, "Refund failed" while online shows
                            // state -1 with that text.
                            if (NetworkUtils.isNetworkAvailable()) {
                                if (TextUtils.isEmpty(message)) {
                                    noContentViewData.state = 1
                                } else {
                                    noContentViewData.state = -1
                                    noContentViewData.viewType = NoContentViewType.CUSTOM_MESSAGE
                                    noContentViewData.message = message ?: ResourceUtils.getString(R.string.nothing_here_yet)
                                }
                            } else {
                                noContentViewData.state = 0
                            }
                            overlayData.setNoContentViewData(noContentViewData)
                            data = overlayData }
                        fragment.nitroOverlay?.setItem(data) }
                    else -> { }
                }
            }
            7 -> { val fragment = target as CoverPhotoFragment
                // Passes the overlay data straight to the binding's overlay, null included.
                val overlayData = value as NitroOverlayData?
                fragment.binding.overlay.setItem(overlayData)
            }
            // The value is ignored. Each emission opens the restaurant chooser with the review
            // target, but only when the fragment has an activity.
            8 -> { (target as ProfileFragment).activity?.let { ChooseRestaurantActivity.start(it, ChooseRestaurantActivity.Target.TARGET_REVIEW) } }
            9 -> { val fragment = target as ZomatoPayV3CartFragment
                val data = value as NoCvvDetailsData?
                if (data != null) { (if (fragment.isAdded) fragment else null)?.activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
                    CartKitNavigation.showNoCvvDetails(fragment, fragment.childFragmentManager, fragment.binding.fragmentContainer, data) } }
            }
            10 -> { val sheet = target as TipsCartBottomSheet
                val overlayData = value as NitroOverlayData?
                sheet.overlay.setItem(overlayData)
                // Value is asserted non-null. Any overlay type other than 0 hides the cart button,
                // and this branch never shows it again. Type 1 also tells the view model that the
                // error state was shown.
                if (overlayData!!.overlayType != 0) { sheet.cartButtonContainer.visibility = View.GONE }
                if (overlayData.overlayType == 1) sheet.requireViewModel().onErrorStateShown()
            }
            11 -> { val fragment = target as BaseCartFragment
                // The pair must carry the init model first and the callback second. Each part is
                // cast to its type.
                val pair = value as Pair<*, *>
                fragment.cartCommunicator().openOrderScheduleSelector(pair.first as OrderScheduleSelectorFragment.InitModel, pair.second as OrderScheduleSelectorFragment.Callback)
            }
            12 -> { val fragment = target as BaseMenuCustomizationFragment
                val messageData = value as AddButtonMessageData
                val buttonData = messageData.buttonData
                // With button data, the message is drawn in white at textsize 500 with the suffix
                // and prefix icon codes. Without it, the message is set as plain text.
                if (buttonData != null) {
                    fragment.addButton().setButtonTextWithIcons(messageData.message.toString(), ContextCompat.getColor(fragment.requireContext(), R.color.sushi_white),
                        buttonData.suffixIcon?.code, buttonData.prefixIcon?.code, ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_textsize_500).toFloat())
                } else { fragment.addButton().text = messageData.message }
            }
            13 -> { val fragment = target as ChangeCustomizationFragment
                // Value must be a non-null Bundle. The menu customisation opens only when the host
                // is a MenuCartActivity, and any other host makes this a no-op.
                val bundle = value as Bundle
                (fragment.activity as? MenuCartActivity)?.openMenuCustomisation(bundle, MenuCustomisationOpenedFrom.MENU)
            }
            14 -> { val fragment = target as MenuSearchFragment
                val pair = value as Pair<*, *>?
                (fragment.viewModel as? MenuLinkedDishViewModel)?.let { linkedDish -> val first = pair!!.first as String
                    linkedDish.updateItemCount((pair.second as Number).toInt(), first) }
            }
            15 -> { val fragment = target as MenuTabFragment
                // A payload that is not a Boolean becomes a null status.
                val item = (value as BusEvent).payload as? Boolean
                // Sets the status on every ACTION_ADD_BOOKMARK item in the first
                // ActionItemsBarData. It notifies that row once per match, so two matching actions
                // give two notifications for the same position.
                fragment.adapter?.items?.find { it is ActionItemsBarData }.let { it as? ActionItemsBarData }?.actionItemsData?.forEachIndexed { index, actionBarItemData -> if (actionBarItemData.clickAction?.actionType == "ACTION_ADD_BOOKMARK") {
                    (actionBarItemData.clickAction?.actionData as? BookmarkClickActionData)?.status = item; fragment.adapter?.notifyItemChanged(fragment.adapter!!.items.indexOfFirst { it is ActionItemsBarData })
                }
                }
            }
            16 -> { val activity = target as TvShowDetailActivity
                // Null or false hides the play button, and only true shows it. Click feedback is
                // reapplied on every emission.
                activity.playButton.visibility = if (value as Boolean? == true) View.VISIBLE else View.GONE
                activity.playButton.setClickFeedback(true)
            }
            17 -> { val fragment = target as ZomatoAwardsFragment
                val value = value as VoteApiData?
                value?.response?.tagHelper?.let { tagHelper ->
                    tagHelper.tagData?.borderColor = ColorData("brand_color", "500")
                    tagHelper.tagData?.tagText?.color = ColorData("white", null)
                    tagHelper.awardId?.let {
                        (fragment.getPositionForAwardId(it.toString())?.let { fragment.adapter?.getItem(it) } as? AccordionSnippetType6Data)?.tagData = tagHelper.tagData
                        // Notifies with a TagDataPayload so the renderer can update only the tag.
                        // The position is looked up again here, and a missing position skips both
                        // steps.
                        fragment.getPositionForAwardId(it.toString())?.let { fragment.adapter?.notifyItemChanged(it, AccordionSnippetType6Renderer.TagDataPayload(tagHelper.tagData)) }
                    }
                }
                // The animation view shows only when a URL is present, and it loads from that URL.
                // A null value or a missing URL hides it.
                fragment.animatedImage.apply { (value?.response?.voteSuccessActionData?.image?.animationData?.url)?.let {
                    visibility = View.VISIBLE; setAnimationFromUrl(it) }
                    ?: run { visibility = View.GONE }
                }
            }
            18 -> { val sheet = target as GenericFormBottomSheet
                val data = value as GenericBottomSheetData.HorizontalBottomButtons?
                if ((data?.leftButtonData != null) && (data.rightButtonData != null)) {
                    sheet.horizontalButtonsLinearLayout.visibility = View.VISIBLE
                    if (data.leftButtonData != null) {
                        // The left weight is 1 minus the proportion, with null counting as 0, and
                        // the right weight is the proportion itself. For example, 0.3 gives 0.7
                        // and 0.3.
                        sheet.leftBottomButton.setLayoutWeight(1 - (data.proportionateWidth ?: 0f))
                    }
                    if (data.rightButtonData != null) {
                        sheet.rightBottomButton.setLayoutWeight(data.proportionateWidth)
                    }
                    // The layout is reapplied only when the sheet's view exists.
                    sheet.view?.apply {
                        sheet.updateLayout(this, sheet.layoutData())
                    }
                } else {
                    sheet.horizontalButtonsLinearLayout.visibility = View.GONE
                }
            }
            19 -> { val fragment = target as CrystalTopFragmentV2
                // Value must be a Triple and is passed on unchanged.
                fragment.updateTopSection(value as Triple<Nothing, Nothing, Nothing>)
            }
            // This ZomatoPayV3CartFragment comes from the dining package and is not the class used
            // in kind 9.
            20 -> { val fragment = target as com.zomato.dining.zomatoPayV3.view.ZomatoPayV3CartFragment
                val overlayData = value as NitroOverlayData
                (fragment.binding.overlay as? BaseNitroOverlay)?.setItem(overlayData)
                // Overlay type 1 tells the view model the error state was shown and hides the
                // bottom container. Every other type shows the container.
                if (overlayData.overlayType == 1) {
                    fragment.cartViewModel().onErrorStateShown()
                    fragment.binding.bottomContainer.visibility = View.GONE
                } else {
                    fragment.binding.bottomContainer.visibility = View.VISIBLE
                }
            }
            21 -> { val fragment = target as LocationMapFragment
                // A null location is ignored. Otherwise the message UI and the view-model message
                // are cleared, and the state is reset before the map moves.
                val latLng = value as ZLatLng?
                latLng?.let { fragment.binding.messageContainer.visibility = View.GONE
                    fragment.viewmodel.messageLiveData.value = null
                    fragment.hasLocation = true
                    fragment.currentState = LocationMapFragment.DEFAULT_STATE
                    fragment.showProgress(false)
                    fragment.moveToLocation(it) }
            }
            22 -> { val fragment = target as SaveAddressFragment
                val show = value as Boolean?
                if (fragment.isFullHeightMode()) {
                    if (show!!) {
                        ViewUtils.setViewHeight(fragment.binding.rootLayout, ViewUtils.getDisplayHeight())
                    } else {
                        fragment.view?.layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
                    }
                }
                // The bottom layout is refreshed on every emission, even when the keyboard state
                // has not changed.
                fragment.refreshBottomLayout()
                // Padding work runs only when the keyboard state differs from the stored flag, and
                // the flag is updated first.
                if (fragment.isKeyboardVisible != show) {
                    fragment.isKeyboardVisible = show!!
                    if (show == true) {
                        val rect = Rect()
                        fragment.binding.rootLayout.getWindowVisibleDisplayFrame(rect)
                        // Pending callbacks are cleared first, so only the latest object built
                        // from the fragment and the visible frame runs, 50 ms after posting.
                        fragment.handler.apply {
                            removeCallbacksAndMessages(null)
                            postDelayed(v(8, fragment, rect), 50L)
                        }
                    } else {
                        // When the keyboard hides, the extra bottom spacing goes back on the
                        // bottom container and the content padding is cleared.
                        fragment.binding.bottomContainer.setPadding(0, 0, 0, ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_extra))
                        fragment.binding.contentLayout.setPadding(0, 0, 0, 0)
                    }
                }
            }
            23 -> { with(target as SaveSharedAddressActivity) {
                // Finished closes the activity, and Failure shows its message in a long toast.
                // Null and any other state are ignored.
                when (value as SaveSharedAddressState?) {
                    SaveSharedAddressState.Finished -> {
                        finish()
                    }
                    is SaveSharedAddressState.Failure -> {
                        Toast.makeText(this, (value as SaveSharedAddressState.Failure).message, Toast.LENGTH_LONG).show()
                    }
                    else -> { }
                }
            }
            }
            24 -> { val fragment = target as FeedPostFragment
                val show = value as Boolean?
                (fragment.context as? FeedPostFragment.FeedPostListener)?.let { show!!; it.onFeedPostUpdated() }
            }
            25 -> { val fragment = target as FeedbackFragment
                val position = value as Int?
                fragment.recyclerView.postDelayed(r(6, fragment, position), 700L)
            }
            26 -> { val fragment = target as ReviewDisplayFragment
                val message = value as String?
                (fragment.activity as? ReviewDisplayListener)?.let { it.onReviewDisplayEvent(message!!) }
            }
            27 -> { val fragment = target as ZWalletCartFragment
                val data = value as ActionItemData?
                if (data != null) { (if (fragment.isAdded) fragment else null)?.activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.let {
                    ClickActionHandler.handleClickAction(it, data, fragment.clickActionListener) } }
            }
            28 -> { val fragment = target as CardCVVFragment
                val resource = value as Resource<*>?
                if (resource != null) {
                    // Branches on the status ordinal, not on named constants.
                    when (resource.status.ordinal) {
                        0 -> {
                            // Ordinal 0 hides the keyboard, returns RESULT_OK with the data under
                            // "make_payment_response", and finishes. The data must be Serializable
                            // or null.
                            val intent = Intent()
                            intent.putExtra("make_payment_response", resource.data as Serializable?)
                            fragment.activity?.let { ActivityUtils2.hideKeyboard(it) }
                            fragment.requireActivity().setResult(Activity.RESULT_OK, intent)
                            fragment.requireActivity().finish()
                        }
                        1 -> {
                            // Ordinal 1 reads the data as a MakePaymentResponse and toasts its
                            // message when there is one.
                            val err = resource.data as MakePaymentResponse?
                            (err?.message)?.let {
                                Toast.makeText(fragment.context, it, Toast.LENGTH_SHORT).show()
                            }
                        }
                        else -> {}
                    }
                }
            }
            else -> { val activity = target as NativeOTPActivity
                // Value must be a non-null Boolean. False uses INVISIBLE, so the progress view
                // keeps its layout space instead of collapsing.
                val visible = value as Boolean
                if (visible) activity.progressView?.visibility = View.VISIBLE
                else activity.progressView?.visibility = View.INVISIBLE
            }
        }
    }
}
