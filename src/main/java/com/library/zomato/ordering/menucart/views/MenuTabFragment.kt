/*
 * Builds a menu tab in code: a schedule button, the chosen slot, the menu list and a hidden
 * feature-tour label, stacked in a column. The view model fetches the tab's page, drops null rows
 * and publishes them on itemsLD, and two observers consume each list. The adapter renders items,
 * category headers and action bars by data class. The schedule button publishes a selector model
 * paired with this fragment as listener, and onSlotSelected later shows the picked slot and posts
 * a scroll toward the first item position.
 */
package com.library.zomato.ordering.menucart.views

import android.view.View
import com.application.zomato.bookmarks.views.actionsheets.DispatchingObserver
import com.application.zomato.bookmarks.views.actionsheets.LiveDataDispatcher
import com.library.zomato.ordering.data.BookmarkClickActionData
import com.library.zomato.ordering.menucart.viewmodels.MenuTabFragmentViewModelImpl
import com.zomato.android.zcommons.refreshAction.data.MenuRefreshPageData
import com.zomato.android.zcommons.tabbed.data.ActionItemsBarData
import com.zomato.commons.events.AppEventBus
import com.zomato.commons.helpers.BasePreferencesManager
import android.content.Context
import android.widget.TextView
import androidx.camera.camera2.internal.SwitchRunnable
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.bookmarks.views.actionsheets.LiveDataObserverDispatcher
import com.application.zomato.feedingindia.cartPage.view.CartPageObserver
import com.library.zomato.commonskit.PageApi
import com.library.zomato.ordering.menucart.rv.data.MenuCategoryHeaderData
import com.library.zomato.ordering.menucart.rv.data.MenuItemData
import com.library.zomato.ordering.orderscheduling.OrderScheduleSelectorFragment
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.utils.CodeFragment
import com.zomato.ui.atomiclib.utils.button
import com.zomato.ui.atomiclib.utils.column
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A menu tab: its schedule button opens the times to order for; it shows the one picked, and its menu scrolls back to its first dish. */
class MenuTabFragment : CodeFragment({ context ->
    val tab = this as MenuTabFragment
    tab.scheduleLD.observe(viewLifecycleOwner, CartPageObserver(tab, 13))
    /**
     * Stored on the fragment so refreshMenu and hasTopHeader can reach it later; both see null
     * before this runs.
     */
    val model = ViewModelProvider(this).get(MenuTabFragment.MenuTabViewModel::class.java).also { tab.viewModel = it }
    tab.adapter = MenuTabFragment.MenuAdapter()
    tab.recyclerView = MenuTabFragment.MenuRecyclerView(context).apply { layoutManager = LinearLayoutManager(context); adapter = tab.adapter }
    /**
     * Both observers receive every list that load publishes.
     */
    model.itemsLD.observe(viewLifecycleOwner, LiveDataObserverDispatcher(tab, 22))
    model.itemsLD.observe(viewLifecycleOwner, com.application.zomato.brandreferral.view.SwitchingObserver(tab, 14))
    model.load()
    /**
     * Each emission shows the tour label and stores the current time in milliseconds under the
     * preference key.
     */
    tab.fabViewModel.getShowFabTourLiveData().observe(viewLifecycleOwner) {
        tab.fabTour.visibility = View.VISIBLE
        BasePreferencesManager.putLong("last_fab_tour_shown_time_in_mill_sec", System.currentTimeMillis())
    }
    tab.fabViewModel.loadMenu()
    AppEventBus.liveData(BookmarkClickActionData::class.java).observe(viewLifecycleOwner, DispatchingObserver(tab, 15))
    AppEventBus.liveData(MenuRefreshPageData::class.java).observe(viewLifecycleOwner, LiveDataDispatcher(tab, 19))
    column(context, button(context, getString(R.string.menu_schedule)) {
        // The slot labels come from a string array resource; pairing the model with this fragment
        // makes it the listener that receives onSlotSelected.
        tab.scheduleLD.value = OrderScheduleSelectorFragment.InitModel(resources.getStringArray(R.array.menu_schedule_slots).toList(), ApiCallActionData("menu/schedule_slots")) to tab
    }, tab.slot, tab.recyclerView, tab.fabTour)
}), OrderScheduleSelectorFragment.Listener {
    val scheduleLD = MutableLiveData<Pair<OrderScheduleSelectorFragment.InitModel, OrderScheduleSelectorFragment.Listener>>()
    // lazy defers requireContext until first use, which happens while the view is built.
    val slot by lazy { ZTextView(requireContext()) }

    interface MenuCommunicator {
        fun onMenuRendered()
    }

    class MenuPage(val items: List<UniversalRvData?>? = null, val topHeader: String? = null, val socialOnBoardingAnimation: String? = null)

    class MenuTabViewModel : ViewModel() {
        var page: MenuPage? = null
        val itemsLD = MutableLiveData<ArrayList<UniversalRvData>?>()

        fun getSocialOnBoardingAnimation() = page?.socialOnBoardingAnimation

        /**
         * The page is kept for hasTopHeader and getSocialOnBoardingAnimation. Null items are
         * dropped, e.g. [a, null, b] becomes [a, b], and a missing page or item list publishes
         * null.
         */
        fun load() = PageApi.fetch("menu/tab", MenuPage::class.java, listOf(MenuItemData::class.java, MenuCategoryHeaderData::class.java, ActionItemsBarData::class.java)) {
            page = it
            itemsLD.value = it?.items?.filterNotNullTo(ArrayList())
        }
    }

    class MenuAdapter : UniversalAdapter({ parent, _ -> TextView(parent.context) }) {
        init {
            holder(MenuItemData::class.java, { Holder(TextView(it.context)) }) { (itemView as TextView).text = it.name }
            // Remembers the most recently bound category header and its view, which need not be
            // the topmost one on screen.
            holder(MenuCategoryHeaderData::class.java, { Holder(TextView(it.context)) }) { (itemView as TextView).text = it.title; headerData = it; headerView = itemView }
            holder(ActionItemsBarData::class.java, { Holder(TextView(it.context)) }) { bar ->
                (itemView as TextView).text = bar.actionItemsData.orEmpty().joinToString(" ") { it.title + if ((it.clickAction?.actionData as? BookmarkClickActionData)?.status == true) " ★" else "" }
            }
        }

        var headerData: MenuCategoryHeaderData? = null
        var headerView: View? = null
    }

    class InitModel(val disableStickyDecoration: Boolean = false)

    // Starts non-null, with sticky decoration enabled.
    var initModel: InitModel? = InitModel()
    val adapterHolder get() = adapter

    class MenuRecyclerView(context: Context) : RecyclerView(context) {
        /**
         * Jumps straight to the position without animating.
         */
        fun u0(position: Int) = scrollToPosition(position)
    }

    class SlotScroller(context: Context) : LinearSmoothScroller(context) {
        /**
         * Reads and writes the scroller's target position.
         */
        var a: Int
            get() = targetPosition
            set(value) { targetPosition = value }
    }

    val smoothScroller by lazy { SlotScroller(requireContext()) }
    val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            // Removes itself once scrolling settles, so it handles a single scroll.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) recyclerView.removeOnScrollListener(this)
        }
    }

    var viewModel: MenuTabViewModel? = null
    var adapter: MenuAdapter? = null
    lateinit var recyclerView: MenuRecyclerView
    val menuCommunicator get() = activity as? MenuCommunicator
    // -1 means no shimmer row; firstItemPosition stays null until set.
    var shimmerItemPosition = -1
    var firstItemPosition: Int? = null

    fun hasTopHeader() = viewModel?.page?.topHeader != null

    val fabViewModel by lazy { ViewModelProvider(this).get(MenuTabFragmentViewModelImpl::class.java) }
    val fabTour by lazy { ZTextView(requireContext()).apply { setText(R.string.menu_fab_tour); visibility = View.GONE } }

    companion object {
        @JvmStatic
        fun refreshMenu(fragment: MenuTabFragment) = fragment.viewModel?.load()
    }

    override fun onSlotSelected(slot: String) {
        this.slot.text = slot
        // The start position falls back to 0 and is clamped at 0, so null and -1 both give 0 while
        // 5 stays 5. Nothing is posted once the view is gone.
        view?.post(SwitchRunnable(3, this, (firstItemPosition ?: 0).coerceAtLeast(0)))
    }
}
