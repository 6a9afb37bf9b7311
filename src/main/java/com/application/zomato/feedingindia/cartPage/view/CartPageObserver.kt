/*
 * Routes LiveData emissions to many unrelated screens through one Observer class. Each instance
 * pairs a target object with a case index, and onChanged uses that index to pick a branch. The
 * branch casts both the target and the emitted value to the types it expects, then updates that
 * screen's views or calls into it. Callers must create the observer with a target whose class
 * matches the branch for its index, or the cast throws ClassCastException on the first emission.
 * Indices 0 to 28 have their own branches, and every other index, negative ones included, falls
 * through to the wallet cart branch.
 */
package com.application.zomato.feedingindia.cartPage.view

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.Toast
import androidx.camera.core.k0
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.airbnb.lottie.LottieAnimationView
import com.application.zomato.R
import com.application.zomato.gold.newgold.cart.views.GoldCartFragment
import com.application.zomato.language.sideProfile.genericForm.GenericFormActivity
import com.application.zomato.legendsCalendar.view.LegendsCalendarFragment
import com.application.zomato.newRestaurant.view.fragments.SharedCallback
import com.application.zomato.notification.NotificationPrefsFragment
import com.application.zomato.subscription.view.SubscriptionFragment
import com.application.zomato.tabbed.data.HomeData
import com.application.zomato.tabbed.fragment.TabsFragment
import com.application.zomato.tabbed.home.HomeActivity
import com.application.zomato.tabbed.home.HomeRefreshClickListener
import com.calvizo.calvizoCommonsKit.ui.snippets.cancelOrderTimer.SharedClickListener
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout
import com.library.zomato.commonskit.ServiceLocator
import com.library.zomato.commonskit.phoneverification.model.VerifyPhoneResponse
import com.library.zomato.ordering.dine.commons.snippets.bottomSheet.DineBottomSheet
import com.library.zomato.ordering.dine.commons.snippets.bottomSheet.ZDineBottomSheetData
import com.library.zomato.ordering.dine.suborderCart.view.DineSuborderCartFragment
import com.library.zomato.ordering.dine.suborderCart.view.DineSuborderCartListener
import com.library.zomato.ordering.home.HomeListFragment
import com.library.zomato.ordering.home.HomeListHelper
import com.library.zomato.ordering.menucart.views.BaseMenuCustomizationFragment
import com.library.zomato.ordering.menucart.views.CartOosRecommendationFragment
import com.library.zomato.ordering.menucart.views.MenuCartActivity
import com.library.zomato.ordering.menucart.views.MenuFragment
import com.library.zomato.ordering.menucart.views.MenuTabFragment
import com.library.zomato.ordering.newpromos.view.PromoActivity
import com.library.zomato.ordering.newpromos.view.PromoAlertListener
import com.library.zomato.ordering.order.CheckPhoneVerificationFragment
import com.library.zomato.ordering.orderscheduling.OrderScheduleSelectorFragment
import com.library.zomato.ordering.personaldetails.PersonalDetailsActivity
import com.library.zomato.ordering.searchv14.view.AutoSuggestionTabsFragment
import com.library.zomato.ordering.searchv14.view.SearchOverlayClickListener
import com.library.zomato.ordering.utils.AlertPopupUtils
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1Activity
import com.zomato.android.zcommons.genericHeaderFragmentComponents.HomeListGenericHeaderFragment
import com.zomato.android.zcommons.nocontentview.NoContentViewData
import com.zomato.android.zcommons.nocontentview.NoContentViewType
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.popups.BaseAlertPopupUtils
import com.zomato.android.zcommons.utils.LottieUtils
import com.zomato.commons.events.BusEvent
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.Resource
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.crystal.data.MqttCrystalTrackingMessagePayload
import com.zomato.crystal.data.PipCloseEventData
import com.zomato.crystal.view.CrystalActivityV2
import com.zomato.crystal.view.CrystalTopFragmentV2
import com.zomato.crystal.viewmodel.CrystalFragmentV2VMImpl
import com.zomato.dining.zomatoPayV3.statusPage.ZPayDiningStatusFragment
import com.zomato.dining.zomatoPayV3.statusPage.data.ZPayDiningStatusPageBottomContainer
import com.zomato.dining.zomatoPayV3.view.ZomatoPayV3CartFragment
import com.zomato.library.locations.address.ui.UserAddressesActivity
import com.zomato.library.locations.address.v2.views.ConfirmLocationFragment
import com.zomato.library.locations.address.v2.views.SaveAddressFragment
import com.zomato.library.locations.search.ui.LocationSearchActivity
import com.zomato.library.locations.search.ui.LocationSearchFragment
import com.zomato.library.locations.tracking.LocationTrackerImpl
import com.zomato.reviewsFeed.feedback.FeedbackFragment
import com.zomato.ui.android.activities.phoneverification.PhoneVerificationCallback
import com.zomato.ui.android.activities.phoneverification.PhoneVerificationService
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.animation.ZLottieAnimationView
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.molecules.ShimmerChildTextView
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.HeaderData
import com.zomato.ui.lib.data.action.RemoveOrUpdateTabSnippetItemActionData
import com.zomato.walletkit.wallet.cart.ZWalletCartFragment

/**
 * Holds no state beyond its two constructor fields, so one instance serves exactly one target and
 * one branch for its lifetime. The target is typed Any, so the only link between caseIndex and the
 * target's real class is the cast at the top of each branch.
 */
class CartPageObserver(@JvmField val target: Any, @JvmField val caseIndex: Int) : Observer<Any?> {

    /**
     * The whole body is a single when expression, and every branch ends in Unit so the
     * expression's type is Unit. Within each branch the value is cast before it is read, so a
     * value of the wrong type fails there rather than deeper in the screen code.
     */
    override fun onChanged(value: Any?) = when (caseIndex) {
        // Shows or hides the cart button container only while the fragment is added and its
        // activity is neither finishing nor destroyed. A null value is not allowed here: the !! on
        // visible throws NullPointerException when the LiveData emits null.
        0 -> {
            val feedingIndiaCartFragment = target as FeedingIndiaCartFragment
            @Suppress("UNCHECKED_CAST")
            val visible = value as Boolean?
            with(feedingIndiaCartFragment) {
                val activity = if (isAdded) activity else null
                if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                    if (!visible!!) {
                        cartButtonContainer.visibility = View.GONE
                    } else {
                        cartButtonContainer.visibility = View.VISIBLE
                    }
                }
            }
            Unit
        }
        // A null value is treated as false, so the cart button is put in its disabled state
        // whenever the LiveData emits null. A missing binding skips the update silently.
        1 -> {
            val goldCartFragment = target as GoldCartFragment
            @Suppress("UNCHECKED_CAST")
            val enabled = value as Boolean?
            goldCartFragment.binding?.cartButton?.updateState(enabled ?: false)
            Unit
        }
        // The event payload is never read. Each emission, null included, just asks the form's view
        // model to handle the event.
        2 -> {
            val genericFormActivity = target as GenericFormActivity
            @Suppress("UNCHECKED_CAST")
            val it = value as BusEvent?
            genericFormActivity.getViewModel().onEventReceived()
            Unit
        }
        // Overlay type 0 shows the page content and hides the overlay, and any other type does the
        // reverse. The overlay data is then pushed to the overlay view in both cases, so it still
        // receives the latest state while it is hidden.
        3 -> {
            val legendsCalendarFragment = target as LegendsCalendarFragment
            @Suppress("UNCHECKED_CAST")
            val nitroOverlayData = value as NitroOverlayData
            with(legendsCalendarFragment) {
                if (nitroOverlayData.overlayType == 0) {
                    setContentVisibility(true)
                    nitroOverlay?.visibility = View.GONE
                } else {
                    setContentVisibility(false)
                    nitroOverlay?.visibility = View.VISIBLE
                }
                nitroOverlay?.setItem(nitroOverlayData)
            }
            Unit
        }
        4 -> {
            val notificationPrefsFragment = target as NotificationPrefsFragment
            @Suppress("UNCHECKED_CAST")
            val checked = value as Boolean
            with(notificationPrefsFragment) {
                button.isEnabled = checked
            }
            Unit
        }
        // The context check comes first because requireContext throws once the fragment is
        // detached. When resolveColor gives null, for example because the emitted ColorData is
        // null, the indigo fallback is applied to all four containers. That keeps the toolbar,
        // header, content and bottom areas the same color.
        5 -> {
            val subscriptionFragment = target as SubscriptionFragment
            @Suppress("UNCHECKED_CAST")
            val item = value as ColorData?
            with(subscriptionFragment) {
                if (context != null) {
                    val color = AtomicViewUtils.resolveColor(requireContext(), item)
                        ?: ContextCompat.getColor(requireContext(), R.color.sushi_indigo_050)
                    toolbarView?.setBackgroundColor(color)
                    headerView?.setBackgroundColor(color)
                    contentContainer?.setBackgroundColor(color)
                    bottomContainer?.setBackgroundColor(color)
                }
            }
            Unit
        }
        // Drives the home screen's loading, error and loaded states from one Resource. A null
        // resource or an unknown status reaches the empty else branch, so the views keep whatever
        // state they already had.
        6 -> {
            val homeActivity = target as HomeActivity
            @Suppress("UNCHECKED_CAST")
            val resourceResult = value as Resource<HomeData>?
            with(homeActivity) {
                when (resourceResult?.status) {
                    // On success the overlay container is hidden and the overlay is reset to type
                    // 0 before any shimmer views are touched.
                    Resource.Status.SUCCESS -> {
                        getBinding().overlayContainer.visibility = View.GONE
                        nitroOverlayData.setOverlayType(0)
                        getBinding().nitroOverlay.setItem(nitroOverlayData)
                        // The shimmer views are only adjusted while the activity is alive. If the
                        // change-language animation container is showing, it is hidden and the
                        // shimmer's title and success image are shown instead. A missing view at
                        // any step skips that step.
                        if (!isFinishing && !isDestroyed) {
                            val mShimmerContent =
                                getBinding().shimmerLayout.findViewById<View>(
                                    R.id.shimmerContent
                                ) as? LinearLayout
                            val changeLanguageAnimationContainer =
                                getBinding().shimmerLayout.findViewById<LinearLayout>(
                                    R.id.changeLanganimationContainer
                                )
                            if (mShimmerContent != null && changeLanguageAnimationContainer != null && changeLanguageAnimationContainer.visibility == View.VISIBLE) {
                                changeLanguageAnimationContainer.visibility = View.GONE
                                val title: View? =
                                    mShimmerContent.findViewById<ShimmerChildTextView>(R.id.title)
                                title?.visibility = View.VISIBLE
                                val successImage: View? =
                                    mShimmerContent.findViewById<ZLottieAnimationView>(R.id.success_image)
                                successImage?.visibility = View.VISIBLE
                            }
                        }
                    }
                    // The status is non-null here, so resourceResult is non-null too and its data
                    // can be read without a safe call on the resource itself.
                    Resource.Status.ERROR -> {
                        val title = resourceResult.data?.title
                        // A non-empty title selects the no-location layout. That layout uses the
                        // response's title and subtitle (empty strings when null) and a
                        // set-location button wired to k0(this, 0). Otherwise the no-content type
                        // is 1 with a network connection and 0 without one, and the retry goes
                        // through HomeRefreshClickListener.
                        if (!TextUtils.isEmpty(title)) {
                            nitroOverlayData.setNcvType(-1)
                            val noContentViewData = NoContentViewData()
                            noContentViewData.imageType = NoContentViewType.NO_LOCATION
                            val data = resourceResult.data
                            noContentViewData.subtitle = data?.subTitle ?: ""
                            noContentViewData.title = data?.title ?: ""
                            noContentViewData.setButtonText(
                                ResourceUtils.getString(R.string.app_set_location)
                            )
                            nitroOverlayData.setNoContentViewData(noContentViewData)
                            nitroOverlayData.setNcvRefreshClickListener(
                                k0(this, 0)
                            )
                        } else {
                            nitroOverlayData.setNcvType(if (NetworkUtils.isNetworkAvailable()) 1 else 0)
                            nitroOverlayData.setNcvRefreshClickListener(
                                HomeRefreshClickListener(
                                    this,
                                    0
                                )
                            )
                        }
                        // Both error paths finish the same way: the overlay data is applied, the
                        // overlay and its background are shown, and the shimmer is hidden. Setting
                        // the data before showing the overlay means the first frame shown is
                        // already the error state.
                        nitroOverlayData.setSizeType(5)
                        nitroOverlayData.setOverlayType(1)
                        getBinding().nitroOverlay.setItem(nitroOverlayData)
                        getBinding().overlayBackground.visibility = View.VISIBLE
                        getBinding().nitroOverlay.visibility = View.VISIBLE
                        getBinding().shimmerLayout.visibility = View.GONE
                        getBinding().overlayContainer.visibility = View.VISIBLE
                    }
                    // When the current pager page is a TabsFragment, it is reset and shows its own
                    // shimmer. If the adapter is null or the page is another type, only the
                    // activity-level overlay changes.
                    Resource.Status.LOADING -> {
                        val selectedFrag =
                            pagerAdapter?.getFragmentAt(getBinding().viewPager.currentItem)
                        if (selectedFrag is TabsFragment) {
                            selectedFrag.resetTab()
                            selectedFrag.showShimmer()
                        }
                        nitroOverlayData.setProgressBarType(1)
                        nitroOverlayData.setOverlayType(2)
                        getBinding().nitroOverlay.setItem(nitroOverlayData)
                        // The success_image animation view is switched back to the loading
                        // animation. A later success then starts from the loading state.
                        val animationView: LottieAnimationView? =
                            findViewById<ZLottieAnimationView>(R.id.success_image)
                        animationView?.setAnimation(LottieUtils.getLoadingAnimation())
                        getBinding().overlayBackground.visibility = View.GONE
                        getBinding().nitroOverlay.visibility = View.GONE
                        // The priority-tabs shimmer layout is only swapped in when the stored
                        // preference is true. The default of false keeps the existing shimmer
                        // layout.
                        if (BasePreferencesManager.getBoolean(
                                "show_priority_bottom_tabs",
                                false
                            )
                        ) {
                            getBinding().shimmerLayout.setShimmerLayout(R.layout.shimmer_home_priority_tabs)
                        }
                        getBinding().shimmerLayout.visibility = View.VISIBLE
                        getBinding().overlayContainer.visibility = View.VISIBLE
                    }
                    else -> {
                    }
                }
            }
            Unit
        }
        // Opens the dine bottom sheet under the tag DineBottomSheet, with a listener that calls
        // back into this fragment. The lifecycle check stops show from running on a finishing or
        // destroyed activity. A null payload is not allowed and throws at the !! .
        7 -> {
            val dineSuborderCartFragment = target as DineSuborderCartFragment
            @Suppress("UNCHECKED_CAST")
            val zDineBottomSheetData = value as ZDineBottomSheetData?
            with(dineSuborderCartFragment) {
                val activity = if (isAdded) activity else null
                if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                    DineBottomSheet(
                        zDineBottomSheetData!!,
                        DineSuborderCartListener(this)
                    ).show(
                        activity.supportFragmentManager,
                        "DineBottomSheet"
                    )
                }
            }
            Unit
        }
        // The event must be non-null, but its data may be anything. The safe cast turns any data
        // that is not RemoveOrUpdateTabSnippetItemActionData into null, and that null is passed on
        // to the helper.
        8 -> {
            val homeListFragment = target as HomeListFragment
            @Suppress("UNCHECKED_CAST")
            val event = value as BusEvent
            with(homeListFragment) {
                val data = event.data as? RemoveOrUpdateTabSnippetItemActionData
                HomeListHelper.removeOrUpdateTabSnippetItem(getAdapter(), data)
            }
            Unit
        }
        // The value must be a non-null Int, because the cast is to Int and not Int?. It is written
        // straight into the stepper as its new count.
        9 -> {
            val baseMenuCustomizationFragment =
                target as BaseMenuCustomizationFragment
            @Suppress("UNCHECKED_CAST")
            val count = value as Int
            with(baseMenuCustomizationFragment) {
                getStepper().setCount(count)
            }
            Unit
        }
        // Makes the header visible and fills the title and subtitle from the emitted HeaderData.
        // The title uses text type 34 in black, and the subtitle uses type 13 in grey.
        10 -> {
            val cartOosRecommendationFragment =
                target as CartOosRecommendationFragment
            val item = value as HeaderData
            with(cartOosRecommendationFragment) {
                header.visibility = View.VISIBLE
                AtomicViewUtils.setZTextData(title, ZTextData.create(34, item.title, color = R.color.sushi_black))
                AtomicViewUtils.setZTextData(subtitle, ZTextData.create(13, item.subtitle, color = R.color.sushi_grey_700))
            }
            Unit
        }
        // Used as a signal only: each emission, whatever its value, makes the activity refresh its
        // cart.
        11 -> {
            val menuCartActivity = target as MenuCartActivity
            @Suppress("UNCHECKED_CAST")
            val it = value as Void?
            menuCartActivity.refreshCart()
            Unit
        }
        // Each emission, whatever its value, is passed on to the fragment's communicator as a menu
        // refresh.
        12 -> {
            val menuFragment = target as MenuFragment
            @Suppress("UNCHECKED_CAST")
            val it = value as Void?
            with(menuFragment) {
                communicator.onMenuRefresh()
            }
            Unit
        }
        // Nothing happens unless the host activity is a MenuCartActivity, which also covers a
        // detached fragment whose activity is null. When it is, the pair must be non-null, and its
        // first and second elements go to the schedule selector in that order.
        13 -> {
            val menuTabFragment = target as MenuTabFragment
            @Suppress("UNCHECKED_CAST")
            val pair = value as Pair<OrderScheduleSelectorFragment.InitModel, OrderScheduleSelectorFragment.Listener>?
            with(menuTabFragment) {
                val activity = activity
                if (activity is MenuCartActivity) {
                    activity.openOrderScheduleSelector(pair!!.first, pair.second)
                }
            }
            Unit
        }
        // Acts only on actions that carry AlertData and a non-null action type. The type is
        // compared without regard to case, so CUSTOM_ALERT and custom_alert go the same way. Any
        // other type is ignored.
        14 -> {
            val promoActivity = target as PromoActivity
            @Suppress("UNCHECKED_CAST")
            val actionItemData = value as ActionItemData?
            with(promoActivity) {
                if (actionItemData != null && actionItemData.actionType != null && actionItemData.actionData is AlertData) {
                    val actionType = actionItemData.actionType
                    val alertData = actionItemData.actionData as AlertData
                    if (actionType.equals("custom_alert_type_2", ignoreCase = true)) {
                        AlertPopupUtils.showAlert(this, alertData, PromoAlertListener(this))
                    } else if (actionType.equals("custom_alert", ignoreCase = true)) {
                        // The custom alert path first checks c_2.c and throws
                        // UninitializedPropertyAccessException when it is null. In that case
                        // showCustomAlert is never reached.
                        if (androidx.compose.foundation.lazy.layout.c_2.c == null) {
                            throw UninitializedPropertyAccessException("lateinit property communicator has not been initialized")
                        }
                        BaseAlertPopupUtils.showCustomAlert(
                            "ExampleApp",
                            this,
                            this,
                            alertData,
                            null
                        )
                    }
                }
            }
            Unit
        }
        // Maps each state of the phone check to the fragment's progress flag and the next step. A
        // null resource is handled like an error, with the generic try-again message shown as a
        // toast.
        15 -> {
            val checkPhoneVerificationFragment =
                target as CheckPhoneVerificationFragment
            @Suppress("UNCHECKED_CAST")
            val resource = value as Resource<VerifyPhoneResponse>?
            with(checkPhoneVerificationFragment) {
                if (resource != null) {
                    val res = resource.data
                    when (resource.status) {
                        Resource.Status.SUCCESS -> {
                            isProgressRunning = false
                            if (res != null) {
                                // A status of 1 means the number is verified, and the host
                                // activity is cast to PersonalDetailsActivity to receive it. If
                                // the host is any other activity, the cast throws.
                                if (res.getStatus().toInt() == 1) {
                                    (hostActivity as PersonalDetailsActivity).onPhoneVerified(
                                        mobile,
                                        countryCode
                                    )
                                } else if ("call"
                                        .equals(
                                            verificationTechnique,
                                            ignoreCase = true
                                        )
                                ) {
                                    // The call path first clears every pending callback on the
                                    // handler and cancels any earlier verification call. The
                                    // service and callback are created only when missing, so
                                    // repeated emissions reuse them. The start time is recorded
                                    // just before the timer begins.
                                    mHandler.removeCallbacksAndMessages(
                                        null
                                    )
                                    if (service == null) {
                                        service = ServiceLocator.getService(
                                            PhoneVerificationService::class.java
                                        )
                                    }
                                    verificationCall?.cancel()
                                    if (phoneVerificationCallback == null) {
                                        phoneVerificationCallback =
                                            PhoneVerificationCallback(
                                                this,
                                                mobile,
                                                countryCode
                                            )
                                    }
                                    startListeningForMissedCall =
                                        System.currentTimeMillis()
                                    startCallVerificationTimer()
                                }
                            }
                        }
                        // The server's message is used when it is present and not empty. Otherwise
                        // the toast shows the generic try-again string.
                        Resource.Status.ERROR -> {
                            isProgressRunning = false
                            var errorMessage: String =
                                ResourceUtils.getString(R.string.error_try_again)
                            if (res != null && !TextUtils.isEmpty(res.getMessage())) {
                                errorMessage = res.getMessage()!!
                            }
                            Toast.makeText(hostActivity, errorMessage, Toast.LENGTH_SHORT).show()
                        }
                        Resource.Status.LOADING -> isProgressRunning = true
                        else -> {
                        }
                    }
                } else {
                    isProgressRunning = false
                    val errorMessage = ResourceUtils.getString(R.string.error_try_again)
                    Toast.makeText(hostActivity, errorMessage, Toast.LENGTH_SHORT).show()
                }
            }
            Unit
        }
        // Switches the search screen between a loading overlay, an error overlay, and either the
        // tabs or the results. A null resource does nothing.
        16 -> {
            val autoSuggestionFragment = target as AutoSuggestionTabsFragment
            @Suppress("UNCHECKED_CAST")
            val responseStatus = value as Resource<*>?
            with(autoSuggestionFragment) {
                when (responseStatus?.status) {
                    Resource.Status.SUCCESS -> {
                        nitroOverlay?.visibility = View.GONE
                        // With more than one tab the tabs container is shown; with 0 or 1 tab, or
                        // no tab data, the results container is shown instead. For example, a
                        // single item gives 1 > 1 is false, so only the results appear.
                        if ((viewModel?.tabsData?.value?.items?.size ?: 0) > 1) {
                            tabsContainer?.visibility = View.VISIBLE
                        } else {
                            resultsContainer?.visibility = View.VISIBLE
                        }
                        nitroOverlay?.setOverlayType(0)
                    }
                    // A new overlay is built for every error instead of reusing one. Its
                    // no-content type is 1 when the network is available and 0 when it is not. The
                    // click handler for the overlay is attached after the data is set.
                    Resource.Status.ERROR -> {
                        nitroOverlay?.let { nitroLayout ->
                            val data = NitroOverlayData()
                            data.setSizeType(5)
                            data.setOverlayType(1)
                            val noContentViewData = NoContentViewData()
                            if (NetworkUtils.isNetworkAvailable()) {
                                noContentViewData.type = 1
                            } else {
                                noContentViewData.type = 0
                            }
                            data.setNoContentViewData(noContentViewData)
                            nitroLayout.setItem(data)
                        }
                        nitroOverlay?.setOverlayClickInterface(SearchOverlayClickListener(this, 0))
                        tabsContainer?.visibility = View.GONE
                        nitroOverlay?.visibility = View.VISIBLE
                    }
                    // The loading overlay is likewise built fresh each time. The tabs container is
                    // hidden so that only the overlay shows while the request runs.
                    Resource.Status.LOADING -> {
                        nitroOverlay?.let { nitroLayout ->
                            val data = NitroOverlayData()
                            data.setOverlayType(2)
                            data.setProgressBarType(0)
                            data.setSizeType(1)
                            nitroLayout.setItem(data)
                        }
                        tabsContainer?.visibility = View.GONE
                        nitroOverlay?.visibility = View.VISIBLE
                    }
                    else -> {
                    }
                }
            }
            Unit
        }
        // Any emission resets the player's resize mode to fit, so the video is scaled to fit
        // inside the view. A missing player view skips it.
        17 -> {
            val fullScreenVideoPlayer1Activity = target as FullScreenVideoPlayer1Activity
            @Suppress("UNCHECKED_CAST")
            val voids = value as Void?
            fullScreenVideoPlayer1Activity.playerView?.setResizeMode(
                AspectRatioFrameLayout.RESIZE_MODE_FIT
            )
            Unit
        }
        // The value must be a non-null Resource, and each known status goes to its own method. The
        // whole resource is passed on to showData.
        18 -> {
            val homeListGenericHeaderFragment =
                target as HomeListGenericHeaderFragment
            @Suppress("UNCHECKED_CAST")
            val genericLocationHeaderData = value as Resource<*>
            with(homeListGenericHeaderFragment) {
                when (genericLocationHeaderData.status) {
                    Resource.Status.SUCCESS -> showData(genericLocationHeaderData)
                    Resource.Status.ERROR -> showError()
                    Resource.Status.LOADING -> showLoading()
                    else -> {
                    }
                }
            }
            Unit
        }
        // The bus event must be non-null. Its data goes to handlePipClose only when it is
        // PipCloseEventData, and as null otherwise.
        19 -> {
            val crystalActivityV2 = target as CrystalActivityV2
            @Suppress("UNCHECKED_CAST")
            val event = value as BusEvent
            with(crystalActivityV2) {
                handlePipClose(event.data as? PipCloseEventData)
            }
            Unit
        }
        // Only an explicit true shows the top container; both false and null hide it.
        20 -> {
            val crystalTopFragmentV2 = target as CrystalTopFragmentV2
            @Suppress("UNCHECKED_CAST")
            val visible = value as Boolean?
            with(crystalTopFragmentV2) {
                topContainer?.visibility = if (visible == true) View.VISIBLE else View.GONE
            }
            Unit
        }
        // Unlike the other branches, this one does not use the target's members. It passes the
        // target and the payload, which may be null, to the view model's static handler.
        21 -> {
            CrystalFragmentV2VMImpl.handleTrackingMessage(
                target as CrystalFragmentV2VMImpl,
                value as MqttCrystalTrackingMessagePayload?
            )
            Unit
        }
        // The snackbar is shown with its data when the container carries one. snackbarShown is
        // null when either the container or its snackbar is null, and the view is then hidden. The
        // bottom button's data and click handler are reset on every emission, including null ones.
        22 -> {
            val zPayDiningStatusFragment =
                target as ZPayDiningStatusFragment
            @Suppress("UNCHECKED_CAST")
            val bottomContainer = value as ZPayDiningStatusPageBottomContainer?
            with(zPayDiningStatusFragment) {
                val snackbarShown = bottomContainer?.snackbar?.let { snackbarData ->
                    snackbarView?.visibility = View.VISIBLE
                    snackbarView?.setData(snackbarData)
                }
                if (snackbarShown == null) {
                    snackbarView?.visibility = View.GONE
                }
                bottomButton?.setMultiLineButtonDataWithVisibility(bottomContainer?.button)
                bottomButton?.setOnClickListener(SharedClickListener(9, this, bottomContainer))
            }
            Unit
        }
        // The emitted Int is not read. Every emission just makes the fragment update its cart.
        23 -> {
            val zPayCartFragment = target as ZomatoPayV3CartFragment
            @Suppress("UNCHECKED_CAST")
            val integer = value as Int?
            with(zPayCartFragment) {
                updateCart()
            }
            Unit
        }
        // Any bus event, null included, makes the activity reload its address list.
        24 -> {
            val userAddressesActivity = target as UserAddressesActivity
            @Suppress("UNCHECKED_CAST")
            val busEvent = value as BusEvent?
            with(userAddressesActivity) {
                refreshAddresses()
            }
            Unit
        }
        // Redraws only the row that holds the emitted item. indexOf relies on equals and returns
        // -1 when no item matches, so an unknown item fails the range check and nothing is
        // redrawn. It also stops early for null data, a detached fragment or a missing adapter.
        25 -> {
            val saveAddressFragment = target as SaveAddressFragment
            @Suppress("UNCHECKED_CAST")
            val data = value as UniversalRvData?
            with(saveAddressFragment) {
                if (data == null) {
                    return@with
                }
                if (!isAdded) {
                    return@with
                }
                val adapter = adapter ?: return@with
                val position = adapter.items.indexOf(data)
                if (position >= 0 && position < adapter.itemCount) {
                    adapter.notifyItemChanged(position)
                }
            }
            Unit
        }
        // Each emission asks for location permission and runs
        // SharedCallback(locationSearchActivity, 16) through runWithLocationPermission.
        26 -> {
            val locationSearchActivity =
                target as LocationSearchActivity
            @Suppress("UNCHECKED_CAST")
            val voidarg: Void? = value as Void?
            locationSearchActivity.runWithLocationPermission(SharedCallback(locationSearchActivity, 16))
            Unit
        }
        // The tracking event is logged before any checks, so it fires even for a null result or a
        // detached fragment.
        27 -> {
            val locationSearchFragment =
                target as LocationSearchFragment
            @Suppress("UNCHECKED_CAST")
            val resultData = value as Pair<*, *>?

            LocationTrackerImpl.track("location_search_show_current_location")
            with(locationSearchFragment) {
                if (resultData == null || !isAdded) {
                    return@with
                }
                // A non-null first element is treated as the selected location and cast to
                // ConfirmLocationFragment.InitModel. When it is null, the search view model is
                // asked to fetch the current location instead. A cleared communicator reference
                // skips both.
                if (resultData.first != null) {
                    communicatorRef?.get()?.onLocationSelected(resultData.first!! as ConfirmLocationFragment.InitModel)
                } else {
                    communicatorRef?.get()?.getSearchViewModel()?.fetchCurrentLocation()
                }

                // Runs the follow-up work on the root view after a short delay
                ViewUtils.getRoot(binding).postDelayed(
                    androidx.camera.camera2.internal.compat.s(12, this, resultData),
                    200
                )
            }
            Unit
        }
        // Any emission closes the host activity. If the fragment is detached, activity is null and
        // nothing happens.
        28 -> {
            val feedbackFragment = target as FeedbackFragment
            @Suppress("UNCHECKED_CAST")
            val it = value as Void?
            with(feedbackFragment) {
                activity?.finish()
            }
            Unit
        }
        else -> {
            val zWalletCartFragment =
                target as ZWalletCartFragment
            @Suppress("UNCHECKED_CAST")
            val data = value as Pair<*, *>?
            with(zWalletCartFragment) {
                // Starts the activity only for a non-null pair while the fragment is added and its
                // activity is alive. The first element is the Intent, and the second must be a
                // Number, which is converted with toInt to give the request code.
                if (data != null) {
                    val activity = if (isAdded) activity else null
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                        startActivityForResult(
                            data.first as Intent?,
                            (data.second as Number).toInt()
                        )
                    }
                }
            }
            Unit
        }
    }
}
