/*
 * Routes a single View.OnClickListener to one of many screens, views, view holders and bottom
 * sheets, picking the behaviour by an integer route id chosen at construction. Each
 * ViewClickRouter pairs a target object with a route id, and onClick casts the target to the type
 * that id expects before calling into it. Most branches read an optional interaction callback from
 * the target, call it only when it is non-null, and pass along the target's own data. A few
 * branches also do their own work: they dismiss sheets, track clicks, start activities or throttle
 * refreshes. The pair is fixed at construction, so a target of the wrong type for its id fails on
 * every click.
 */
package com.application.zomato.activities

import android.content.Intent
import android.view.View
import androidx.activity.x
import com.application.zomato.app.notifications.NotificationKitTrackerImpl
import com.application.zomato.login.ZomatoActivity
import com.application.zomato.qrScanner.view.QrCaptureActivity
import com.application.zomato.user.bookmarks.NitroBookmarksActivity
import com.application.zomato.user.profile.view.UserProfileHeaderView
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartTip.CartTipSnippet
import com.grofers.quickdelivery.common.ToolbarCallback
import com.library.zomato.jumbo2.tables.NotificationTracking
import com.library.zomato.ordering.dine.commons.snippets.bottomSheet.DineBottomSheet
import com.library.zomato.ordering.dine.history.timeline.view.DineTimelineActivity
import com.library.zomato.ordering.menucart.rv.viewholders.LocationActionViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.cart.CartSnippetViewHolder
import com.library.zomato.ordering.smartmenu.views.SmartMenuItemView
import com.library.zomato.ordering.uikit.MenuCartUiKit
import com.library.zomato.ordering.views.ClearCartBottomSheet
import com.pinelabs.pineperks.screens.activities.MinKYCWebView
import com.zomato.android.zcommons.location.CartLocationVH
import com.zomato.android.zcommons.zStories.ZStoryFragmentType1
import com.zomato.android.zcommons.zStories.ZStoryFragmentType6
import com.zomato.chatsdk.chatuikit.snippets.TicketInputSnippet
import com.zomato.crystal.view.CrystalFragmentV2
import com.zomato.gamification.trivia.quiz.TriviaQuizButton
import com.zomato.library.locations.address.snippets.locationsnippettype2.LocationSnippetType2View
import com.zomato.library.locations.fragment.ConsumerLocationFragment
import com.zomato.library.locations.search.recyclerview.LocationItemAdapter
import com.zomato.notifications.NotificationKitUiKit
import com.zomato.notifications.permission.NotificationPermissionFragment
import com.zomato.restaurantkit.newRestaurant.view.ZMenuGallery
import com.zomato.reviewsFeed.feed.snippets.viewholder.FeedSnippetViewHolder
import com.zomato.sushilib.molecules.inputfields.SushiCheckboxInputField
import com.zomato.ui.android.utils.CommonLib
import com.zomato.ui.atomiclib.init.providers.ActionTracker
import com.zomato.ui.atomiclib.molecules.ZStepperV2
import com.zomato.ui.lib.organisms.snippets.accordion.type3.ZAccordionSnippetType3
import com.zomato.ui.lib.organisms.snippets.counter.CounterSnippetType1
import com.zomato.ui.lib.organisms.snippets.crystal.videosnippet.CrystalVideoSnippetType1

/**
 * Holds the object a click acts on and the id that decides how. Both are fixed for the listener's
 * lifetime, so the caller must pair each id with a target of the class its branch casts to, or the
 * cast throws ClassCastException.
 */
class ViewClickRouter(
    val target: Any,
    val routeId: Int,
) : View.OnClickListener {
    /**
     * The view passed in is used only by routes 3 and 18, which forward it to their callbacks;
     * every other route acts on the target alone.
     */
    override fun onClick(view: View) {
        // Ids 0 to 28 each have their own branch, and any other id falls to the else branch, which
        // treats the target as a CrystalVideoSnippetType1.
        when (routeId) {
            0 -> {
                (target as AboutUsActivity).handleBackClick()
            }
            1 -> {
                (target as QrCaptureActivity).finish()
            }
            2 -> {
                (target as NitroBookmarksActivity).onBackPressed()
            }
            3 -> {
                // Both the view model and its header listener may be null, and the tap is silently
                // dropped if either is missing.
                val viewModel = (target as UserProfileHeaderView).viewModel
                if (viewModel != null) {
                    val clickListener = viewModel.headerClickListener
                    if (clickListener != null) {
                        clickListener.onClick(view)
                    }
                }
            }
            4 -> {
                (target as CartTipSnippet).clickableView.callOnClick()
            }
            5 -> {
                (target as ToolbarCallback).onBackClicked()
            }
            6 -> {
                // The interaction gets the sheet's data before the sheet closes, and the sheet is
                // dismissed even when no interaction is set.
                val dineBottomSheet = target as DineBottomSheet
                val interaction = dineBottomSheet.interaction
                if (interaction != null) {
                    interaction.onBottomSheetAction(dineBottomSheet.sheetData)
                }
                dineBottomSheet.dismiss()
            }
            7 -> {
                (target as DineTimelineActivity).onBackPressed()
            }
            8 -> {
                (target as LocationActionViewHolder).interaction.onLocationActionClicked()
            }
            9 -> {
                val viewHolder = target as CartSnippetViewHolder
                val interaction = viewHolder.interaction
                if (interaction != null) {
                    interaction.onSnippetClicked(viewHolder.data)
                }
            }
            10 -> {
                val itemView = target as SmartMenuItemView
                val interaction = itemView.interaction
                if (interaction != null) {
                    interaction.onItemClicked(itemView.data)
                }
            }
            11 -> {
                val clearCartBottomSheet = target as ClearCartBottomSheet
                // The click is tracked first, before the callback and before dismissal, so it is
                // recorded even if the interaction is null.
                clearCartBottomSheet.trackButtonClick("0")
                val interaction = clearCartBottomSheet.interaction
                if (interaction != null) {
                    interaction.onButtonClicked(
                        clearCartBottomSheet.data?.bottomButton?.clickAction
                    )
                }
                // The flag is cleared before dismiss() runs, so it is already false when the
                // sheet's dismissal handling reads it; clearing it afterwards would come too late.
                clearCartBottomSheet.shouldTrackDismiss = false
                clearCartBottomSheet.dismiss()
            }
            12 -> {
                MinKYCWebView.dd(target as MinKYCWebView, view)
            }
            13 -> {
                val cartLocationVH = target as CartLocationVH
                val interaction = cartLocationVH.interaction
                if (interaction != null) {
                    interaction.onInfoContainerClicked(
                        cartLocationVH.locationData?.infoContainer?.clickAction
                    )
                }
            }
            14 -> {
                val storyFragment = target as ZStoryFragmentType1
                // Pausing sets both flags and then cancels the progress animator if one exists, so
                // the story stops advancing until something resumes it.
                storyFragment.isUserPaused = true
                storyFragment.isAnimationRunning = false
                val progressAnimator = storyFragment.progressAnimator
                if (progressAnimator != null) {
                    progressAnimator.cancel()
                }
            }
            15 -> {
                val storyFragment = target as ZStoryFragmentType6
                val storyInteraction = storyFragment.storyInteraction
                if (storyInteraction != null) {
                    storyInteraction.onStoryCtaClicked(storyFragment.storyData)
                }
            }
            16 -> {
                (target as TicketInputSnippet).showInputField(true)
            }
            17 -> {
                val crystalFragment = target as CrystalFragmentV2
                // The count goes up before the checks, so the first tap after a refresh sees a
                // count of 1 and a second tap within the delay sees 2.
                crystalFragment.refreshClickCount++
                val currentTimeMillis = System.currentTimeMillis()
                val buttonData = crystalFragment.viewModel?.crystalResponseLiveData?.value?.headerData?.refreshButtonData
                // The server delay is in seconds and becomes milliseconds here, so a delay of 5
                // gives 5000 ms; with no header or button data the wait is 20000 ms.
                val delay = buttonData?.delay?.let { it * 1000 } ?: 20000L
                // lastRefreshTime is only read in this branch and never set here, so the window is
                // measured from whenever other code last stamped it.
                val elapsed = currentTimeMillis - crystalFragment.lastRefreshTime
                // 2: repeated tap within the delay, 1: first tap within the delay, 0: refresh triggered
                val refreshState: Int
                // Example with a 5000 ms delay: a tap 3000 ms after the last refresh with count 2
                // gives state 2 and a throttle message; with count 1 it gives state 1 and hides
                // the loader; a tap at 6000 ms falls through to a refresh.
                if (elapsed < delay && crystalFragment.refreshClickCount > 1) {
                    refreshState = 2
                    crystalFragment.showRefreshThrottleMessage(true, true)
                } else {
                    if (elapsed < delay) {
                        refreshState = 1
                        crystalFragment.showRefreshLoader(false)
                    } else {
                        // Resetting the count here starts the next throttle window over, so the
                        // first tap after this refresh counts as 1 again.
                        crystalFragment.refreshClickCount = 0
                        val viewModel = crystalFragment.viewModel
                        if (viewModel != null) {
                            viewModel.fetchCrystalData(0L, "MQTT_REFRESH_BTN", true)
                        }
                        refreshState = 0
                    }
                }
                // Tracking happens for all three states, and var5 is worked out from the same
                // currentTimeMillis as elapsed, so it equals the gap that chose the state.
                val actionTracker = kotlin.reflect.q.c?.getActionTracker()
                if (actionTracker != null) {
                    ActionTracker.ActionTrackerCompanion.trackClick(
                        actionTracker, buttonData, hashMapOf<String, Any>(
                            Pair("var4", refreshState),
                            Pair("var5", currentTimeMillis - crystalFragment.lastRefreshTime)
                        ), 12
                    )
                }
            }
            18 -> {
                val quizButton = target as TriviaQuizButton
                val buttonData = quizButton.buttonData
                // The enabled and selected flags are read at tap time, before the interaction can
                // change them, so the event records the button's state as it was when tapped.
                val trackingData = hashMapOf<String, Any>(
                    Pair("var20", quizButton.isEnabled),
                    Pair("var21", quizButton.isSelected)
                )
                // The tap is tracked before the callback runs and whether or not an interaction is
                // set.
                MenuCartUiKit.trackEvent(buttonData, "tap", trackingData, null, null)
                val interaction = quizButton.interaction
                if (interaction != null) {
                    interaction.onQuizButtonClicked(view, quizButton.buttonData)
                }
            }
            19 -> {
                val locationSnippet = target as LocationSnippetType2View
                val interaction = locationSnippet.interaction
                if (interaction != null) {
                    interaction.onLocationSnippetType2Clicked(locationSnippet.snippetData)
                }
            }
            20 -> {
                val consumerLocationFragment = target as ConsumerLocationFragment
                // With no context (for example, a fragment that is not attached) no activity
                // starts, but the fragment is still dismissed below.
                val context = consumerLocationFragment.context
                if (context != null) {
                    // A logged-in user goes straight to the bookmarks screen, and anyone else gets
                    // the login intent tagged with the source string so the login flow knows where
                    // it began.
                    if (CommonLib.isUserLoggedIn()) {
                        if (x.c != null) {
                            context.startActivity(Intent(context, NitroBookmarksActivity::class.java))
                        }
                    } else {
                        if (x.c != null) {
                            context.startActivity(
                                ZomatoActivity.newLoginIntent(
                                    context,
                                    "ConsumerLocationBookmark"
                                )
                            )
                        }
                    }
                }
                // Dismissal runs on every path, so the location fragment closes even when nothing
                // is launched.
                consumerLocationFragment.dismissFragment()
            }
            21 -> {
                val locationItemAdapter = target as LocationItemAdapter
                val interaction = locationItemAdapter.interaction
                if (interaction != null) {
                    interaction.onRetryClicked()
                }
            }
            22 -> {
                val notificationPermissionFragment = target as NotificationPermissionFragment
                // A tap on this route is always reported as a denied permission result with an
                // unspecified source, and the tracker returned by NotificationKitUiKit must be a
                // NotificationKitTrackerImpl or the cast throws.
                val notificationKitTracker = NotificationKitUiKit.getTracker()
                if (notificationKitTracker != null) {
                    (notificationKitTracker as NotificationKitTrackerImpl).trackPermissionResult(
                        false,
                        NotificationTracking.NotificationEventSourceType.TYPE_UNSPECIFIED
                    )
                }
                val permissionInteraction = notificationPermissionFragment.permissionInteraction
                if (permissionInteraction != null) {
                    permissionInteraction.onDismissed()
                }
                // dismissAllowingStateLoss lets the fragment close even after its host has saved
                // state, where a plain dismiss would throw.
                notificationPermissionFragment.dismissAllowingStateLoss()
            }
            23 -> {
                val zMenuGallery = target as ZMenuGallery
                val viewPager = zMenuGallery.viewPager
                // Moves the gallery back one page from the page it shows now.
                viewPager.setCurrentItem(viewPager.currentItem - 1)
            }
            24 -> {
                (target as FeedSnippetViewHolder).onActionClicked(2)
            }
            25 -> {
                // Forwarding to the compound button's performClick lets the checkbox toggle and
                // run its own listeners, as if the button itself had been tapped.
                val sushiCheckbox = (target as SushiCheckboxInputField).compoundButton
                if (sushiCheckbox != null) {
                    sushiCheckbox.performClick()
                }
            }
            26 -> {
                val zStepperV2 = target as ZStepperV2
                // A binary stepper at count 0 ignores decrement taps; every other stepper type, or
                // a binary stepper at count 1 or more, passes the tap on.
                if (zStepperV2.stepperType != ZStepperV2.StepperType.BINARY || zStepperV2.count != 0) {
                    val interaction = zStepperV2.interaction
                    if (interaction != null) {
                        interaction.onDecrementClicked()
                    }
                }
            }
            27 -> {
                val accordionSnippet = target as ZAccordionSnippetType3
                // Taps do nothing while the arrow is hidden or gone.
                if (accordionSnippet.arrowIcon.visibility == View.VISIBLE) {
                    val accordionData = accordionSnippet.data
                    if (accordionData != null) {
                        // Expansion is flipped on the data before tracking, so the tracked value
                        // is the new state: a collapsed snippet reports "1" after this tap.
                        accordionData.expanded = !accordionData.expanded
                    }
                    val actionTracker = kotlin.reflect.q.c?.getActionTracker()
                    if (actionTracker != null) {
                        val trackedData = accordionSnippet.data
                        // The tracking key comes from the snippet's expandStateKey, and when data
                        // is null the value sent is "0".
                        ActionTracker.ActionTrackerCompanion.trackClick(
                            actionTracker, trackedData, hashMapOf<String, Any>(
                                Pair(
                                    accordionSnippet.expandStateKey,
                                    if (trackedData != null && trackedData.expanded) "1" else "0"
                                )
                            ), 12
                        )
                    }
                    // The interaction sees the data with expansion already flipped and may change
                    // it, which is why the data is read again below.
                    val interaction = accordionSnippet.interaction
                    if (interaction != null) {
                        interaction.handleAccordionSnippetType3Tap(accordionSnippet.data)
                    }
                    val currentData = accordionSnippet.data
                    // The view is redrawn from whatever expansion state the data holds after the
                    // callback, and null data draws it collapsed.
                    accordionSnippet.setExpandedState(currentData != null && currentData.expanded, false)
                }
            }
            28 -> {
                val counterSnippet = target as CounterSnippetType1
                val counterSnippetInteraction = counterSnippet.interaction
                if (counterSnippetInteraction != null) {
                    counterSnippetInteraction.onCounterSnippetType1ButtonClicked(
                        counterSnippet.data?.btnSubmitData
                    )
                }
            }
            else -> {
                // The target is cast to CrystalVideoSnippetType1 for every id outside 0 to 28, so
                // an unexpected id paired with any other target type throws here.
                CrystalVideoSnippetType1.onVideoClicked(target as CrystalVideoSnippetType1)
            }
        }
    }
}
