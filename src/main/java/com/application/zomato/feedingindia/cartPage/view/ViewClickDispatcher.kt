/*
 * Routes a click to one of many different owners by the integer action code that was fixed at
 * construction. In each branch, owner is cast to the type that goes with that code, and the click
 * is forwarded to that owner's handler, callback or close logic. The caller must pair each code
 * with a matching owner, because Kotlin's as throws ClassCastException on a mismatch. The listener
 * keeps no state of its own, so each click reads the owner's current fields afresh.
 */
package com.application.zomato.feedingindia.cartPage.view

import android.content.Intent
import android.os.AsyncTask
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.application.zomato.language.sideProfile.genericFormV2.GenericFormActivityV2
import com.application.zomato.red.planpage.view.GenericSignupBottomSheet
import com.application.zomato.tabbed.home.HomeLocationFragment
import com.application.zomato.tabbed.home.ZFloatingVideoView
import com.application.zomato.user.EditProfileActivity
import com.application.zomato.user.profile.views.profile2fa.view.UpdateContact2FAFragment
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartOrderItem.CartOrderItemSnippet
import com.calvizo.calvizoCommonsKit.ui.snippets.typeaspirationcard.AspirationCardView
import com.grofers.quickdelivery.ui.screens.productListing.views.ProductBuyMoreBottomSheet
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.LocationEventTable
import com.library.zomato.ordering.dine.commons.snippets.timelineHeader.TimelineHeaderSnippet
import com.library.zomato.ordering.fab.MenuFabV2
import com.library.zomato.ordering.menucart.rv.viewholders.CartItemViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.ItemImageInstructionVH
import com.library.zomato.ordering.menucart.rv.viewholders.SavingsViewHolder
import com.library.zomato.ordering.nitro.cart.recyclerview.SpecialInstructionsBottomSheetV2
import com.library.zomato.ordering.postordercart.view.POCFragment
import com.library.zomato.ordering.uikit.MenuCartUiKit
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.FullScreenVideoPlayer1Activity
import com.library.zomato.ordering.watch.fullScreenVideoPlayer1.TvShowDetailBottomSheetFragment
import com.zomato.android.locationkit.utils.LocationSessionHandler
import com.zomato.android.zcommons.genericsnippetslist.GenericSnippetDialogFragment
import com.zomato.android.zcommons.referralScratchCard.view.DetailedScratchCardActivityV2
import com.zomato.android.zcommons.zStories.ZStoriesActivity
import com.zomato.android.zcommons.zStories.ZStoriesParentFragment
import com.zomato.android.zcommons.zStories.ZStoryFragmentType4
import com.zomato.android.zmediakit.photos.photos.model.SelectMediaSource
import com.zomato.android.zmediakit.photos.photos.tasks.MediaProcessTask
import com.zomato.android.zmediakit.photos.photos.view.CameraActivity
import com.zomato.android.zmediakit.photos.photos.view.SelectMediaActivity
import com.zomato.chatsdk.activities.TextInputBottomSheetChatSDKFragment
import com.zomato.chatsdk.chatuikit.helpers.ChatUiHelper
import com.zomato.chatsdk.chatuikit.snippets.ExpandableBanner
import com.zomato.commons.helpers.ActivityUtils
import com.zomato.gamification.trivia.views.TriviaToolbar
import com.zomato.restaurantkit.newRestaurant.v14respage.respage.views.RestaurantActivity
import com.zomato.restaurantkit.newRestaurant.v14respage.vh.UploadProgressViewHolder
import com.zomato.ui.atomiclib.atom.ZSwitch
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.ListUtils
import mediakit.MediaKitConfig

/**
 * Both constructor values are read on every click, so a single instance keeps dispatching the same
 * way for as long as it is attached.
 */
class ViewClickDispatcher(val owner: Any, val action: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when(action) {
            0 -> {
                val holder = owner as ActionButtonHolder

                // While data is still null the tap is dropped, so actionButton only receives
                // clicks once its holder has been bound.
                if (holder.data != null) {
                    holder.actionButton.performClick()
                }
            }
            1 -> {
                val activity = owner as GenericFormActivityV2
                val intent = Intent(activity, SelectMediaActivity::class.java)
                // The source extra tells SelectMediaActivity that the pick comes from profile
                // editing.
                intent.putExtra("source", SelectMediaSource.EDIT_PROFILE)
                // Request code under which the picked media is delivered back
                activity.startActivityForResult(intent, 850)
                // The media options are hidden as soon as the picker is launched, so they are
                // already closed when the result comes back.
                activity.setMediaOptionsVisible(false)
            }
            2 -> {
                val genericSignupBottomSheet = owner as GenericSignupBottomSheet

                val activityUtils = genericSignupBottomSheet.activityUtils
                // The layout listener is unregistered from the stored view before both references
                // are cleared; clearing them first would lose the view that is needed to remove
                // it.
                if (activityUtils != null) {
                    val observedView = activityUtils.view
                    observedView?.viewTreeObserver?.removeOnGlobalLayoutListener(activityUtils.layoutListener)
                    activityUtils.view = null
                    activityUtils.layoutListener = null
                }
                // The keyboard is hidden first. Then dismissAllowingStateLoss closes the sheet
                // even if the host state has already been saved.
                ActivityUtils.hideKeyboard(
                    genericSignupBottomSheet.activity
                )
                genericSignupBottomSheet.dismissAllowingStateLoss()
            }
            3 -> {
                val fragment = owner as HomeLocationFragment
                // The location event is built and sent before handleLocationClick, so the tap is
                // recorded whatever the handler does afterwards.
                val builder = LocationEventTable.Builder()
                builder.source = fragment.trackingSource
                builder.sessionId = LocationSessionHandler.currentSessionId()
                Jumbo.sendEvent(builder.build())
                fragment.handleLocationClick()
            }
            // When the view model is null, the tap is ignored.
            4 -> {
                (owner as ZFloatingVideoView).videoAllControlsType1VM?.handleTap()
            }
            5 -> {
                (owner as EditProfileActivity).presenter.onEditClicked()
            }
            6 -> {
                (owner as UpdateContact2FAFragment).activity?.onBackPressed()
            }
            // The product image click carries currentData unchanged, and nothing happens when
            // clickListener is null.
            7 -> {
                val cartOrderItemSnippet = owner as CartOrderItemSnippet
                cartOrderItemSnippet.clickListener?.onTypeProductImageClicked(cartOrderItemSnippet.currentData)
            }
            8 -> {
                val card = owner as AspirationCardView
                card.interaction?.onTypeBaseProductCardItemClicked(card.cardData)
            }
            9 -> {
                (owner as ProductBuyMoreBottomSheet).dismiss()
            }
            // If data is null, onHeaderClicked still runs, but it receives a null clickAction.
            10 -> {
                val snippet = owner as TimelineHeaderSnippet
                snippet.interaction?.onHeaderClicked(snippet.data?.clickAction)
            }
            // The owner here is the listener interface itself, and it is always called with a null
            // item.
            11 -> {
                (owner as MenuFabV2.Listener).onMenuItemClicked(null)
            }
            12 -> {
                val vh = owner as ItemImageInstructionVH
                vh.interaction?.onImageInstructionClicked(vh.uiState?.clickActionData, vh.itemData)
            }
            13 -> {
                // This flips the checked state: a switch that is on becomes off, and one that is
                // off becomes on.
                val switch = owner as ZSwitch
                switch.isChecked = !switch.isChecked
            }
            14 -> {
                (owner as CartItemViewHolder).interaction?.onItemClicked(null)
            }
            15 -> {
                val snippet = owner as SavingsViewHolder
                // The tap is tracked before the callback, so it is recorded even when interaction
                // is null.
                MenuCartUiKit.trackClick(snippet.savingsData?.bottomButtonData, "tap", null, null, null)
                snippet.interaction?.onBottomButtonClicked(snippet.savingsData?.bottomButtonData)
            }
            // Cases 16 and 17 both close the screen through the host activity's back handling, and
            // they do nothing if the fragment is detached.
            16 -> {
                (owner as SpecialInstructionsBottomSheetV2).activity?.onBackPressed()
            }
            17 -> {
                (owner as POCFragment).activity?.onBackPressed()
            }
            18 -> {
                (owner as FullScreenVideoPlayer1Activity).pageViewModel?.videoViewModel?.handlePlayerTap()
            }
            19 -> {
                val fragment = owner as TvShowDetailBottomSheetFragment
                try {
                    if (fragment.dialog != null) {
                        val dialog = fragment.dialog
                        // The sheet is dismissed only when it has a dialog that is currently
                        // showing.
                        if (dialog != null && dialog.isShowing) {
                            fragment.dismiss()
                        }
                    }
                } catch (e: Exception) {
                    // Dismiss failures are ignored; the tagged sheet is still removed below
                } finally {
                    // This runs in finally, so the fragment tagged bottomSheetFragmentTag is
                    // removed even when dismissing threw. commit() applies the removal
                    // asynchronously, and any failure here is swallowed.
                    try {
                        val fm: FragmentManager? = fragment.fragmentManager
                        val taggedSheet: Fragment? = fm?.findFragmentByTag("bottomSheetFragmentTag")

                        if (taggedSheet != null) {
                            val fragmentManager = fragment.fragmentManager
                            if (fragmentManager != null) {
                                val fragmentTransaction = fragmentManager.beginTransaction()
                                fragmentTransaction.remove(taggedSheet)
                                fragmentTransaction.commit()
                            }
                        }
                    } catch (e: Exception) {
                    }
                }
            }
            20 -> {
                val fragment = owner as GenericSnippetDialogFragment
               // Tracking happens only when the bottom button exists and disableClickTracking()
               // returns false. If any link in the chain is null, the elvis operator gives false,
               // so no tracking takes place.
               val shouldTrackItemClick =  fragment.dialogData?.footer?.bottomButton?.disableClickTracking()?.not() ?: false
                if(shouldTrackItemClick) {
                    run {
                        kotlin.reflect.q.c?.getActionTracker()?.let {
                            it.trackClick(fragment.dialogData?.footer?.bottomButton)
                        }
                    }
                }

                // An action type of exactly "dismiss" closes the dialog locally. Any other type,
                // including null, is handed to actionHandler.
                if(fragment.dialogData?.footer?.bottomButton?.clickAction?.actionType == "dismiss") {
                    fragment.dismiss()
                }else {
                    fragment.actionHandler?.handleClickAction(fragment.dialogData?.footer?.bottomButton?.clickAction)
                }
            }

            21 -> {
                (owner as DetailedScratchCardActivityV2).closeScreen()
            }
            // For this code the owner is a no-argument lambda, which is simply run.
            22 -> {
                (owner as Function0<Unit>).invoke()
            }

            23 -> {
                val activity = owner as ZStoriesActivity
                // The position is one less than the current page, so page 3 is reported as var4 =
                // 2. A null viewPager skips tracking but not finishing.
                val position = activity.viewPager?.currentItem?.minus(1)
                if(position !=null) {
                    val fragment = activity.getCurrentStoryFragment() as? ZStoriesParentFragment
                    // The tap4 event is sent only when the current inner story is a
                    // ZStoryFragmentType4.
                    val innerFragment = fragment?.currentFragment as? ZStoryFragmentType4
                    if (innerFragment != null) {
                        kotlin.reflect.q.c?.getActionTracker()?.trackEvent(
                            BaseTrackingData.fromList(innerFragment.trackingData?.trackingDataList),
                            "tap4",
                            mapOf("var4" to position)
                        )
                    }
                }

                // The activity finishes whether or not tracking ran.
                activity.finish()
            }

            24 -> {
                val activity = owner as CameraActivity
                // The communicator is notified before the selection is checked, so it hears every
                // Done tap, even when nothing is selected.
                MediaKitConfig.communicator.onDoneClicked()

                // The progress view is shown only when the view model exists and there is at least
                // one selected path; otherwise the camera just closes.
                if (activity.viewModel != null && activity.viewModel?.selectedPaths != null && activity.viewModel?.selectedPaths!!.isNotEmpty()) {
                    activity.progressView?.visibility = View.VISIBLE
                    if(activity.viewModel?.shouldProcess == true) {
                        // Processing runs on the thread-pool executor, so it can run in parallel
                        // with other AsyncTasks, and its results go to taskListener.
                        MediaProcessTask(activity.viewModel?.selectedPaths, activity.taskListener, activity.applicationContext).executeOnExecutor(
                            AsyncTask.THREAD_POOL_EXECUTOR
                        )
                    }else {
                        // Without processing, the selected paths are returned straight away,
                        // falling back to an empty list.
                        activity.returnSelectedPaths(activity.viewModel?.selectedPaths ?: ArrayList())
                    }
                }else {
                    activity.finish()
                }
            }

            25 -> {
                val fragment = owner as TextInputBottomSheetChatSDKFragment
                fragment.listener?.let {
                    // The trimmed input is written into inputData and submitted only when a
                    // listener exists. The sheet is dismissed either way.
                    fragment.inputData?.editableText = fragment.editText?.text?.toString()?.trim()
                    it.onTextSubmitted(fragment.inputData)
                }
                // The keyboard is hidden only when the activity is neither finishing nor
                // destroyed. The non-short-circuit and evaluates both checks.
                fragment.activity?.takeIf { !it.isFinishing and !it.isDestroyed }?.let {
                    ChatUiHelper.hideKeyboard(it, fragment.requireView())
                }
                fragment.dismiss()
            }

            26 -> {
                ExpandableBanner.handleClick(owner as ExpandableBanner)
            }

            27 -> {
                val toolbar = owner as TriviaToolbar
                toolbar.interaction?.let {
                    // This takes the item at index 1, the second right icon. If rightIconArray is
                    // null, data stays null.
                    val data = toolbar.toolbarData?.rightIconArray?.let { icons -> ListUtils.getItemAt(1, icons) }
                    it.onIconClicked(v!!, data)
                }
            }

            28 -> {
                val activity = owner as RestaurantActivity
                // Back handling is skipped if the activity is already finishing.
                activity.takeIf { !it.isFinishing }?.onBackPressed()
            }

            else -> {
                // Every action value outside 0 to 28, negative values included, lands here, and
                // the owner is treated as an UploadProgressViewHolder.
                val holder = owner as UploadProgressViewHolder

                holder.interaction?.apply {
                    onUploadActionClicked()
                }
            }
        }
    }
}
