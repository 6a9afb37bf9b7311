/*
 * Routes values from observed data streams to one of many screens, view models and helpers,
 * picking the handler by an integer code. A single LiveDataDispatcher holds one target object and
 * one kind, and every change it observes runs only the branch for that kind. Each branch casts the
 * target and the incoming value to the types that branch expects, then updates views, adapters,
 * overlays or view-model state on the target. The dispatcher keeps no state of its own between
 * calls beyond the target and kind given at construction. Kinds not listed fall through to the
 * final branch.
 */
package com.application.zomato.bookmarks.views.actionsheets

import android.app.Activity
import android.content.Intent
import android.text.SpannableString
import android.text.TextUtils
import android.text.format.DateUtils
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.Toast
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import com.application.zomato.R
import com.application.zomato.brandreferral.view.BrandReferralFragment
import com.application.zomato.feedingindia.cartPage.view.ActionClickListener
import com.application.zomato.feedingindia.cartPage.view.CartTouchListener
import com.application.zomato.gold.newgold.history.GenericTabResponse
import com.application.zomato.gold.newgold.history.GoldHistoryFragment
import com.application.zomato.language.sideProfile.genericForm.GenericFormClickListener
import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import com.application.zomato.pro.planPage.v2.view.ProPlanPageV2Fragment
import com.application.zomato.search.events.model.EventCollectionData
import com.application.zomato.search.events.model.EventCtlHorizontalRvData
import com.application.zomato.search.events.model.EventHeaderData
import com.application.zomato.search.events.viewModel.EventsSearchViewModel
import com.application.zomato.tabbed.home.HomeActivity
import com.application.zomato.user.profile.views.ProfileFragment
import com.application.zomato.zfe.ZFEDashboardFragment
import com.application.zomato.zomatoPayV3.view.ZomatoPayV3CartFragment
import com.calvizo.calvizoCommonsKit.base.BaseRvInitCallback
import com.calvizo.calvizoCommonsKit.base.rv.BaseRecyclerViewInitializerImpl
import com.google.android.material.appbar.AppBarLayout
import com.library.zomato.ordering.crystal.network.data.TipsPaymentStatusResponse
import com.library.zomato.ordering.crystal.tips.TipsCartBottomSheet
import com.library.zomato.ordering.dine.DineUtils
import com.library.zomato.ordering.dine.checkoutCart.view.DineCheckoutCartFragment
import com.library.zomato.ordering.dine.tableReview.data.DineTableReviewPageModel
import com.library.zomato.ordering.dine.tableReview.view.DineTableReviewFragment
import com.library.zomato.ordering.home.HomeListFragment
import com.library.zomato.ordering.menucart.linkeddish.AddedLinkedDishInfoModel
import com.library.zomato.ordering.menucart.viewmodels.MenuTabFragmentViewModelImpl
import com.library.zomato.ordering.menucart.viewmodels.MenuLinkedDishViewModel
import com.library.zomato.ordering.menucart.views.BaseMenuCustomizationFragment
import com.library.zomato.ordering.menucart.views.ChangeCustomizationFragment
import com.library.zomato.ordering.menucart.views.MenuSearchFragment
import com.library.zomato.ordering.menucart.views.MenuTabFragment
import com.library.zomato.ordering.orderForSomeOne.view.OrderForSomeOneFragment
import com.library.zomato.ordering.searchv14.source.curators.SearchResultCurator
import com.library.zomato.ordering.uikit.MenuCartUiKit
import com.library.zomato.ordering.utils.ActionResolverUtils
import com.library.zomato.ordering.watch.tvShowDetailPage.TvShowDetailActivity
import com.zomato.android.locationkit.data.MessageData
import com.zomato.android.zcommons.aerobar.AeroBarData
import com.zomato.android.zcommons.aerobar.AeroBarHelper
import com.zomato.android.zcommons.aerobar.AeroBarManager
import com.zomato.android.zcommons.baseClasses.RequestType
import com.zomato.android.zcommons.clickAction.FLOW_TYPE
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.android.zcommons.filters.pills.data.HorizontalPillRvData
import com.zomato.android.zcommons.filters.pills.vr.HorizontalPillVR
import com.zomato.android.zcommons.filters.pills.vr.PillRenderer
import com.zomato.android.zcommons.nocontentview.NoContentViewData
import com.zomato.android.zcommons.nocontentview.NoContentViewType
import com.zomato.android.zcommons.recyclerview.RecyclerItem
import com.zomato.android.zcommons.refreshAction.data.RefreshTrBookingPageActionData
import com.zomato.commons.events.BusEvent
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.commons.helpers.ListUtils2
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.Resource
import com.zomato.commons.network.utils.NetworkUtils
import com.zomato.crystal.view.CrystalFragmentV2
import com.zomato.crystal.view.CrystalTopFragmentV2
import com.zomato.dining.trBookingFlowV2.view.TrBookingFragment
import com.zomato.gamification.handcricket.lobby.HCLobbyFragment
import com.zomato.library.locations.address.v2.views.LocationMapFragment
import com.zomato.library.locations.share.SaveSharedAddressActivity
import com.zomato.reviewsFeed.feed.models.ReviewFeedData
import com.zomato.reviewsFeed.feed.ui.viewmodel.BaseFeedViewModel
import com.zomato.reviewsFeed.reviewv2.views.ReviewDisplayFragment
import com.zomato.ui.android.mvvm.recyclerview.DataIdRecyclerItem
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.interfaces.RvIdentifiable
import com.zomato.ui.atomiclib.data.ToastType2ActionData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.SnippetToastHelper
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.TextTemplateUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.HelperAdapter
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.data.action.GenericRefreshData
import com.zomato.ui.lib.data.action.TriviaRefreshPagesModel
import payments.zomato.paymentkit.basePaymentHelper.PaymentFailureData
import payments.zomato.paymentkit.basePaymentHelper.PaymentResult
import java.util.ArrayList
import java.util.HashMap
import java.util.LinkedHashMap

/**
 * One observer class serves many screens: the caller pairs a target with the kind code that names
 * its branch in onChanged. The target must be an instance of the class that branch casts to, or
 * the cast throws when the first value arrives.
 */
class LiveDataDispatcher(
    val target: Any,
    val kind: Int
) : Observer<Any?> {
    /**
     * Every branch ends with an explicit return, so exactly one handler runs per emission and no
     * branch falls into another.
     */
    override fun onChanged(value: Any?) {
        when (kind) {
            // Shows a snippet toast with the posted data; a null value shows nothing.
            0 -> {
                val fragment = target as BottomSheetBookmarkCollectionAction
                val toastData = value as ToastType2ActionData?
                if (toastData != null) {
                    // The toast is skipped when the fragment has no activity or the activity is
                    // finishing or destroyed, so it is never attached to a dead window.
                    fragment.activity?.let { act: FragmentActivity ->
                        if (!act.isDestroyed && !act.isFinishing) {
                            // ToastActionListener receives the activity so that actions tapped on
                            // the toast can run against it.
                            SnippetToastHelper.showToast(act, toastData, ToastActionListener(act))
                        }
                    }
                }
                return
            }

            // Shows a short toast with the posted string, only when the fragment is attached and
            // its activity is alive.
            1 -> {
                val fragment = target as BrandReferralFragment
                val message = value as String?
                if (fragment.isAdded) {
                    with(fragment.activity) {
                        if (this != null && !isFinishing and !isDestroyed) {
                            Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
                        }
                    }
                }
                return
            }

            // Drives the history list from a Resource. SUCCESS fills the list, LOADING shows
            // progress and ERROR shows an error state. Whether a full-page overlay or the
            // adapter's load-more footer is used depends on whether the list already holds items.
            2 -> {
                val fragment = target as GoldHistoryFragment
                val resource = value as Resource<*>?
                resource?.let { res ->
                    when (res.status) {
                        Resource.Status.SUCCESS -> {
                            // The overlay type is set on the view and on its data, and the data is
                            // then set back on the view, so the rendered state and the stored data
                            // agree.
                            fragment.overlay.setOverlayType(0)
                            val overlay = fragment.overlay
                            val data = overlay.data
                            data?.setOverlayType(0)
                            overlay.setItem(data)
                            // Marking load-more FINISHED first clears any footer spinner left from
                            // an earlier page request.
                            fragment.adapter.setLoadMoreRequestState(UniversalAdapter.LoadMoreRequestState.FINISHED)

                            val genericTabResponse = res.data as GenericTabResponse?
                            genericTabResponse?.result?.let {
                                // Raw results go through SearchResultCurator before they reach the
                                // adapter, and they are appended to the existing items rather than
                                // replacing them.
                                val curatedList = SearchResultCurator.curateResults(it)
                                HelperAdapter.addAllData(fragment.adapter, curatedList)
                            }

                            genericTabResponse?.let {
                                // Tracking only fires when the response itself is non-null, even
                                // if its result list is null.
                                MenuCartUiKit.tracker.trackEvent(it, "page_success")
                            }
                        }

                        Resource.Status.LOADING -> {
                            val adapter = fragment.adapter
                            // When items are already shown, only the footer switches to STARTED
                            // and the list stays visible. With an empty adapter the full overlay
                            // gets type 3 instead.
                            if (adapter.itemCount > 0) {
                                adapter.setLoadMoreRequestState(UniversalAdapter.LoadMoreRequestState.STARTED)
                            } else {
                                val overlay = fragment.overlay
                                overlay.setOverlayType(3)
                                val data = overlay.data
                                data?.setOverlayType(3)
                                overlay.setItem(data)
                            }
                        }

                        Resource.Status.ERROR -> {
                            val adapter = fragment.adapter
                            // The error is shown in the footer if there is content to keep. Only
                            // an empty list gets the full error overlay.
                            if (adapter.itemCount > 0) {
                                adapter.setLoadMoreRequestState(UniversalAdapter.LoadMoreRequestState.ERROR)
                            } else {
                                val overlay = fragment.overlay
                                val data = overlay.data
                                data?.apply {
                                    setOverlayType(1)
                                    val error = NoContentViewData().apply {
                                        // The no-content type is chosen in three ways. Offline
                                        // gives 0. Online with an empty message gives 1. Online
                                        // with a message such as "Timeout" gives -1, with the
                                        // custom ERROR type and "Timeout" as errorMessage.
                                        if (NetworkUtils.isNetworkAvailable()) {
                                            val err = res.message
                                            if (TextUtils.isEmpty(err)) {
                                                noContentViewType = 1
                                            } else {
                                                noContentViewType = -1
                                                customType = NoContentViewType.ERROR
                                                errorMessage = err ?: ""
                                            }
                                        } else {
                                            noContentViewType = 0
                                        }
                                    }
                                    setNoContentViewData(error)
                                }
                                // setItem is called even when overlay.data is null, so the overlay
                                // view receives null in that case.
                                overlay.setItem(data)
                            }
                        }

                        else -> {
                            // Any other status leaves the screen unchanged.
                            return@let
                        }
                    }
                }
                return
            }

            // Replaces one row of the menu/cart list with an updated item that carries the same
            // id.
            3 -> {
                val menuCartActivity = target as ResMenuCartActivity
                val rvData = value as UniversalRvData
                (rvData as? RvIdentifiable)?.let { identifiable: RvIdentifiable ->
                    val adapter = menuCartActivity.adapter
                    // The match needs a non-empty id on the existing row and compares ids
                    // case-sensitively. For example, an incoming id "abc" matches "abc" but not
                    // "ABC". Only the first matching row is used.
                    val index = adapter?.items?.indexOfFirst { item ->
                        item is RvIdentifiable && !item.id.isNullOrEmpty() && item.id.equals(identifiable.id, false)
                    } ?: -1
                    // When nothing matches, or the adapter is null and the index falls back to -1,
                    // the update is dropped.
                    if (index != -1) {
                        menuCartActivity.adapter?.updateItem(index, rvData)
                    }
                }
                return
            }

            // Only tells the fragment's listener that the event happened; the value itself is
            // ignored.
            4 -> {
                (target as ProPlanPageV2Fragment).listener?.onEventReceived()
                return
            }

            // Builds the events search list from a Resource. It also manages a trailing overlay
            // row used for load-more and empty states, as well as a full-page overlay.
            5 -> {
                val viewModel = target as EventsSearchViewModel
                val resource = value as Resource<*>?
                resource?.let { res ->
                    when (res.status) {
                        Resource.Status.SUCCESS -> {
                            viewModel.onDataLoaded()
                            val adapter = viewModel.getAdapter()
                            // A trailing overlay row left from the previous state is removed
                            // before the new items are compared with the adapter's list.
                            if (viewModel.hasOverlayItem()) {
                                adapter.removeItem(adapter.itemCount - 1)
                            }
                            val fragmentInstance = viewModel.listener
                            fragmentInstance?.onResultsLoaded()
                            val data = res.data as EventCollectionData?
                            val items = ArrayList<RecyclerItem>()
                            // The new list is assembled in a fixed order: a horizontal row of ctls
                            // when there are any, then the header built from the repository title,
                            // then the events.
                            if (data != null) {
                                data.ctls?.let { list ->
                                    if (list.isNotEmpty()) {
                                        items.add(EventCtlHorizontalRvData(list))
                                    }
                                }
                                viewModel.repository?.let { repo ->
                                    items.add(EventHeaderData(repo.headerTitle))
                                    // The same header title is also pushed to the binding model
                                    // and to headerLiveData, so observers outside the list see it
                                    // too.
                                    viewModel.bindingModel.headerData = EventHeaderData(repo.headerTitle)
                                    viewModel.bindingModel.notifyChange()
                                    viewModel.headerLiveData.setValue(EventHeaderData(repo.headerTitle))
                                }
                                data.events?.let { list ->
                                    items.addAll(list)
                                }
                            }
                            val listAdapter = viewModel.getAdapter()
                            val dataList = listAdapter.items
                            // Any item whose type or data id changed forces a full re-render instead of an append
                            var rerender = false
                            // Each existing row is compared with the new item at the same index.
                            // For example, old rows A(type 1, id 5) and B(type 2, id 7) against
                            // new rows A', B' and C with the same types and ids keep rerender
                            // false. In that case only C, from items.subList(2, 3), is appended.
                            dataList.forEachIndexed { index: Int, item: RecyclerItem ->
                                val newItem = ListUtils2.getItemAt(index, items)
                                if (newItem != null && newItem.type == item.type) {
                                    val newDataId = (newItem as? DataIdRecyclerItem)?.dataId ?: -1
                                    // The two defaults differ (-1 against -2), so a pair of rows
                                    // that are not DataIdRecyclerItem never counts as equal and
                                    // always forces a full setItems.
                                    val oldDataId = (item as? DataIdRecyclerItem)?.dataId ?: -2
                                    if (newDataId != oldDataId) {
                                        rerender = true
                                    }
                                } else {
                                    // A missing new item at this index, or a changed view type,
                                    // also forces the full replace.
                                    rerender = true
                                }
                            }
                            if (rerender) {
                                listAdapter.setItems(items)
                            } else {
                                // The append path relies on every old index having matched, so the
                                // new list is at least as long as the old one.
                                listAdapter.appendItems(items.subList(dataList.size, items.size))
                            }
                            // An explicitly empty events list (not a null one) adds an end-of-list
                            // overlay row with type 1 and ncv 2. It updates the trailing row if
                            // one exists, or appends a new one.
                            if (data?.events?.isEmpty() == true) {
                                viewModel.loadMoreOverlayData.setOverlayType(1)
                                viewModel.loadMoreOverlayData.setNcvType(2)
                                val overlayData = viewModel.loadMoreOverlayData
                                val cur = viewModel.getAdapter()
                                if (viewModel.hasOverlayItem()) {
                                    cur.updateItem(cur.itemCount - 1, overlayData)
                                } else {
                                    cur.addItem(cur.itemCount, overlayData)
                                }
                            }
                            data?.title?.let {
                                // The title is forwarded to the listener last, after the list is
                                // settled.
                                fragmentInstance?.onTitleReceived(it)
                            }
                        }

                        Resource.Status.ERROR -> {
                            val data = res.data as EventCollectionData?
                            if (data?.events?.isNotEmpty() == true) {
                                viewModel.loadMoreOverlayData.setOverlayType(1)
                                viewModel.loadMoreOverlayData.setNcvType(1)
                                val overlayData = viewModel.loadMoreOverlayData
                                val cur = viewModel.getAdapter()
                                if (viewModel.hasOverlayItem()) {
                                    cur.updateItem(cur.itemCount - 1, overlayData)
                                } else {
                                    cur.addItem(cur.itemCount, overlayData)
                                }
                            } else {
                                viewModel.overlayLiveData.value?.setOverlayType(1)
                                viewModel.overlayLiveData.value!!.setNcvType(1)
                                viewModel.setOverlay(viewModel.overlayLiveData.value!!)
                            }
                        }

                        Resource.Status.LOADING -> {
                            val data = res.data as EventCollectionData?
                            if (data?.events?.isNotEmpty() == true) {
                                viewModel.loadMoreOverlayData.setOverlayType(2)
                                val overlayData = viewModel.loadMoreOverlayData
                                val cur = viewModel.getAdapter()
                                if (viewModel.hasOverlayItem()) {
                                    cur.updateItem(cur.itemCount - 1, overlayData)
                                } else {
                                    cur.addItem(cur.itemCount, overlayData)
                                }
                            } else {
                                viewModel.showLoading()
                            }
                        }

                        else -> {}
                    }
                }
                return
            }

            // Stores the posted aero bar data under the "INSTANT_CART" key, then redraws the bar
            // when one is on screen.
            6 -> {
                val homeActivity = target as HomeActivity
                // The data is stored before the lifecycle check, so it is kept even when the
                // activity is going away and the view refresh is skipped.
                AeroBarManager.setAeroBarData(value as AeroBarData?, "INSTANT_CART", false)
                // Skipped when the activity is finishing or destroyed
                if (!homeActivity.isFinishing && !homeActivity.isDestroyed) {
                    // The refresh needs both the root layout and an existing aero bar view inside
                    // it. If either is missing, nothing is redrawn.
                    AeroBarHelper.getRootLayout(homeActivity)?.let { layout ->
                        AeroBarHelper.findAeroBarView(homeActivity, layout)?.let { view ->
                            AeroBarHelper.aeroBarController.refresh(view)
                        }
                    }
                }
                return
            }

            // Reacts only to an explicit false. A null or true value leaves the header and any
            // pending refresh untouched.
            7 -> {
                val fragment = target as ProfileFragment
                val shouldCollapse = value as Boolean?
                if (shouldCollapse == false) {
                    // The profile header root is used only if it is an AppBarLayout. A new
                    // AppBarLayout.Behavior is installed on it, but only while profileContainer is
                    // present.
                    val view = fragment.binding?.profileHeaderView?.binding?.headerRoot as? AppBarLayout
                    fragment.binding?.profileContainer?.let {
                        (view?.layoutParams as? CoordinatorLayout.LayoutParams)?.behavior = AppBarLayout.Behavior()
                    }
                    // A refresh that was deferred earlier runs once here, and the flag is cleared
                    // so a later false value does not refresh again.
                    if (fragment.pendingRefresh) {
                        fragment.refreshHandler.refresh()
                        fragment.pendingRefresh = false
                    }
                }
                return
            }

            // Reloads the dashboard as a tab refresh. A bus event whose data is not
            // GenericRefreshData still triggers the reload, with null refresh data.
            8 -> {
                val fragment = target as ZFEDashboardFragment
                val refreshData = (value as BusEvent).data as? GenericRefreshData
                fragment.refreshHandler?.loadData(RequestType.TAB_REFRESH, refreshData)
                return
            }

            // Shows the payment failure panel when failure data is posted and hides it on null.
            9 -> {
                val fragment = target as ZomatoPayV3CartFragment
                val failureData = value as PaymentFailureData?
                fragment.binding.paymentFailureView.visibility = if (failureData != null) View.VISIBLE else View.GONE
                // The touch listener, texts and click listeners are rebound on every emission. A
                // null value therefore also clears the title, subtitle and button texts.
                fragment.binding.paymentFailureView.setOnTouchListener(CartTouchListener(1))
                fragment.binding.paymentFailureView.findViewById<ZTextView>(R.id.tv_fail_title).text = failureData?.title
                fragment.binding.paymentFailureView.findViewById<ZTextView>(R.id.tv_fail_subtitle).text = failureData?.message
                fragment.binding.paymentFailureView.findViewById<ZButton>(R.id.btn_retry).apply {
                    text = failureData?.buttonText
                    // Retry and change actions go to different listener classes with different
                    // codes, 5 and 6, both tied to this fragment.
                    setOnClickListener(GenericFormClickListener(fragment, 5))
                }
                fragment.binding.paymentFailureView.findViewById<ZButton>(R.id.btn_change).apply {
                    text = failureData?.tryAgainText
                    setOnClickListener(ActionClickListener(fragment, 6))
                }
                return
            }

            // Hands the initializer's RecyclerView to the posted callback. The value must be a
            // non-null BaseRvInitCallback.
            10 -> {
                val initializer = target as BaseRecyclerViewInitializerImpl
                (value as BaseRvInitCallback).onInitialized(initializer.recyclerView)
                return
            }

            // Finishes the tips sheet after payment. The completion callback always fires before
            // any success action.
            11 -> {
                val sheet = target as TipsCartBottomSheet
                val paymentResult = value as PaymentResult?
                val tipsPaymentStatusResponse = paymentResult as? TipsPaymentStatusResponse
                sheet.listener?.onPaymentCompleted()
                tipsPaymentStatusResponse?.successAction?.let {
                    sheet.listener?.onSuccessAction(it)
                }
                // The flag is set before dismiss(), so anything that runs during dismissal already
                // sees it as true.
                sheet.dismissedAfterPayment = true
                sheet.dismiss()
                return
            }

            // Resolves the posted action item against the host activity, only while the fragment
            // is added and the activity is neither finishing nor destroyed.
            12 -> {
                val fragment = target as DineCheckoutCartFragment
                val actionItemData = value as ActionItemData?
                fragment.isAdded.let {
                    if (it) fragment.activity else null
                }?.let { act: FragmentActivity ->
                    if (!act.isFinishing and !act.isDestroyed) {
                        ActionResolverUtils.resolveActionItem(
                            actionItemData,
                            act,
                            flowType = FLOW_TYPE.FLOW_TYPE_ACTION_ITEM_RESOLVER
                        )
                    }
                }
                return
            }

            // Applies a table review page model in order: overlay, tab list, per-tab list
            // payloads, then action strip. Each part is gated by its own update flag.
            13 -> {
                val fragment = target as DineTableReviewFragment
                val model = value as DineTableReviewPageModel
                if (model.updateNitroOverlay) {
                    fragment.nitroOverlay?.setItem(model.nitroOverlayData)
                    // Overlay type 1 sets isErrorState on the fragment. The action-strip step at
                    // the end of this same call reads that flag.
                    if (model.nitroOverlayData.overlayType == 1) {
                        fragment.isErrorState = true
                    }
                }
                if (model.updateTabDataList) {
                    // The tab bar is shown only when there are at least two tabs. A single tab
                    // hides it.
                    val hasMoreTabs = model.tabDataList.size > 1
                    fragment.tabLayout?.visibility = if (hasMoreTabs) View.VISIBLE else View.GONE
                    fragment.tabAdapter?.let { tabAdapter ->
                        tabAdapter.tabDataList = model.tabDataList
                        // The cached tab fragments are cleared along with the new tab list. The
                        // payload loop below looks tab fragments up in this same map, so a tab
                        // with no entry has its payload skipped.
                        tabAdapter.fragmentMap.clear()
                        tabAdapter.notifyDataSetChanged()
                    }
                }
                // Each payload is keyed by tab id and applied to that tab fragment's adapter
                // through DineUtils.applyRvPayloads.
                model.tabRvPayloads.forEach { (tabId, payload) ->
                    fragment.tabAdapter?.fragmentMap?.get(tabId)?.let { tabFragment ->
                        DineUtils.applyRvPayloads(tabFragment.adapter, payload)
                    }
                    model.tabRvPayloadsConsumed()
                }
                if (model.updateActionStrip) {
                    fragment.actionStrip?.setData(model.actionStripData)
                    if (fragment.isErrorState) {
                        // While in the error state, the action strip is moved 500 pixels down
                        // along Y after its data is set.
                        fragment.actionStrip?.translationY = 500f
                    }
                }
                return
            }

            // Updates the counts shown on filter pills inside the "MIXED_PILLS" horizontal row.
            // The value is a map from a parent model id to a number.
            14 -> {
                val fragment = target as HomeListFragment
                val pillCounts = value as HashMap<*, *>?
                if (pillCounts != null && pillCounts.size > 0) {
                    val position = fragment.getAdapter().items
                        .indexOfFirst { it is HorizontalPillRvData && it.listType == "MIXED_PILLS" }
                    // Without a MIXED_PILLS row in the adapter, the whole map is ignored.
                    if (position != -1) {
                        val pillRvData = fragment.getAdapter().getItem(position) as? HorizontalPillRvData
                        pillCounts.entries.forEach { (key, value) ->
                            var updatePillPosition: Int? = null
                            pillRvData?.horizontalListItems
                                ?.let { horizontalListItems: List<*> ->
                                    updatePillPosition = horizontalListItems
                                        .indexOfFirst {
                                            // A map key matches a pill whose FilterItem
                                            // parentModelID equals the key, ignoring case, so
                                            // "Cuisine" matches "cuisine".
                                            it is PillRenderer.PillData && it.data is FilterObject.FilterItem &&
                                                (key as String?).equals(
                                                    (it.data as? FilterObject.FilterItem)?.parentModelID,
                                                    true
                                                )
                                        }
                                }
                            updatePillPosition?.takeIf { it != -1 }?.let { pillPos: Int ->
                                val pillData = pillRvData!!
                                    .horizontalListItems!![pillPos]
                                val filterData = pillData.data as? FilterObject.FilterItem
                                // Only filters whose title-append config asks for a count in the
                                // title are changed. Other matched pills keep their text.
                                val filterItem = filterData?.takeIf {
                                    it.filterTitleAppendConfig?.shouldAppendCountInTitle == true
                                }
                                filterItem?.let { item ->
                                    if ((value as Number).toInt() == 0) {
                                        item.textData?.let { textData ->
                                            textData.text =
                                                item.filterTitleAppendConfig?.title?.text ?: item.textData?.text
                                        }
                                    } else {
                                        item.textData?.let { textData ->
                                            textData.text = ResourceUtils.getFormattedString(
                                                R.string.text_with_number,
                                                item.filterTitleAppendConfig?.title?.text ?: item.textData?.text,
                                                value
                                            )
                                        }
                                    }
                                    // Only the one pill is redrawn, through a
                                    // PillPayload.UpdatePill payload on the row. The whole row is
                                    // not rebound.
                                    fragment.getAdapter().notifyItemChanged(
                                        position,
                                        HorizontalPillVR.PillPayload.UpdatePill(pillPos, pillData)
                                    )
                                }
                            }
                        }
                    }
                }
                return
            }

            // Decides whether to ask for the floating button tour. The posted value is read but
            // does not affect the result.
            15 -> {
                val viewModel = target as MenuTabFragmentViewModelImpl
                val isApiCalled = value as Boolean?
                val fabButtonData = viewModel.getFabButtonData()?.value
                val tooltipTtlInDays = fabButtonData?.tooltipConfig?.tooltipTtlInDays ?: 0L
                // A ttl of 0 days, or a missing config, never shows the tour.
                val shouldShowLTU = if (tooltipTtlInDays != 0L) {
                    val lastTourTs = BasePreferencesManager.getLong("last_fab_tour_shown_time_in_mill_sec", 0L)
                    val now = System.currentTimeMillis()
                    val ttlInMillis = tooltipTtlInDays * DateUtils.DAY_IN_MILLIS
                    // With a 2-day ttl, ttlInMillis is 2 × 86,400,000 = 172,800,000. The tour is
                    // due only once more than that has passed since the stored timestamp. If no
                    // timestamp was ever stored, the default of 0 makes it due.
                    ttlInMillis != 0L && lastTourTs + ttlInMillis < now
                } else {
                    false
                }
                // The tour is held back while another tour or overlay event is pending, so the two
                // never overlap.
                if (shouldShowLTU && viewModel.pendingTourEvent.value == null &&
                    viewModel.getPendingOverlayEvent().value == null) {
                    // A non-empty list of blocker items in the menu info also suppresses the tour.
                    if (ListUtils2.isListEmpty(viewModel.getMenuDataProvider().menuInfo?.blockerItems)) {
                        // postValue is used, so the flag is delivered to observers on the main
                        // thread.
                        viewModel.getShowFabTourLiveData().postValue(true)
                    }
                }
                return
            }

            // Fills the customisation snackbar text from the configured snackbar title, replacing
            // the "customisation_price" placeholder with the posted price text.
            16 -> {
                val fragment = target as BaseMenuCustomizationFragment
                val variantPriceSpannable = value as SpannableString?
                val tv = fragment.getSnackbarTextView()
                val snackBar = fragment.getMenuItem().customisationConfig?.snackbar
                // When no snackbar config exists, the text resolves to null even if a price was
                // posted. A missing price substitutes an empty string.
                if (variantPriceSpannable != null || snackBar != null) {
                    val placeholders = LinkedHashMap<String, String>().apply {
                        put("customisation_price", variantPriceSpannable?.toString().orEmpty())
                    }
                    tv.text = snackBar?.title?.text?.let { TextTemplateUtils.replacePlaceholders(it, placeholders) }
                } else {
                    tv.text = null
                }
                return
            }

            // Any emission closes the change-customization fragment; the value is ignored.
            17 -> {
                (target as ChangeCustomizationFragment).dismiss()
                return
            }

            // Forwards the added linked-dish info only when the fragment's view model is a
            // MenuLinkedDishViewModel. Other view models ignore it.
            18 -> {
                val fragment = target as MenuSearchFragment
                val linkedDishInfoModel = value as AddedLinkedDishInfoModel?
                (fragment.viewModel as? MenuLinkedDishViewModel)?.onLinkedDishAdded(linkedDishInfoModel!!)
                return
            }

            // Any emission refreshes the menu tab through the static MenuTabFragment.refreshMenu.
            19 -> {
                MenuTabFragment.refreshMenu(target as MenuTabFragment)
                return
            }

            // Returns the chosen contact to the caller. The host activity receives RESULT_OK with
            // a "contact_id" extra and is then finished.
            20 -> {
                val fragment = target as OrderForSomeOneFragment
                val contactId = value as String?
                val intent = Intent()
                // The extra is put even when the contact id is null.
                intent.putExtra("contact_id", contactId)
                fragment.activity?.setResult(Activity.RESULT_OK, intent)
                fragment.activity?.finish()
                return
            }

            // Sets the bottom sheet subtitle and then replays the fall-down animation on it, so
            // every update is animated.
            21 -> {
                val activity = target as TvShowDetailActivity
                val text = value as ZTextData?
                activity.bottomSheetSubtitle1.let {
                    AtomicViewUtils.setZTextData(it, text)
                    it.startAnimation(AnimationUtils.loadAnimation(activity, R.anim.item_animation_fall_down))
                }
                return
            }

            // The value may be null and is passed straight to handleActionItem.
            22 -> {
                val fragment = target as CrystalFragmentV2
                fragment.handleActionItem(value as ActionItemData?)
                return
            }

            // The pair is passed as is, and may be null.
            23 -> {
                val fragment = target as CrystalTopFragmentV2
                fragment.updateTopData(value as Pair<*, *>?)
                return
            }

            // Refreshes the booking page with data taken from the bus event. Data of another type
            // refreshes with null, and the fragment's onPageRefreshed follows the refresh call.
            24 -> {
                val fragment = target as TrBookingFragment
                val busEvent = value as BusEvent
                val viewModel = fragment.getViewModel()
                val refreshData = busEvent.data as? RefreshTrBookingPageActionData
                viewModel.refreshPage(refreshData, null)
                fragment.onPageRefreshed()
                return
            }

            // Reloads the lobby only when the refresh payload's pageType equals the fragment's
            // init model pageType. It first copies the new postBody into the init model, which
            // getData then uses.
            25 -> {
                val fragment = target as HCLobbyFragment
                val refreshPages = (value as BusEvent).data as? TriviaRefreshPagesModel
                if (refreshPages?.pageType == fragment.initModel?.pageType) {
                    fragment.initModel?.postBody = refreshPages?.postBody
                    fragment.appBarLayout?.f(true, false, true)
                    fragment.recyclerView?.u0(0)
                    fragment.viewModel?.getData()
                }
                return
            }

            // Shows a map message with an optional error block above it, rounding corners so the
            // two pieces look like one card.
            26 -> {
                val fragment = target as LocationMapFragment
                val data = value as MessageData?
                if (data != null) {
                    fragment.binding.let { binding ->
                        binding.messageContainer.visibility = View.VISIBLE
                        AtomicViewUtils.setTextData(binding.messageTitle, data.title)
                        AtomicViewUtils.setTextData(binding.messageSubtitle, data.subtitle)
                        AtomicViewUtils.setTextData(binding.errorText, data.errorData?.errorText)
                        // A single sushi_spacing_macro radius is used for all rounded corners in
                        // this branch.
                        val rounding = ResourceUtils.getDimension(R.dimen.sushi_spacing_macro)
                        var added = false
                        data.errorData?.let { errorData ->
                            binding.errorContainer.visibility = View.VISIBLE
                            fragment.context?.let { ctx ->
                                AtomicViewUtils.getColor(ctx, errorData.errorBgColor)?.toInt()?.apply {
                                    ViewUtils.setBackgroundWithCornerRadii(
                                        this,
                                        binding.errorContainer,
                                        floatArrayOf(
                                            rounding, rounding, rounding, rounding, 0f, 0f, 0f, 0f
                                        )
                                    )
                                    fragment.context?.let { ctx2 ->
                                        AtomicViewUtils.getColor(ctx2, data.bgColor)?.toInt()?.let {
                                            binding.messageArrow.setColor(it)
                                            ViewUtils.setBackgroundWithCornerRadii(
                                                it,
                                                binding.messageLayout,
                                                floatArrayOf(
                                                    0f, 0f, 0f, 0f, rounding, rounding, rounding, rounding
                                                )
                                            )
                                            // added becomes true only when error data exists and
                                            // both the error background color and the message
                                            // background color resolve.
                                            added = true
                                        }
                                    }
                                }
                            }
                        }
                        // Without a fully styled error block, fall back to the plain rounded message
                        if (!added) {
                            // In that fallback, the error container is hidden and the message
                            // layout is rounded on every corner with the message background color,
                            // which the arrow also uses.
                            binding.errorContainer.visibility = View.GONE
                            fragment.context?.let { ctx ->
                                AtomicViewUtils.getColor(ctx, data.bgColor)?.toInt()?.apply {
                                    val roundingResId = R.dimen.sushi_spacing_macro
                                    binding.messageArrow.setColor(this)
                                    ViewUtils.setRoundedBackground(ResourceUtils.getDimension(roundingResId), this, binding.messageLayout)
                                }
                            }
                        }
                    }
                }
                return
            }

            // Puts the posted text on the save button. A null value clears it, and nothing happens
            // if the binding or button is missing.
            27 -> {
                val activity = target as SaveSharedAddressActivity
                val buttonText = value as String?
                activity.binding?.saveButton?.let { btn ->
                    btn.text = buttonText
                }
                return
            }

            // Publishes review feed data from the bus event to feedLiveData through postValue.
            // Events whose data is not ReviewFeedData are ignored.
            28 -> {
                val viewModel = target as BaseFeedViewModel
                val models = (value as BusEvent).data as? ReviewFeedData
                models?.let {
                    viewModel.feedLiveData.postValue(it)
                }
                return
            }

            else -> {
                // Any kind not handled above lands here. The value must be a non-null Pair whose
                // first element is a Resource.
                val fragment = target as ReviewDisplayFragment
                val data = value as Pair<*, *>
                // INVISIBLE is used on error rather than GONE, so the content view keeps its
                // layout space. Any other status makes it visible.
                if ((data.first as Resource<*>).status == Resource.Status.ERROR) {
                    fragment.contentView?.visibility = View.INVISIBLE
                } else {
                    fragment.contentView?.visibility = View.VISIBLE
                }
                return
            }
        }
    }
}
