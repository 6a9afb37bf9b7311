/*
 * A Runnable that uses the int a to pick one of many unrelated UI or background tasks, casting b
 * to the type that case expects; a mismatched b throws ClassCastException. Values with no case of
 * their own, including 0, fall to the last branch. Several cases first check that the activity is
 * alive or the fragment is added. The carousel and auto-scroll cases advance a stored position and
 * wrap it back to the start.
 */
package androidx.camera.video

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import com.application.zomato.newRestaurant.view.ResMenuCartActivity
import com.application.zomato.tabbed.home.HomeActivity
import com.google.android.exoplayer2.drm.DefaultDrmSession
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.grofers.quickdelivery.common.custom.ZoomHelper
import com.grofers.quickdelivery.common.helpers.setupInformationStrip
import com.grofers.quickdelivery.ui.screens.feed.views.FeedFragment
import com.grofers.quickdelivery.ui.utils.UniversalListUtils
import com.library.zomato.ordering.menucart.rv.viewholders.AutoScrollCarouselVH
import com.library.zomato.ordering.menucart.rv.viewholders.MenuCustomisationCarouselVH
import com.library.zomato.ordering.menucart.views.MenuSearchFragment
import com.library.zomato.ordering.preferences.view.UserPreferenceBottomSheetActivity
import com.library.zomato.ordering.views.InputTextBottomSheet
import com.zomato.android.zcommons.aerobar.AeroBarManager
import com.zomato.android.zcommons.legacyViews.utils.ViewUtils
import com.zomato.chatsdk.chatuikit.snippets.WebViewBubbleSnippet
import com.zomato.commons.ZLatLng
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.library.locations.address.v2.views.LocationMapFragment
import com.zomato.library.locations.tracking.LocationTrackerImpl
import com.zomato.restaurantkit.newRestaurant.v14respage.utils.RestaurantActivityListenerImpl
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.rv.adapter.BaseRvAdapter
import com.zomato.ui.atomiclib.utils.video.toro.widget.Container
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type57.V2Type57Snippet
import com.zomato.ui.lib.utils.HostActivityCallback
import com.zomato.ui.lib.utils.autoscroll.ZAutoScrollerHelperImpl
import com.zomato.walletkit.wallet.moneyBottomsheet.ZMoneyBottomSheet
import io.grpc.internal.f2

class r(@JvmField val b: Any?, @JvmField val a: Int) : Runnable {
    override fun run() {
        when (a) {
            1 -> {
                val client = b as androidx.room.m
                client.b.c(client.e)
            }
            2 -> {
                androidx.work.impl.background.systemalarm.d_2.c(b as androidx.work.impl.background.systemalarm.d_2)
            }
            3 -> {
                val activity = b as ResMenuCartActivity
                val listenerImpl = RestaurantActivityListenerImpl()
                listenerImpl.activity = activity
                activity.restaurantActivityListener = listenerImpl
            }
            4 -> {
                val homeActivity = b as HomeActivity
                // A finishing or destroyed HomeActivity becomes null, so neither the preference
                // write nor the launch happens.
                val activity: Activity? = if (homeActivity.isFinishing || homeActivity.isDestroyed) null else homeActivity
                if (activity != null) {
                    // The preference is cleared before the sheet is started.
                    BasePreferencesManager.putBoolean("show_preference_bottomsheet", false)
                    homeActivity.startActivity(Intent(activity, UserPreferenceBottomSheetActivity::class.java))
                }
            }
            5 -> {
                (b as DefaultDrmSession).a(null)
            }
            6 -> {
                val helper = b as ZoomHelper
                val zoomView = helper.zoomView
                // If the zoom view is still attached and a placeholder exists, only the
                // placeholder is hidden and reset is skipped; in every other case reset runs.
                if (zoomView?.getParent() != null) {
                    val placeholderView = helper.placeholderView
                    if (placeholderView != null) {
                        placeholderView.setVisibility(View.INVISIBLE)
                        return
                    }
                }
                helper.reset()
            }
            7 -> {
                val fragment = b as FeedFragment
                val listBinding = fragment.listBinding
                if (listBinding != null) {
                    // Each binding is wired only when it is non-null, and a missing list binding
                    // does not stop the information strip from being set up.
                    UniversalListUtils.observeListUpdates(listBinding, fragment, null, fragment.getFeedViewModel().universalListUpdateEvent, 18)
                }
                val stripBinding = fragment.informationStripBinding
                if (stripBinding != null) {
                    // The strip receives the activity as a HostActivityCallback, or null if the
                    // activity is not one.
                    setupInformationStrip(stripBinding, fragment, fragment.getActivity() as? HostActivityCallback)
                }
            }
            8 -> {
                val viewHolder = b as MenuCustomisationCarouselVH
                val customisationsData = viewHolder.customisationsData
                if (customisationsData != null) {
                    val carouselData = customisationsData.carouselData
                    // The position wraps around. With 5 pages at position 4, the next position is
                    // 5, which is not below 5, so it becomes 0. With no carousel data, pageCount
                    // is 0 and the result is always 0.
                    val pageCount = carouselData?.itemCount ?: 0
                    val currentPosition = (viewHolder.customisationsData?.currentPosition ?: 0) + 1
                    val nextPosition = if (currentPosition < pageCount) currentPosition else 0
                    viewHolder.binding.viewPager.setCurrentItem(nextPosition, true)
                    viewHolder.customisationsData?.currentPosition = nextPosition
                    val handler = viewHolder.handler
                    // Removing every pending callback before posting again keeps only one
                    // auto-scroll scheduled, so the carousel moves once per delay.
                    handler.removeCallbacksAndMessages(null)
                    handler.postDelayed(viewHolder.autoScrollRunnable, viewHolder.autoScrollDelay)
                }
            }
            9 -> {
                val viewHolder = b as AutoScrollCarouselVH
                val viewPager = viewHolder.viewPager
                if (viewPager != null) {
                    val newPosition = viewHolder.currentPage + 1
                    // The page counter wraps at 1000: from 999 the next page is 0, and otherwise
                    // it simply increments, so 4 becomes 5.
                    if (newPosition == 1000) {
                        viewHolder.currentPage = 0
                    } else {
                        viewHolder.currentPage = newPosition
                    }
                    viewPager.setCurrentItem(viewHolder.currentPage, true)
                }
            }
            10 -> {
                val searchFragment = b as MenuSearchFragment
                // The search state is reset only when the fragment is added and its activity is
                // neither finishing nor destroyed.
                val fragment: Fragment? = if (searchFragment.isAdded) searchFragment else null
                if (fragment != null) {
                    val activity = fragment.getActivity()
                    if (activity != null && !activity.isFinishing && !activity.isDestroyed) {
                        MenuSearchFragment.updateSearchState(searchFragment, false, 0)
                        val viewModel = searchFragment.viewModel
                        if (viewModel != null) {
                            viewModel.setSearchMode(false)
                        }
                    }
                }
            }
            11 -> {
                (b as InputTextBottomSheet).inputViewHolder?.inputView?.requestFocus()
            }
            12 -> {
                (b as AeroBarManager).refresh()
            }
            13 -> {
                val snippet = b as WebViewBubbleSnippet
                val lineCount = snippet.textView.getLineCount()
                val bubbleData = snippet.bubbleData
                // The limit is 7 when bubbleData or its maxLines is null. With that limit, 7 lines
                // show the read-more view and 6 lines hide it.
                val threshold = bubbleData?.maxLines ?: 7
                val readMoreView = snippet.readMoreView
                if (lineCount >= threshold) {
                    if (readMoreView != null) {
                        readMoreView.setVisibility(View.VISIBLE)
                    }
                } else if (readMoreView != null) {
                    readMoreView.setVisibility(View.GONE)
                }
            }
            14 -> {
                val fragment = b as LocationMapFragment
                // Latitude and longitude are logged as strings, and the same camera target is then
                // passed on wrapped in ZLatLng.
                val latitude = fragment.map.cameraPosition.target.latitude.toString()
                LocationTrackerImpl.trackEvent("map_camera_change", latitude, fragment.map.cameraPosition.target.longitude.toString())
                val target = fragment.map.cameraPosition.target
                fragment.onMapCameraMoved(ZLatLng(target))
            }
            15 -> {
                val container = b as Container?
                if (container != null) {
                    container.dispatchPlayerUpdate()
                }
            }
            16 -> {
                (b as V2Type57Snippet).rootLayout.isPressed = true
            }
            17 -> {
                val helper = b as ZAutoScrollerHelperImpl
                val recyclerView = helper.recyclerView
                // The position is incremented before the check. With a BaseRvAdapter, reaching 500
                // jumps straight back to 0 without animation; with any other adapter, smooth
                // scrolling continues past 500.
                helper.scrollPosition++
                val recyclerViewAdapter = recyclerView.adapter
                if (recyclerViewAdapter !is BaseRvAdapter || helper.scrollPosition != 500) {
                    recyclerView.smoothScrollToPosition(helper.scrollPosition)
                } else {
                    helper.scrollPosition = 0
                    recyclerView.scrollToPosition(0)
                }
            }
            18 -> {
                val sheet = b as ZMoneyBottomSheet
                val view = sheet.view
                if (view != null) {
                    val height = view.getHeight()
                    // The cap is the device height times maxHeightRatio, truncated to an int: 2000
                    // px at 0.9 gives 1800.
                    val maxHeight = (AtomicViewUtils.getDeviceHeight() * sheet.maxHeightRatio).toInt()
                    if (height >= maxHeight) {
                        val headerContainer = sheet.headerContainer
                        val headerHeight = if (headerContainer != null) sheet.measureTotalHeight(headerContainer) else 0
                        val footerContainer = sheet.footerContainer
                        val footerHeight = if (footerContainer != null) sheet.measureTotalHeight(footerContainer) else 0
                        val titleView = sheet.titleView
                        val titleHeight = if (titleView != null) sheet.measureTotalHeight(titleView) else 0
                        val subtitleView = sheet.subtitleView
                        val subtitleHeight = if (subtitleView != null) sheet.measureTotalHeight(subtitleView) else 0
                        val recyclerView = sheet.recyclerView
                        // Subtracting the measured height from the height with margins leaves only
                        // the recycler's margins.
                        val recyclerMargins = (if (recyclerView != null) AtomicViewUtils.getHeightWithMargins(recyclerView) else 0) - (sheet.recyclerView?.getMeasuredHeight() ?: 0)
                        // The list takes whatever height remains under the cap: 1800 - 100 footer
                        // - 200 header - 60 title - 40 subtitle - 20 margins = 1380.
                        ViewUtils.setViewHeight(sheet.recyclerView, (maxHeight - footerHeight - headerHeight) - titleHeight - subtitleHeight - recyclerMargins)
                    }
                    // The parent's behavior is configured whether or not the height was capped.
                    val bottomSheetBehavior = BottomSheetBehavior.H(view.getParent() as View)
                    bottomSheetBehavior.Q(3)
                    bottomSheetBehavior.H = true
                }
            }
            else -> {
                // Builds a task from the outer object and hands it to that object's b.
                val outer = (b as f2.c_2).`this$0`
                val task = outer.a_2()
                outer.b.a(task)
            }
        }
    }
}
