/*
 * Delivers each LiveData emission to one screen, view holder or view model, picked by the integer
 * mode fixed at construction. Each branch casts the target held as Any, and the emitted value, to
 * the types that mode expects, then updates views or calls that target's handler. If mode, target
 * and payload types don't match, the cast throws ClassCastException once a value arrives, and
 * branches that use !! throw on a null payload. Several fragment branches first check that the
 * fragment is added and that its activity is neither finishing nor destroyed, and drop the
 * emission otherwise.
 */
package com.application.zomato.tabbed.home

import android.content.Intent
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.application.zomato.language.sideProfile.genericForm.ListenerAdapter
import com.application.zomato.tabbed.fragment.LocationClickHandler
import com.application.zomato.user.cover.view.CoverPhotoActivity
import com.application.zomato.user.profile.views.ProfileFragment
import com.application.zomato.zomatoPayV3.view.ZomatoPayV3CartFragment
import com.application.zomato.zpl.ZPLFragment
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.LatLngBounds
import com.grofers.quickdelivery.quickDeliveryCrystalPage.genericbottomsheet.GenericBottomSheet
import com.grofers.quickdelivery.quickDeliveryCrystalPage.view.CrystalTopFragmentV2
import com.library.zomato.ordering.crystal.tips.TipsCartBottomSheet
import com.library.zomato.ordering.data.CustomizationHelperData
import com.library.zomato.ordering.dine.checkoutCart.view.DineCheckoutCartFragment
import com.library.zomato.ordering.dine.suborderCart.view.DineSuborderCartFragment
import com.library.zomato.ordering.home.ZomatoLiveHomeListFragment
import com.library.zomato.ordering.instructions.view.InstructionsFragment
import com.library.zomato.ordering.menucart.helpers.MenuCartUIHelper
import com.library.zomato.ordering.menucart.repo.NetworkResource
import com.library.zomato.ordering.menucart.rv.data.cart.CartNextActionData
import com.library.zomato.ordering.menucart.viewmodels.CartFragmentViewModel
import com.library.zomato.ordering.menucart.views.CartFullPageFragment
import com.library.zomato.ordering.menucart.views.CartNextActionListener
import com.library.zomato.ordering.menucart.views.ChangeCustomizationFragment
import com.library.zomato.ordering.menucart.views.MenuCustomizationFragment
import com.library.zomato.ordering.menucart.views.MenuSearchFragment
import com.library.zomato.ordering.smartmenu.SmartMenuFragment
import com.library.zomato.ordering.utils.ActionResolverUtils
import com.library.zomato.ordering.watch.fullScreenVideoPlayer2.FullScreenVideoPlayer2Activity
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.filters.pills.data.HorizontalPillRvData
import com.zomato.android.zcommons.genericForm.BaseGenericFormActivity
import com.zomato.android.zcommons.genericbottomsheet.BaseGenericBottomSheet
import com.zomato.android.zcommons.init.CommunicatorHolder
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.android.zcommons.tabbed.data.TabFloatingViewData
import com.zomato.android.zcommons.utils.ClickActionUtils
import com.zomato.commons.events.BusEvent
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.crystal.viewmodel.CrystalFragmentV2VMImpl
import com.zomato.dining.search.view.DiningSearchV14Fragment
import com.zomato.gamification.handcricket.gameplay.HCGamePlayFragment
import com.zomato.library.locations.address.v2.rv.AddressListViewHolder
import com.zomato.library.locations.address.v2.views.LocationMapFragment
import com.zomato.library.mediakit.photos.photos.view.ZGalleryPhotoRowData
import com.zomato.library.mediakit.reviews.writereview.WriteReviewFragment
import com.zomato.restaurantkit.newRestaurant.data.user.User
import com.zomato.reviewsFeed.chooserestaurant.ChooseRestaurantActivity
import com.zomato.reviewsFeed.reviewv2.views.ReviewDisplayFragment
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.getTextGravity
import com.zomato.ui.atomiclib.utils.setTextData
import com.zomato.ui.lib.data.action.UpdateSectionVisibilityAction
import com.zomato.ui.lib.organisms.snippets.transactionsTabData.TransactionTabsData
import com.zomato.ui.lib.snippets.GenericCartButton
import com.zomato.walletkit.giftCard.balancePage.view.GiftCardBalanceFragment
import kotlin.Pair

// Shared LiveData observer; mode selects which target type and handler receive the value.
public final class LiveDataDispatchObserver(val target: Any, val mode: Int) : Observer<Any?> {
    /**
     * The observer keeps no state between calls, so what happens depends only on mode, target and
     * the value emitted. Modes 0 to 28 have their own branches, and every other value falls
     * through to the gift card branch at the end.
     */
    override fun onChanged(obj: Any?) {
        when (mode) {
            // The payload is ignored here, and every emission just calls the activity's event
            // handler.
            0 -> {
                (target as HomeActivity).onEventTriggered()
            }
            1 -> {
                val profileFragment = target as ProfileFragment
                val user = obj as User?
                val activity = profileFragment.getActivity()
                // The cover photo screen opens only while the fragment still has an activity, so
                // an emission after detach does nothing.
                if (activity != null) {
                    activity.startActivity(Intent(activity, CoverPhotoActivity::class.java))
                }
            }
            2 -> {
                val zomatoPayV3CartFragment: ZomatoPayV3CartFragment = target as ZomatoPayV3CartFragment
                // isAdded and getActivity are checked before requireActivity, which throws on a
                // detached fragment. Without that order, an emission arriving after detach would
                // crash instead of being dropped.
                if (zomatoPayV3CartFragment.isAdded() && zomatoPayV3CartFragment.getActivity() != null && !zomatoPayV3CartFragment.requireActivity().isFinishing() && !zomatoPayV3CartFragment.requireActivity().isDestroyed()) {
                    val activity: Any? = zomatoPayV3CartFragment.requireActivity()
                    // The next action goes only to a host activity that implements
                    // CartNextActionListener. With any other host the value is dropped quietly.
                    val listener: CartNextActionListener? = if (activity is CartNextActionListener) activity else null
                    if (listener != null) {
                        // A null payload reaching this point throws through the !! even though the
                        // listener exists.
                        listener.onCartNextAction((obj as CartNextActionData?)!!)
                    }
                }
            }
            3 -> {
                val fragment = target as ZPLFragment
                // A null Boolean throws on the unwrap below, so this mode needs true or false.
                val isLoaded = obj as Boolean?
                if (isLoaded!!) {
                    fragment.stateView?.setVisibility(View.GONE)
                    val swipeRefreshLayout = fragment.swipeRefreshLayout
                    // A refresh already running when the data has loaded goes on. Every other case
                    // sets the state to false.
                    if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing) {
                        fragment.setRefreshState(true)
                    } else {
                        fragment.setRefreshState(false)
                    }
                } else {
                    fragment.setRefreshState(false)
                }
            }
            4 -> {
                val sheet = target as GenericBottomSheet
                val data = obj as ButtonData?
                if (data == null) {
                    sheet.binding.bottomButton.root.setVisibility(View.GONE)
                    return
                }
                // Defaults fill only a missing type or size, and they are written into the emitted
                // ButtonData object itself, not a copy.
                data.type = data.type ?: "solid"
                data.size = data.size ?: "large"
                val root = sheet.binding.bottomButton.root
                val clickAction = data.clickAction
                // A listener is set only when a click action exists. Without one, any listener
                // from an earlier emission stays on the view.
                if (clickAction != null) {
                    root.setOnClickListener(LocationClickHandler(sheet, 1, clickAction, data))
                }
                // The safe cast passes null to setupButton when the root is not a ViewGroup.
                GenericBottomSheet.setupButton(sheet.binding.bottomButton.root as? ViewGroup, data)
                // The != true test treats a null config, or a null flag, the same as having no
                // second button.
                if (sheet.config?.bottomButton2Exists != true) {
                    sheet.adjustForSingleButton()
                    // Both margin changes are skipped when the layout params are not
                    // MarginLayoutParams. They are applied on their own, so one emission can set
                    // both the bottom and the top margin.
                    val marginLayoutParams = sheet.binding.bottomButton.root.getLayoutParams() as? ViewGroup.MarginLayoutParams
                    if (marginLayoutParams != null) {
                        marginLayoutParams.bottomMargin =
                            ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_extra)
                    }
                }
                if (sheet.data?.type == GenericBottomSheet.SHEET_TYPE_WITH_TOP_MARGIN) {
                    val marginLayoutParams = sheet.binding.bottomButton.root.getLayoutParams() as? ViewGroup.MarginLayoutParams
                    if (marginLayoutParams != null) {
                        marginLayoutParams.topMargin = ResourceUtils.getDimensionPixelOffset(R.dimen.sushi_spacing_macro)
                    }
                }
            }
            5 -> {
                val crystalTopFragmentV2 = target as CrystalTopFragmentV2
                // Only true shows the indicator, while false and null both hide it.
                val visible = obj as Boolean?
                crystalTopFragmentV2.requireBinding().headerLayout.indicatorView.setVisibility(if (visible == true) View.VISIBLE else View.GONE)
            }
            6 -> {
                val tipsCartBottomSheet = target as TipsCartBottomSheet
                val message = obj as String?
                if (tipsCartBottomSheet.isAdded() && tipsCartBottomSheet.getActivity() != null && !tipsCartBottomSheet.requireActivity().isFinishing() && !tipsCartBottomSheet.requireActivity().isDestroyed()) {
                    // The toast is short and is shown only while the host activity is alive.
                    Toast.makeText(tipsCartBottomSheet.getContext(), message, Toast.LENGTH_SHORT).show()
                }
            }
            7 -> {
                val dineCheckoutCartFragment: DineCheckoutCartFragment = target as DineCheckoutCartFragment
                val buttonData = obj as GenericCartButton.GenericCartButtonData?
                if (buttonData != null) {
                    dineCheckoutCartFragment.cartButtonContainer?.setVisibility(View.VISIBLE)
                    dineCheckoutCartFragment.cartButton?.setData(buttonData)
                    // The slide-in runs only while isCartButtonAnimated is false, and the flag is
                    // set before the animation starts. Later non-null emissions just refresh the
                    // button data without animating.
                    if (!dineCheckoutCartFragment.isCartButtonAnimated) {
                        dineCheckoutCartFragment.isCartButtonAnimated = true
                        val loadAnimation: Animation = AnimationUtils.loadAnimation(dineCheckoutCartFragment.cartButtonContainer?.getContext(), R.anim.item_animation_slide_from_bottom)
                        dineCheckoutCartFragment.cartButtonContainer?.startAnimation(loadAnimation)
                    }
                } else {
                    // A null payload hides the whole container and leaves the button's data
                    // untouched.
                    dineCheckoutCartFragment.cartButtonContainer?.setVisibility(View.GONE)
                }
            }
            8 -> {
                val dineSuborderCartFragment: DineSuborderCartFragment = target as DineSuborderCartFragment
                if (dineSuborderCartFragment.isAdded() && dineSuborderCartFragment.getActivity() != null && !dineSuborderCartFragment.requireActivity().isFinishing() && !dineSuborderCartFragment.requireActivity().isDestroyed()) {
                    // The action is resolved against the live activity with the action-item flow
                    // type. The guard keeps a detached fragment from reaching requireActivity.
                    ActionResolverUtils.resolve(obj as ActionItemData?, dineSuborderCartFragment.requireActivity(), flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER)
                }
            }
            9 -> {
                // This branch and the similar delegating branches below use non-null casts, so a
                // null emission throws before the static handler runs.
                ZomatoLiveHomeListFragment.handleLiveEvent(target as ZomatoLiveHomeListFragment, obj as BusEvent)
            }
            10 -> {
                InstructionsFragment.handleImageData(target as InstructionsFragment, obj as ImageData)
            }
            11 -> {
                CartFragmentViewModel.handleNetworkResource(target as CartFragmentViewModel, obj as NetworkResource<*>)
            }
            12 -> {
                val cartFullPageFragment: CartFullPageFragment = target as CartFullPageFragment
                // The nullable floating-view data goes to showFloatingView as it is, along with
                // the fragment's container.
                cartFullPageFragment.showFloatingView(cartFullPageFragment.cartFloatingViewContainer, obj as TabFloatingViewData?)
            }
            13 -> {
                val changeCustomizationFragment: ChangeCustomizationFragment = target as ChangeCustomizationFragment
                // A null payload throws here. An itemId that is empty or only whitespace skips
                // both the view model update and the state change.
                val customizationHelperData = (obj as CustomizationHelperData?)!!
                if (!customizationHelperData.itemId.isBlank()) {
                    changeCustomizationFragment.getCustomizationViewModel().updateCustomization(customizationHelperData)
                    // updateState(false) runs only after the customization view model has been
                    // updated.
                    changeCustomizationFragment.updateState(false)
                }
            }
            14 -> {
                val menuCustomizationFragment: MenuCustomizationFragment = target as MenuCustomizationFragment
                // A null value is treated as false, so the progress view is hidden.
                val loading = obj as Boolean?
                menuCustomizationFragment.progressView.setVisibility(if (loading ?: false) View.VISIBLE else View.GONE)
            }
            15 -> {
                val menuSearchFragment: MenuSearchFragment = target as MenuSearchFragment
                // The payload is ignored, and each emission only refreshes the list, provided the
                // host activity is still alive.
                if (menuSearchFragment.isAdded() && menuSearchFragment.getActivity() != null && !menuSearchFragment.requireActivity().isFinishing() && !menuSearchFragment.requireActivity().isDestroyed()) {
                    MenuCartUIHelper.refreshRecyclerView(menuSearchFragment.recyclerView, menuSearchFragment.adapter)
                }
            }
            16 -> {
                SmartMenuFragment.handleMenuList(target as SmartMenuFragment, obj as ArrayList<*>)
            }
            // The nullable overlay data is handed straight to the activity's overlay.
            17 -> {
                (target as FullScreenVideoPlayer2Activity).overlay.setItem(obj as NitroOverlayData?)
            }
            18 -> {
                val baseGenericFormActivity: BaseGenericFormActivity = target as BaseGenericFormActivity
                // The click handler comes from the shared communicator, and the form activity acts
                // as the context for the action.
                ClickActionUtils.handleClickAction(CommunicatorHolder.communicator.getClickActionHandler(), obj as ActionItemData?, baseGenericFormActivity, flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER)
            }
            19 -> {
                val baseGenericBottomSheet: BaseGenericBottomSheet = target as BaseGenericBottomSheet
                // The non-null cast makes a null emission throw before any text is set.
                val zTextData: ZTextData = obj as ZTextData
                baseGenericBottomSheet.bottomText.setTextData(zTextData)
                // Gravity.CENTER is used when the text data gives no alignment.
                var gravity: Int = Gravity.CENTER
                val textAlignment = zTextData.textAlignment
                if (textAlignment != null) {
                    gravity = getTextGravity(textAlignment)
                }
                baseGenericBottomSheet.bottomText.setGravity(gravity)
            }
            20 -> {
                // This CrystalTopFragmentV2 is the class under com.zomato.crystal.view, which is
                // not the imported one used in mode 5.
                val crystalTopFragment = target as com.zomato.crystal.view.CrystalTopFragmentV2
                val enabled = obj as Boolean?
                val mapView = crystalTopFragment.crystalMapView
                if (mapView != null) {
                    // The !! is evaluated only when a map view exists. So a null payload is
                    // ignored when there is no map view, and throws when there is one.
                    mapView.isMapEnabled = enabled!!
                }
            }
            21 -> {
                val crystalFragmentV2VMImpl: CrystalFragmentV2VMImpl = target as CrystalFragmentV2VMImpl
                // The BusEvent itself must be non-null, but a payload of any other type is skipped
                // by the safe cast.
                val action = (obj as BusEvent).payload as? UpdateSectionVisibilityAction
                if (action != null) {
                    crystalFragmentV2VMImpl.updateSectionVisibility(action, null)
                }
            }
            // The Boolean is inverted, so true calls updateSearchState(false, null). A null
            // payload throws.
            22 -> {
                (target as DiningSearchV14Fragment).updateSearchState(!(obj as Boolean), null)
            }
            23 -> {
                val hCGamePlayFragment: HCGamePlayFragment = target as HCGamePlayFragment
                // Elements that are not Strings become null instead of throwing, so
                // handleGameEvent must accept null for either argument.
                val pair = (obj as BusEvent).payload as? Pair<*, *>
                if (pair != null) {
                    val first = pair.first as? String
                    val second = pair.second as? String
                    hCGamePlayFragment.handleGameEvent(first, second)
                }
            }
            24 -> {
                val holder = target as AddressListViewHolder
                // A null loading value throws on the unwrap, so only true shows the loader and
                // only false hides it.
                val loading = obj as Boolean?
                holder.loaderView.setVisibility(if (loading!!) View.VISIBLE else View.GONE)
            }
            25 -> {
                val fragment = target as LocationMapFragment
                val bounds = obj as LatLngBounds?
                if (bounds != null) {
                    // The map is cleared on every non-null bounds, even when the camera does not
                    // move.
                    fragment.map.clear()
                    if (!fragment.hasReceivedBounds) {
                        fragment.hasReceivedBounds = true
                    }
                    // Move to the bounds once, with camera listeners detached during the move
                    if (fragment.shouldMoveToBounds) {
                        fragment.map.setOnCameraIdleListener(null)
                        fragment.map.setOnCameraMoveStartedListener(null)
                        fragment.map.setOnCameraMoveListener(null)
                        // isProgrammaticMove is set while the three camera listeners are null,
                        // before moveCamera runs.
                        fragment.isProgrammaticMove = true
                        // The 160 passed to newLatLngBounds is padding in pixels around the
                        // bounds.
                        fragment.map.moveCamera(CameraUpdateFactory.newLatLngBounds(bounds, 160))
                        // All three listeners are attached again right after moveCamera returns,
                        // so user camera events are tracked again after the move.
                        fragment.map.setOnCameraIdleListener(fragment.cameraIdleListener)
                        fragment.map.setOnCameraMoveStartedListener(androidx.camera.camera2.internal.o0(fragment))
                        fragment.map.setOnCameraMoveListener(ListenerAdapter(fragment, 5))
                        // Clearing the flag means later bounds only clear the map and no longer
                        // move the camera.
                        fragment.shouldMoveToBounds = false
                    }
                }
            }
            26 -> {
                val writeReviewFragment: WriteReviewFragment = target as WriteReviewFragment
                val list = obj as ArrayList<*>?
                val binding = writeReviewFragment.binding
                // A null binding, or a missing gallery row, ends the branch with no change to the
                // UI.
                if (binding != null) {
                    val galleryPhotoRow = binding.galleryPhotoRow
                    if (galleryPhotoRow == null) {
                        return
                    }
                    // An empty list hides the gallery container, but setData below still runs with
                    // that list.
                    if (list == null || list.isEmpty()) {
                        galleryPhotoRow.setGalleryContainerVisibility(View.GONE)
                    } else {
                        galleryPhotoRow.setGalleryContainerVisibility(View.VISIBLE)
                    }
                    galleryPhotoRow.setData(ZGalleryPhotoRowData(list!!))
                    return
                }
                return
            }
            27 -> {
                (target as ChooseRestaurantActivity).binding.progressView.setVisibility(if (obj as Boolean) View.VISIBLE else View.GONE)
            }
            28 -> {
                val reviewDisplayFragment: ReviewDisplayFragment = target as ReviewDisplayFragment
                val pair: Pair<*, *> = obj as Pair<*, *>
                // The second element of the pair works as a switch. When it is false, the branch
                // makes one adapter call and returns, leaving the pills' visibility and data
                // alone.
                if (!(pair.second as Boolean)) {
                    reviewDisplayFragment.pillView?.getAdapter()?.g()
                    return
                }
                val horizontalPillRvData = pair.first as HorizontalPillRvData?
                val horizontalListItems = horizontalPillRvData?.horizontalListItems
                // Missing pill data, or no list items, clears the adapter (only if it holds items)
                // and hides both the pills and their background.
                if (horizontalListItems == null || horizontalListItems.isEmpty()) {
                    val itemCount: Int = reviewDisplayFragment.pillView?.getAdapter()?.itemCount ?: 0
                    if (itemCount > 0) {
                        reviewDisplayFragment.pillView?.getAdapter()?.clearItems()
                    }
                    reviewDisplayFragment.pillView?.setVisibility(View.GONE)
                    reviewDisplayFragment.pillsBackground?.setVisibility(View.GONE)
                } else {
                    val pillView = reviewDisplayFragment.pillView
                    if (pillView != null) {
                        val pillData = pair.first as HorizontalPillRvData?
                        if (pillData != null) {
                            // The gradient flag is set on the emitted data object before it
                            // reaches the pill view.
                            pillData.shouldShowGradient = true
                        }
                        pillView.setData(pillData)
                    }
                    reviewDisplayFragment.pillView?.setVisibility(View.VISIBLE)
                    reviewDisplayFragment.pillsBackground?.setVisibility(View.VISIBLE)
                }
                val pills = reviewDisplayFragment.pillView
                if (pills != null) {
                    // The posted runnable runs after the current message on the pill view's queue.
                    // It runs on both the shown and hidden paths, but not after the early return
                    // above.
                    pills.post(androidx.compose.ui.platform.h_2(pills, 9))
                }
            }
            else -> {
                // Any mode outside 0 to 28, negatives included, ends up here. The transaction tab
                // data must be non-null, or the cast throws.
                val giftCardBalanceFragment: GiftCardBalanceFragment = target as GiftCardBalanceFragment
                GiftCardBalanceFragment.handleTransactionTabs(obj as TransactionTabsData, giftCardBalanceFragment)
            }
        }
    }
}
