/*
 * Routes a click to one of many unrelated screens, views, view holders or an animator, chosen by
 * an integer code. Each instance holds one target and one code, both fixed at construction.
 * onClick picks the branch for that code, casts the target to the type that branch expects and
 * calls into it. Branches share no state. Codes 0 through 28 each have a branch, and any other
 * value falls to the last branch, which treats the target as an ImageTextType26View.
 */
package com.application.zomato.feedingindia.cartPage.view

import android.animation.AnimatorSet
import android.view.View
import com.application.zomato.login.LoginTracker
import com.application.zomato.login.ZomatoActivity
import com.application.zomato.npsreview.view.QuitDialog
import com.application.zomato.phoneverification.view.PhoneVerificationFragment
import com.application.zomato.tabbed.home.ZFloatingFullVideoView
import com.application.zomato.user.drawer.DrawerFragment
import com.application.zomato.user.drawer.tracking.DrawerTracker
import com.application.zomato.zomatoPayV3.view.ZomatoPayV3CartFragment
import com.calvizo.calvizoCommonsKit.ui.snippets.type6.CrystalSnippetType6View
import com.grofers.quickdelivery.base.action.ActionManager
import com.grofers.quickdelivery.ui.screens.productListing.views.AgeConsentBottomSheet
import com.library.zomato.ordering.menucart.rv.viewholders.MenuInterstitialViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.MenuRecommendedViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.MenuSearchExploreViewHolder
import com.library.zomato.ordering.menucart.views.EDVReviewFragment
import com.library.zomato.ordering.nitro.cart.recyclerview.SpecialInstructionsBottomSheet
import com.library.zomato.ordering.searchv14.filterv14.FilterV14Fragment
import com.library.zomato.ordering.searchv14.tracking.FilterV14Tracker
import com.zomato.android.zcommons.aerobar.AeroBarView
import com.zomato.android.zcommons.dialogs.ZCustomAlertDialog
import com.zomato.android.zcommons.webview.ui.WebViewActivity
import com.zomato.chatsdk.chatuikit.rv.viewholders.AudioItemVH
import com.zomato.chatsdk.chatuikit.snippets.ChatSDKNoContentView
import com.zomato.commons.common.ConsumableEvent
import com.zomato.dining.trBookingFlowV2.view.TrBookingFragment
import com.zomato.library.locations.address.v2.views.SaveAddressFragment
import com.zomato.reviewsFeed.feed.snippets.viewholder.FeedPersonSnippetHolder
import com.zomato.ui.atomiclib.init.AtomicLibInit
import com.zomato.ui.atomiclib.molecules.VSearchBar
import com.zomato.ui.lib.organisms.searchbar.SearchBarHolder
import com.zomato.ui.lib.organisms.snippets.addRatingSnippets.addRatingSnippetType3.AddRatingSnippetType3View
import com.zomato.ui.lib.organisms.snippets.crystal.v2.type2.CrystalSnippetV2Type2View
import com.zomato.ui.lib.organisms.snippets.headers.SnippetHeaderType4View
import com.zomato.ui.lib.organisms.snippets.imagetext.type26.ImageTextType26View

/**
 * The target must be an instance of the type that the branch for actionType casts to. The
 * unchecked as cast throws ClassCastException on a mismatch, and this happens when the view is
 * clicked, not when the listener is built.
 */
class ActionClickListener(val target: Any, val actionType: Int) : View.OnClickListener {
    /**
     * The clicked view is never read, because every branch acts on target alone, so a null view
     * changes nothing.
     */
    override fun onClick(view: View?) {
        when (actionType) {
            0 -> { 
                val fragment = target as FeedingIndiaCartFragment
                // When viewModel is null, no retry happens but the failure view is still hidden.
                fragment.viewModel?.retryPayment()
                fragment.pgFailure.visibility = View.GONE
            }
            1 -> {
                (target as ZomatoActivity).apply {
                    // Tracking runs before the lifecycle check, so it is recorded even when the
                    // activity is finishing or destroyed.
                    LoginTracker.track("continue_with_more", loginPage, loginData())
                    if (!isFinishing && !isDestroyed) {
                        // Running queued transactions first lets findFragmentByTag see a sheet
                        // added by an earlier quick click, so a second click does not add a
                        // duplicate.
                        supportFragmentManager.executePendingTransactions()
                        if (moreLoginSheet != null && supportFragmentManager.findFragmentByTag("MoreLoginBottomSheet") == null) {
                            val ft = supportFragmentManager.beginTransaction()
                            ft.add(moreLoginSheet!!, "MoreLoginBottomSheet")
                            // commitAllowingStateLoss lets the add go through even after the
                            // activity has saved its state.
                            ft.commitAllowingStateLoss()
                        }
                    }
                }
            }
            2 -> {
                (target as QuitDialog).apply {
                    // The safe cast yields null when the host activity does not implement
                    // QuitDialog.Listener, and the return then leaves onClick with nothing done.
                    val listener = activity as? QuitDialog.Listener
                    listener ?: return
                    listener.onDialogDismissed(this)
                }
            }
            3 -> {
                (target as PhoneVerificationFragment).apply {
                    viewModel.pendingState.value = null
                }
            }
            4 -> {
                (target as ZFloatingFullVideoView).apply {
                    videoViewModel?.onVideoClicked()
                }
            }
            5 -> {
                (target as DrawerFragment).apply {
                    viewModel?.apply {
                        // The click action is wrapped in a ConsumableEvent and posted, so
                        // observers receive it later on the main thread. If any link in the chain
                        // is null, the event wraps null, and the tracker below gets an empty
                        // string.
                        interactionLiveData.postValue(ConsumableEvent(headerViewState.value?.headerData?.bottomButton?.clickAction))
                        DrawerTracker.trackBottomButton(headerViewState.value?.headerData?.bottomButton?.text ?: "")
                    }
                }
            }
            6 -> {
                (target as ZomatoPayV3CartFragment).apply {
                    viewModel.resetCart()
                    binding.cartFooter.visibility = View.GONE
                }
            }
            7 -> {
                (target as CrystalSnippetType6View).apply {
                    val snippetData = data
                    // The callback runs only when both the data and its clickAction exist. It is
                    // passed the data property itself rather than the local copy.
                    if (snippetData != null && snippetData.clickAction != null)
                        clickListener.onCrystalSnippetType6Clicked(data)
                }
            }
            8 -> {
                (target as AgeConsentBottomSheet).run {
                    // Without a context, for example when the sheet is detached, this returns
                    // before tracking or running any action.
                    val safeContext = context ?: return
                    AgeConsentBottomSheet.trackAction("positive")
                    // Runs the actions keyed "positive" from the live data's current value. If
                    // there is no value or no such key, null is passed.
                    ActionManager.executeActions(safeContext, ageConsentLiveData.value?.triggerActions?.get("positive"))
                }
            }
            9 -> {
                (target as MenuInterstitialViewHolder).apply {
                    // adapterPosition is the holder's current position in its adapter at click
                    // time.
                    interstitialData?.let { itemData ->
                        listener?.onMenuItemClicked(itemData, adapterPosition)
                    }
                }
            }
            10 -> {
                (target as MenuSearchExploreViewHolder).apply {
                    listener?.onMenuSearchExploreItemClicked(item)
                }
            }
            11 -> {
                (target as MenuRecommendedViewHolder).apply {
                    recommendedItem?.let {
                        // The position passed is the item's own positionInRecommendationList, not
                        // the adapter position.
                        listener.onMenuItemClicked(it, it.positionInRecommendationList)
                    }
                }
            }
            12 -> {
                (target as EDVReviewFragment).apply {
                    viewModel?.refreshCart()
                }
            }
            13 -> {
                SpecialInstructionsBottomSheet.dismissSheet(target as SpecialInstructionsBottomSheet)
            }
            14 -> {
                (target as FilterV14Fragment).apply {
                    trackFilterAction(FilterV14Tracker.FilterAction.Apply)
                    callback?.onApplyFilters()
                }
            }
            15 -> {
                (target as AeroBarView).apply {
                    // The view hides on every click. The isCleared guard, with markCleared(true)
                    // set before any further work, means tracking and onClearAll run only once per
                    // cleared state.
                    hide()
                    if (isCleared) {
                        return
                    }
                    markCleared(true)

                    data?.items?.forEach { item ->
                        tracker.track(item, "clear_all")
                    }

                    // Each missing resID becomes an empty string. For example, items with resIDs a
                    // and null give the list [a, ""] and a count of 2. Null items give a null list
                    // and a count of 0.
                    data?.aeroBarClickListener?.onClearAll(
                        data?.items?.map {
                            it.resID ?: ""
                        },
                        data?.items?.size ?: 0,
                        AeroBarView.ClearAllCallback(this)
                    )
                }
            }
            16 -> {
                (target as ZCustomAlertDialog).apply {
                    viewModel?.apply {
                        // The primary button callback is invoked with null as its argument.
                        onPrimaryButtonClick?.onButtonClick(null)
                    }
                }
            }
            17 -> {
                (target as WebViewActivity).apply {
                    // The click behaves exactly like the system back action.
                    onBackPressed()
                }
            }
            18 -> {
                (target as AudioItemVH).apply {
                    item?.let { safeData ->
                        itemInteractionListener?.onAudioItemClicked(safeData)
                    }
                }
            }
            19->{
                (target as ChatSDKNoContentView).apply {
                    iActionHandlerListener?.onBottomButtonClicked()
                }
            }
            20 -> {
                (target as TrBookingFragment).apply {
                    // The explicit Unit makes the let produce a non-null value, so the fallback
                    // after ?: runs only when navigator is null.
                    navigator?.let {
                        it.closeCurrentPage()
                        Unit
                    } ?: if (isAdded) {
                        // The fallback presses back only when the fragment is added and its
                        // activity is neither finishing nor destroyed. Otherwise the expression is
                        // null and nothing happens.
                        activity?.takeIf { !it.isFinishing && !it.isDestroyed }?.onBackPressed()
                    } else {
                        null
                    }
                }
            }
            21 -> {
                (target as AnimatorSet).apply {
                    // Each click calls start on the same AnimatorSet instance.
                    start()
                }
            }
            22 -> {
                (target as SaveAddressFragment).apply {
                    communicator.onSaveAddressClicked()
                }
            }
            23 -> {
                (target as FeedPersonSnippetHolder).apply {
                    listener?.onFeedSnippetType1ItemClicked(viewModel?.data?.clickAction, viewModel?.data?.trackingDataList)
                }
            }
            24 -> {
                (target as VSearchBar).apply {
                    // The current text is kept in lastQueriedText before both text fields are
                    // emptied, and only then is the listener told.
                    lastQueriedText = text
                    cachedText.text = ""
                    actualText.text = ""
                    listener?.onTextCleared()
                }
            }
            25 -> {
                (target as SearchBarHolder).apply {
                    interaction.onSearchBarClicked()
                }
            }
            26 -> {
                (target as AddRatingSnippetType3View).apply {
                    // The bottom button is tracked before the view is rebuilt.
                    AtomicLibInit.provider?.provideActionTracker()?.track(
                        data?.viewAllConfig?.bottomButton
                    )

                    // The view is rebuilt with a count equal to the number of items, or 0 when
                    // data or items is null, and then the container is hidden.
                    initializeAddRatingSnippetType3(data, data?.items?.size ?: 0)
                    container.visibility = View.GONE
                }
            }
            27 -> {
                (target as CrystalSnippetV2Type2View).apply {
                    data?.let {
                        // This runs only when data is non-null, and it forwards the right button's
                        // click action, which may itself be null.
                        interaction?.onCrystalSnippetV2Type2Clicked(it.rightButton?.clickAction)
                    }
                }
            }
            28 -> {
                (target as SnippetHeaderType4View).apply {
                    interaction?.onHeaderType4Clicked(currentData)
                }
            }
            else -> {
                (target as ImageTextType26View).apply {
                    // This branch is reached for every code not listed above, so any unknown
                    // actionType requires the target to be an ImageTextType26View.
                    interaction?.onImageTextType26ItemClicked(data)
                }
            }
        }
    }
}
