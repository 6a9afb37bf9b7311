/*
 * Dispatches observed values to one of many screen handlers. Each instance pairs an owner object
 * with an integer kind, and onChanged casts both the owner and the emitted value to the types that
 * kind expects before it updates that owner's views, view model or navigation. The instance keeps
 * no state besides those two constructor values, so many instances can be registered on different
 * observables at once. The registering code must match each kind with the right owner type and
 * value type, or the cast inside the branch throws. Kinds 0 through 27 have their own branches,
 * and every other kind falls to the payment options branch.
 */
package androidx.camera.view

import android.content.Intent
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.camera.core.a2
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.GridLayoutManager
import androidx.transition.Fade
import androidx.transition.TransitionManager
import com.application.zomato.R
import com.application.zomato.bookmarks.views.actionsheets.BottomSheetBookmarkCollectionAction
import com.application.zomato.brandreferral.view.BrandReferralFragment
import com.application.zomato.feedingindia.cartPage.view.FeedingIndiaCartFragment
import com.application.zomato.language.sideProfile.genericFormV2.GenericFormClickListener
import com.application.zomato.login.LoginClickListener
import com.application.zomato.login.ZomatoActivity
import com.application.zomato.pro.common.snippets.assistedBuying.AssistedBuyingData
import com.application.zomato.pro.common.snippets.assistedBuying.AssistedBuyingPillViewHolder
import com.application.zomato.pro.planPage.v2.view.ProPlanPageV2Fragment
import com.application.zomato.red.screens.cancelmembership.CancelMembershipClickListener
import com.application.zomato.red.screens.refundMembership.view.ProMembershipRefundSuccessFragment
import com.application.zomato.user.cover.view.CoverPhotoFragment
import com.application.zomato.user.profile.views.ProfileFragment
import com.application.zomato.zomatoMoney.ZomatoMoneyClickListener
import com.application.zomato.zomatoPayV3.view.ZomatoPayV3CartFragment
import com.calvizo.calvizoCommonsKit.ui.snippets.cancelOrderTimer.CancelOrderTimerClickListener
import com.library.zomato.ordering.crystalrevolution.postorderpayment.PostOrderPaymentActivity
import com.library.zomato.ordering.dine.checkoutCart.view.DineCheckoutCartFragment
import com.library.zomato.ordering.dine.checkoutCart.view.DineCheckoutTouchListener
import com.library.zomato.ordering.dine.commons.cart.DineCartPaymentFailureUIData
import com.library.zomato.ordering.gifting.GiftingFragment
import com.library.zomato.ordering.gifting.GiftingPageFetchResponse
import com.library.zomato.ordering.menucart.repo.NetworkResource
import com.library.zomato.ordering.menucart.views.BaseMenuCustomizationFragment
import com.library.zomato.ordering.menucart.views.CartFragment
import com.library.zomato.ordering.menucart.views.ChangeCustomizationFragment
import com.library.zomato.ordering.orderForSomeOne.view.OrderForSomeOneFragment
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailActivity
import com.library.zomato.ordering.zomatoAwards.ZomatoAwardsFragment
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.android.zcommons.otpBottomSheet.BaseOTPBottomSheet
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.utils.ZImageViewUtils
import com.zomato.cartkit.CartKitNavigation
import com.zomato.chatsdk.chatcorekit.mqtt.ZMqttEvent
import com.zomato.chatsdk.chatcorekit.tracking.ChatCoreTracker
import com.zomato.chatsdk.chatcorekit.utils.ChatCoreKitUtils
import com.zomato.chatsdk.init.ChatSdk
import com.zomato.chatsdk.utils.ChatSdkConfig
import com.zomato.chatsdk.viewmodels.ChatSDKMainActivityVM
import com.zomato.commons.events.BusEvent
import com.zomato.dining.zomatoPayV3.statusPage.ZPayDiningStatusFragment
import com.zomato.gamification.handcricket.rewards.HCRewardsFragment
import com.zomato.library.locations.address.v2.network.LocationSearchResult
import com.zomato.library.locations.search.ui.LocationSearchFragment
import com.zomato.reviewsFeed.feed.snippets.models.FeedSnippetType11Data
import com.zomato.reviewsFeed.feed.ui.fragment.BaseFeedPostFragment
import com.zomato.reviewsFeed.feedback.FeedbackFragment
import com.zomato.ui.android.overlay.NitroOverlay
import com.zomato.ui.android.recyclerViews.universalRV.models.UniversalOverlayData
import com.zomato.ui.android.shimmer.ShimmerCardData
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ZImageData
import com.zomato.ui.atomiclib.data.text.ZColorData
import com.zomato.ui.atomiclib.data.text.ZIconData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.GenericRefreshData
import com.zomato.ui.lib.data.action.TriviaRefreshPagesModel
import com.zomato.walletkit.wallet.cart.ZWalletCartFragment
import com.zomato.walletkit.wallet.dashboard.view.ZWalletDashboardFragment
import com.zomato.zimageloader.ZImageLoader
import payments.zomato.paymentkit.models.NoCvvDetailsData
import payments.zomato.paymentkit.nativeotp.view.NativeOTPActivity
import payments.zomato.paymentkit.paymentspagev5.ui.PaymentOptionsFragment
import payments.zomato.paymentkit.wallets.activity.WalletActivity

/**
 * One observer class shared by many screens; [kind] selects which screen's handler runs on [owner].
 */
class SwitchingObserver (val owner: Any, val kind: Int) : Observer<Any?> {
    /**
     * Runs once per emission. The when on kind picks exactly one branch. Most branches shadow
     * owner and value with local casts, so the rest of the branch works with concrete types.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
            // Kind 0 passes the emitted value through unchanged to the owner's setValue, so the
            // owner relays whatever the source emits. The generic cast is unchecked, which means
            // the element type is not verified at runtime.
            0 -> {
                @Suppress("UNCHECKED_CAST")
                (owner as h_2<Any?>).setValue(value)
            }
            1 -> {
                // Kind 1 binds the emitted text to the sheet's title. A null value is passed
                // straight to setTextData.
                val owner = owner as BottomSheetBookmarkCollectionAction
                val it = value as ZTextData?
                AtomicViewUtils.setTextData(owner.titleTextView, it)
            }
            2 -> {
                val owner = owner as BrandReferralFragment
                // The cast is to a non-null type, so this kind expects a value for every emission;
                // a null value makes the cast throw.
                val it = value as NitroOverlayData
                // overlayType 0 shows the content and hides the overlay. Any other type shows the
                // overlay.
                owner.showContent(it.overlayType == 0)
                // The overlay's visibility follows the same overlayType rule as showContent. Type
                // 0 sets it to GONE, and any other type, for example 2, sets it to VISIBLE.
                var view = owner.nitroOverlay
                if (view != null) {
                    view.visibility = if (it.overlayType == 0) View.GONE else View.VISIBLE
                }
                view = owner.nitroOverlay
                // The overlay data is handed over only when the view really is a NitroOverlay. Any
                // other view type, or a null view, skips setItem.
                @Suppress("UNCHECKED_CAST")
                val overlay = if (view is NitroOverlay<*>) view as NitroOverlay<NitroOverlayData> else null
                overlay?.setItem(it)
            }
            3 -> {
                val owner = owner as FeedingIndiaCartFragment
                // Kind 3 opens the no-CVV sheet only for non-null data, only while the fragment is
                // added, and only while its activity is neither finishing nor destroyed. This
                // keeps child fragment transactions off a host that is being torn down.
                val it = value as NoCvvDetailsData?
                if (it != null) {
                    val fragment = if (owner.isAdded) owner else null
                    if (fragment != null) {
                        val activity = fragment.activity
                        if (activity != null && (!activity.isFinishing and !activity.isDestroyed)) {
                            CartKitNavigation.showNoCvvDetails(owner, owner.childFragmentManager, owner.noCvvListener, it)
                        }
                    }
                }
            }
            4 -> {
                val owner = owner as ProPlanPageV2Fragment
                val it = value as AssistedBuyingData?
                if (it != null && it.shouldShow != false && !owner.assistedBuyingShown) {
                    owner.assistedBuyingContainer?.post(androidx.camera.camera2.internal.s(owner, 2))
                    val view = owner.assistedBuyingContainer
                    if (view != null) {
                        // The holder keeps the data before binding, because every binding call
                        // below reads its fields through holder.data.
                        val holder = AssistedBuyingPillViewHolder(view)
                        owner.assistedBuyingHolder = holder
                        holder.data = it
                        if (it.shouldShow == false) {
                            holder.rootView.let { root ->
                                root.visibility = View.GONE
                                root.background = null
                            }
                        } else {
                            // The icon background uses the widget's border colour and
                            // expandedConfig.bgColor1, and the backing view uses bgColor2. Both
                            // pass holder.defaultColor as the fallback. The title and subtitle use
                            // text styles 34 and 23 with fixed grey colours.
                            AtomicViewUtils.setIconData(holder.iconView, ZIconData.create(holder.data?.floatingPillWidget?.icon))
                            holder.applyBackground(holder.iconView, holder.data?.floatingPillWidget?.borderColor, ZColorData.create(holder.data?.floatingPillWidget?.expandedConfig?.bgColor1).getColor(holder.iconView.context, holder.defaultColor))
                            holder.applyBackground(holder.backgroundView, null, ZColorData.create(holder.data?.floatingPillWidget?.expandedConfig?.bgColor2).getColor(holder.backgroundView.context, holder.defaultColor))
                            AtomicViewUtils.setTextData(holder.titleView, ZTextData.create(34, holder.data?.floatingPillWidget?.title, colorRes = R.color.sushi_grey_900))
                            AtomicViewUtils.setTextData(holder.subtitleView, ZTextData.create(23, holder.data?.floatingPillWidget?.subtitle, colorRes = R.color.sushi_grey_600))
                        }
                        // Visibility is worked out again from the stored data: VISIBLE only when
                        // the data is non-null and shouldShow is not false, otherwise GONE.
                        owner.assistedBuyingHolder?.let { current ->
                            val data = current.data
                            if (data != null && data.shouldShow != false) {
                                current.rootView.setVisibility(View.VISIBLE)
                            } else {
                                current.rootView.setVisibility(View.GONE)
                            }
                        }
                        // The pill starts collapsed. The delayed runnable fires after the data's
                        // animationStartTime, or after 3000 ms when it is null. For example, null
                        // gives 3000 ms and 1500 gives 1500 ms. The value is also stored on the
                        // fragment.
                        owner.assistedBuyingExpanded = false
                        val animationStartTime = it.animationStartTime
                        owner.animationStartTime = animationStartTime
                        owner.animationHandler.postDelayed(a2(owner, 3), animationStartTime ?: 3000L)
                    }
                    // This flag is set even when the container was null and nothing was bound, so
                    // a later emission will not retry.
                    owner.assistedBuyingShown = true
                }
            }
            5 -> {
                val owner = owner as ProMembershipRefundSuccessFragment
                val it = value as String
                // Kind 5 looks for the refund listener on the parent fragment first and falls back
                // to the context only when there is no parent. If a parent exists but does not
                // implement the listener, the context is never checked and the refund message goes
                // nowhere.
                val parent = owner.parentFragment ?: owner.context
                val listener = parent as? ProMembershipRefundSuccessFragment.RefundSuccessListener
                listener?.onRefundSuccess(it)
            }
            6 -> {
                val owner = owner as CoverPhotoFragment
                // Kind 6 enables or disables the save button from the boolean. A null value leaves
                // the button as it is.
                val value = value as Boolean?
                value?.let {
                    owner.binding.saveButton.setEnabled(it)
                }
            }
            7 -> {
                val owner = owner as ProfileFragment
                // Kind 7 ignores the emitted value. Any emission opens ZomatoActivity with the
                // "UserProfilePage" argument.
                owner.startActivity(ZomatoActivity.newIntent(owner.context, "UserProfilePage"))
            }
            8 -> {
                val owner = owner as ZomatoPayV3CartFragment
                val loggedOutText = value as ZTextData?
                if (loggedOutText == null) {
                    owner.binding.loggedOutContainer.visibility = View.GONE
                    owner.context?.let {
                        owner.binding.headerTitle.setTextColor(ContextCompat.getColor(it, R.color.sushi_black))
                    }
                } else {
                    owner.binding.loggedOutContainer.visibility = View.VISIBLE
                    AtomicViewUtils.setTextData(owner.binding.loggedOutTextView, loggedOutText)
                    owner.context?.let {
                        owner.binding.headerTitle.setTextColor(ContextCompat.getColor(it, R.color.sushi_white))
                    }
                }
            }
            9 -> {
                val owner = owner as PostOrderPaymentActivity
                val value = value as String?
                val activity = if (!owner.isFinishing and !owner.isDestroyed) owner else null
                activity?.let {
                    Toast.makeText(it, value, Toast.LENGTH_SHORT).show()
                }
            }
            10 -> {
                val owner = owner as DineCheckoutCartFragment
                val value = value as DineCartPaymentFailureUIData?
                value?.let {
                    val container = owner.failureContainer
                    if (container != null) {
                        container.visibility = View.VISIBLE
                    }
                    owner.failureContainer?.setOnTouchListener(DineCheckoutTouchListener())
                    owner.failureTitle?.setText(it.title)
                    owner.failureMessage?.setText(it.message)
                    owner.failureButton?.setText(it.buttonText)
                    owner.failureButton?.setOnClickListener(LoginClickListener(3, it, owner))
                    owner.tryAgainButton?.setText(it.tryAgainText)
                    owner.tryAgainButton?.setOnClickListener(CancelMembershipClickListener(5, it, owner))
                }
            }
            11 -> {
                val owner = owner as GiftingFragment
                val it = value as GiftingPageFetchResponse
                val imageData = it.headerBanner
                // Kind 11 hides the billboard with the default transition when there is no banner
                // or its URL is null or empty. Otherwise the image height is set to the device
                // width divided by 1.14, fades in and loads. For example, a width of 1080 px gives
                // a height of 947 px.
                if (imageData == null || imageData.url.isNullOrEmpty()) {
                    TransitionManager.beginDelayedTransition(owner.billBoardContainer, null)
                    owner.billBoardLayout.visibility = View.GONE
                } else {
                    val billboardHeight = (ViewUtils.getDeviceWidth() / 1.14).toInt()
                    TransitionManager.beginDelayedTransition(owner.billBoardContainer, Fade(Fade.IN))
                    val layoutParams = owner.billboardImage.layoutParams
                    if (layoutParams != null) {
                        layoutParams.height = billboardHeight
                    }
                    owner.billBoardLayout.visibility = View.VISIBLE
                    ZImageLoader.loadImage(owner.billboardImage, imageData.url, AtomicViewUtils.getImageLoadParams(null, owner.billboardImage), null)
                }
                // The bottom button is bound and wired on every emission, whatever happened to the
                // banner above.
                owner.bottomButton.setButtonData(it.bottomButton, R.dimen.dimen_0)
                owner.bottomButton.setOnClickListener(CancelOrderTimerClickListener(3, it, owner))
                val bottomButton = it.bottomButton
                // The button is both enabled and clickable only when button data exists and
                // isActionDisabled is 0. Null data or a value such as 1 leaves it inert.
                owner.bottomButton.isEnabled = bottomButton != null && bottomButton.isActionDisabled == 0
                owner.bottomButton.isClickable = bottomButton != null && bottomButton.isActionDisabled == 0
            }
            12 -> {
                val owner = owner as BaseMenuCustomizationFragment
                val it = value as Boolean
                val button = owner.getActionButton()
                // Kind 12 restyles the action button. True gives it the accent 500 colour, falling
                // back to color_primary when there is no context or the colour does not resolve,
                // plus white text. False gives it grey colours and a different click listener. The
                // button state listener is notified only after the styling is done.
                if (it) {
                    button.setOnClickListener(GenericFormClickListener(owner, 16))
                    val context = button.getContext()
                    val buttonColor: Int
                    if (context != null) {
                        val colorData = ColorData("accent", "500")
                        buttonColor = AtomicViewUtils.resolveColor(context, colorData) ?: button.resources.getColor(R.color.color_primary)
                    } else {
                        buttonColor = button.resources.getColor(R.color.color_primary)
                    }
                    button.setButtonColor(buttonColor)
                    button.setTextColor(button.resources.getColor(R.color.sushi_white))
                } else {
                    button.setOnClickListener(ZomatoMoneyClickListener(3, owner, button))
                    button.setButtonColor(button.resources.getColor(R.color.sushi_grey_200))
                    button.setTextColor(button.resources.getColor(R.color.sushi_grey_400))
                }
                if (it) {
                    owner.getButtonStateListener().onButtonEnabled()
                } else {
                    owner.getButtonStateListener().onButtonDisabled()
                }
            }
            13 -> {
                val owner = owner as CartFragment
                val it = value as BusEvent
                // Kind 13 acts only on string payloads. order_success_state calls onOrderSuccess.
                // crystal_polling_state posts the stored make-online-order response as a success
                // onto the order status live data, so its observers run again with that response.
                // Any other string is ignored, as are missing links in the chain.
                val type = it.payload as? String
                if (type != null) {
                    if (type == "order_success_state") {
                        val viewModel = owner.viewModel
                        if (viewModel != null) {
                            viewModel.onOrderSuccess()
                        }
                    } else if (type == "crystal_polling_state") {
                        val viewModel = owner.viewModel
                        if (viewModel != null) {
                            val dataProvider = viewModel.cartDataProvider
                            val checkoutFlow = dataProvider.premiumCheckoutFlow
                            if (checkoutFlow != null) {
                                val cartRepo = checkoutFlow.cartRepo
                                val makeOnlineOrderResponse = cartRepo.makeOnlineOrderResponse
                                if (makeOnlineOrderResponse != null) {
                                    cartRepo.orderStatusLiveData.postValue(NetworkResource.success(makeOnlineOrderResponse))
                                }
                            }
                        }
                    }
                }
            }
            14 -> {
                val owner = owner as ChangeCustomizationFragment
                // Kind 14 copies the emitted list into a new ArrayList before handing it to the
                // adapter. The element cast is unchecked, and the value itself must be a non-null
                // List.
                val it = value as List<*>
                val adapter = owner.getAdapter()
                @Suppress("UNCHECKED_CAST")
                adapter.setItems(ArrayList(it as Collection<UniversalRvData>))
            }
            15 -> {
                val owner = owner as OrderForSomeOneFragment
                // Kind 15 appends each non-null item to the end of the adapter. Null emissions are
                // ignored.
                val it = value as UniversalRvData?
                if (it != null) {
                    owner.adapter?.appendItem(it)
                }
            }
            16 -> {
                val owner = owner as TvShowDetailActivity
                // Kind 16 binds the banner, which may be null, to the header image and always
                // turns the overlay on.
                val bannerImageData = value as ZImageData?
                AtomicViewUtils.setImageData(owner.headerImage, bannerImageData)
                ZImageViewUtils.setOverlayEnabled(owner.headerImage, true)
            }
            17 -> {
                val owner = owner as ZomatoAwardsFragment
                val nitroOverlayData = value as NitroOverlayData?
                owner.currentRequest = null
                owner.isLoadingMore = false
                val viewModel = owner.viewModel
                val initModel = if (viewModel != null) viewModel.getInitModel() else null
                val pageId = initModel?.pageId
                val position = owner.getPositionForPage(pageId)
                if (position != null) {
                    owner.adapter?.insertItem(position + 1, ShimmerCardData(nitroOverlayData!!))
                }
            }
            18 -> {
                val owner = owner as BaseOTPBottomSheet
                val it = value as Long?
                if (it == null || it != -1L) {
                    owner.resendOTPButton.setButtonEnabled(false)
                    val zButtonWithLoader = owner.resendOTPButton
                    val enabled = zButtonWithLoader.isButtonEnabled()
                    BaseOTPBottomSheet.updateButtonStyle(zButtonWithLoader, enabled == true, "text", "medium", owner.resendText + " " + it + "s")
                } else {
                    owner.resendOTPButton.setButtonEnabled(true)
                    val zButtonWithLoader = owner.resendOTPButton
                    val enabled = zButtonWithLoader.isButtonEnabled()
                    BaseOTPBottomSheet.updateButtonStyle(zButtonWithLoader, enabled == true, "text", "medium", "Resend OTP")
                }
            }
            19 -> {
                val owner = owner as ChatSDKMainActivityVM
                val it = value as BusEvent
                // Kind 19 handles MQTT events carried in the bus payload. Payloads that are not
                // ZMqttEvent are ignored.
                val event = it.payload as? ZMqttEvent
                if (event != null) {
                    if (event is ZMqttEvent.Connected) {
                        // A successful connect resets the retry counter, so the failure limit
                        // counts only consecutive failed connects.
                        owner.mqttRetryCount = 0
                        ChatCoreKitUtils.setMqttConnected(true)
                    } else if (event is ZMqttEvent.ConnectFailed) {
                        // The counter is incremented before the comparison. With a maximum of 3,
                        // the fourth consecutive failure and every one after it report a
                        // connection failure.
                        if (++owner.mqttRetryCount > ChatSdkConfig.maxMqttRetryCount) {
                            owner.onMqttConnectionFailed()
                        }
                    } else if (event is ZMqttEvent.StatusChanged) {
                        // Connection status changes are applied only when the event asks for an
                        // update.
                        if (event.shouldUpdate) {
                            ChatCoreKitUtils.setMqttConnected(event.isConnected)
                        }
                    } else if (event is ZMqttEvent.Disconnected) {
                        owner.isMqttConnected = false
                        // After a disconnect, the reconnecting indicator is posted only when
                        // reconnection is enabled and it is not already shown. When
                        // shouldReconnect is false, the disconnect is reported as a connection
                        // failure instead.
                        if (owner.shouldReconnect()) {
                            if (ChatSdkConfig.isReconnectionEnabled && !owner.isReconnectingShown) {
                                owner.showReconnectingLiveData.postValue(true)
                            }
                            var connected = false
                            // An active connected network counts as connected. If the lookup
                            // throws, the exception is logged and the network counts as not
                            // connected.
                            try {
                                val service = ChatSdk.getApplication().getSystemService("connectivity")
                                val connectivityManager = if (service is ConnectivityManager) service else null
                                val networkInfo = if (connectivityManager != null) connectivityManager.getActiveNetworkInfo() else null
                                if (networkInfo != null && networkInfo.isConnected()) {
                                    connected = true
                                }
                            } catch (e: Exception) {
                                ChatCoreTracker.logException(e, true)
                            }
                            // onMqttDisconnected runs when there is no network or reconnection is
                            // disabled. Otherwise it is not called here.
                            if (!connected || !ChatSdkConfig.isReconnectionEnabled) {
                                owner.onMqttDisconnected()
                            }
                        } else {
                            owner.onMqttConnectionFailed()
                        }
                    }
                }
            }
            20 -> {
                val owner = owner as ZPayDiningStatusFragment
                // Kind 20 detaches the offset listener and hides the app bar. It then colours the
                // header with the collapsed header background from the current page header value,
                // using null if any link is missing, and only afterwards fetches the page again
                // with page_visit set to REFRESH.
                owner.appBarLayout?.e(owner.offsetChangedListener)
                val appBarLayout = owner.appBarLayout
                if (appBarLayout != null) {
                    appBarLayout.visibility = View.GONE
                }
                val interaction = owner.interaction
                var colorData: ColorData? = null
                if (interaction != null) {
                    val headerLiveData = interaction.getPageHeaderLiveData()
                    if (headerLiveData != null) {
                        val headerValue = headerLiveData.value
                        if (headerValue != null) {
                            val zPayDiningStatusCollapsedHeader = headerValue.collapsedHeader
                            if (zPayDiningStatusCollapsedHeader != null) {
                                colorData = zPayDiningStatusCollapsedHeader.bgColor
                            }
                        }
                    }
                }
                owner.setHeaderBackground(colorData)
                owner.interaction?.fetchPage(mapOf(Pair("page_visit", "REFRESH")))
            }
            21 -> {
                val owner = owner as HCRewardsFragment
                val it = value as BusEvent
                // Kind 21 refreshes only when the payload's page type equals the fragment's page
                // type. If the payload is not a TriviaRefreshPagesModel and the init model or its
                // page type is null, both sides are null and compare equal.
                val refreshModel = (it.payload as? TriviaRefreshPagesModel)
                val pageType = if (refreshModel != null) refreshModel.pageType else null
                val initModel = owner.initModel
                if (pageType == initModel?.pageType) {
                    // The post body from the payload is stored on the init model before getData
                    // runs, so the refresh request carries it.
                    owner.initModel?.setPostBody(refreshModel?.postBody)
                    owner.viewModel?.getData()
                }
            }
            22 -> {
                val owner = owner as LocationSearchFragment
                val it = value as LocationSearchResult?
                val weakReference = owner.listenerReference
                val listener = if (weakReference != null) weakReference.get() else null
                if (listener != null) {
                    listener.onLocationFetched(it)
                }
            }
            23 -> {
                val owner = owner as BaseFeedPostFragment
                val feedUniversalRVData = value as UniversalRvData
                owner.run {
                    // Kind 23 scrolls to the last index only when the layout manager is a
                    // GridLayoutManager and its first visible item is above that index.
                    val listIndexToScroll = getAdapter().getItemCount() - 1
                    val layoutManager = getRecyclerView().layoutManager as? GridLayoutManager
                    if (layoutManager != null && layoutManager.findFirstVisibleItemPosition() < listIndexToScroll) {
                        AtomicViewUtils.scrollToPosition(listIndexToScroll, getRecyclerView())
                    }
                    // A trailing UniversalOverlayData item is removed first, so the search below
                    // starts from the last real item.
                    if (getAdapter().getItem((getAdapter().getItemCount() - 1)) is UniversalOverlayData) {
                        getAdapter().removeItem((getAdapter().getItemCount() - 1))
                    }
                    // Insert right after the last FeedSnippetType11Data, or at the end if none is found
                    var index = getAdapter().items.lastIndex
                    // The loop walks backwards from the last index. When getItem returns null, it
                    // falls back to the last index so the post goes at the end. For example, items
                    // A, T11, B, C stop at index 1 on T11, and the new post is inserted at 2.
                    while (true) {
                        if (getAdapter().getItem(index) == null) {
                            index = getAdapter().items.lastIndex
                            break
                        }
                        if (getAdapter().getItem(index) is FeedSnippetType11Data) {
                            break
                        }
                        index--
                    }
                    getAdapter().insertItem(index + 1, feedUniversalRVData)
                }
            }
            24 -> {
                val owner = owner as FeedbackFragment
                // Kind 24 mirrors the emitted boolean onto the submit button, which needs a
                // non-null value.
                owner.submitButton.setEnabled(value as Boolean)
            }
            25 -> {
                val owner = owner as ZWalletCartFragment
                val value = value as String?
                val fragment = if (owner.isAdded) owner else null
                if (fragment != null) {
                    val activity = fragment.activity
                    if (activity != null && (!activity.isFinishing and !activity.isDestroyed) && !value.isNullOrEmpty()) {
                        Toast.makeText(fragment.context, value, Toast.LENGTH_LONG).show()
                    }
                }
            }
            26 -> {
                val owner = owner as ZWalletDashboardFragment
                val it = value as BusEvent
                // Kind 26 passes the payload along only when it is GenericRefreshData. Any other
                // payload still triggers a tab refresh, but with null refresh data.
                val genericRefreshData = it.payload as? GenericRefreshData
                owner.dashboardInteraction?.loadData(RequestType.TAB_REFRESH, genericRefreshData)
            }
            27 -> {
                val owner = owner as NativeOTPActivity
                val it = value as Boolean
                // Kind 27 shows the progress view on true and hides it on false.
                if (it) {
                    owner.progressView?.visibility = View.VISIBLE
                } else {
                    // INVISIBLE keeps the progress view's layout space while it is hidden.
                    owner.progressView?.visibility = View.INVISIBLE
                }
            }
            else -> {
                // Every kind without its own branch lands here, including negative kinds and kinds
                // above 27. The emitted Bundle must be non-null.
                val owner = owner as PaymentOptionsFragment
                val value = value as Bundle
                val fragment = if (owner.isAdded) owner else null
                if (fragment != null) {
                    val activity = fragment.activity
                    if (activity != null) {
                        if (!activity.isFinishing and !activity.isDestroyed) {
                            // The Bundle is copied into the intent extras. The wallet screen is
                            // started from the activity with request code 13, so its result comes
                            // back to the activity's onActivityResult and not to the fragment's.
                            val intent = Intent(activity, WalletActivity::class.java)
                            intent.putExtras(value)
                            activity.startActivityForResult(intent, 13)
                        }
                    }
                }
            }
        }
    }
}
