/*
 * Builds the menu page in code: a refresh button, a curation toggle and a list whose rows come
 * from the view model's pageLD. Each page's three row lists are flattened into one adapter list
 * and tagged with their list index, so every row gets the matching view holder. Clicking a row
 * opens its customisation page on the back stack, and clicking a search-explore row opens a search
 * deep link. Refresh, location changes and row updates arrive through observers bound to the
 * view's lifecycle, so they stop when the view is destroyed.
 */
package com.library.zomato.ordering.menucart.views

import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import com.library.zomato.ordering.menucart.viewmodels.MenuFragmentViewModelImpl
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.brandreferral.view.SwitchingObserver
import com.application.zomato.feedingindia.cartPage.view.CartPageObserver
import com.application.zomato.bookmarks.views.actionsheets.LiveDataObserverDispatcher
import com.zomato.android.locationkit.utils.LocationUtils
import com.zomato.commons.events.AppEventBus
import com.library.zomato.ordering.menucart.rv.viewholders.MenuInterstitialViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.MenuRecommendedViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.MenuRowData
import com.library.zomato.ordering.menucart.rv.viewholders.MenuRowListener
import com.library.zomato.ordering.menucart.rv.viewholders.MenuRowViewHolder
import com.library.zomato.ordering.menucart.rv.viewholders.MenuSearchExploreViewHolder
import com.zomato.ui.atomiclib.utils.CodeFragment
import com.zomato.ui.atomiclib.utils.button
import com.zomato.ui.atomiclib.utils.column
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

class MenuFragment : CodeFragment({ (this as MenuFragment).createView() }), MenuRowListener {
    interface Communicator {
        fun onMenuRefresh()

        /**
         * Defaults to onMenuRefresh, so an implementer only has to supply that one method.
         */
        fun onRefreshRequested() = onMenuRefresh()
    }

    class MenuPage(val interstitials: List<MenuRowData>?, val searches: List<MenuRowData>?, val picks: List<MenuRowData>?, val curator: String? = null)

    // The host activity must implement Communicator; the plain cast throws ClassCastException
    // otherwise.
    val communicator get() = activity as Communicator
    // Holds no value; setting it, even to null, is what notifies observers, which is how the
    // refresh button signals a refresh.
    val refreshLD = MutableLiveData<Void?>()
    // Each row paired with its view type: 0 for interstitials, 1 for searches, 2 for recommended
    // picks. getItemViewType reads it, so it must be replaced before the adapter gets the new
    // data.
    private var rows = listOf<Pair<Int, MenuRowData>>()
    var adapter: UniversalAdapter? = null

    private fun createView(): ViewGroup {
        val list = RecyclerView(requireContext()).apply { layoutManager = LinearLayoutManager(context) }
        adapter = object : UniversalAdapter({ parent, _ -> parent }) {
            override fun getItemViewType(position: Int) = rows[position].first
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = (holder as MenuRowViewHolder).bind(items[position] as MenuRowData)
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = when (viewType) {
                0 -> MenuInterstitialViewHolder(parent, this@MenuFragment)
                1 -> MenuSearchExploreViewHolder(parent, this@MenuFragment)
                else -> MenuRecommendedViewHolder(parent, this@MenuFragment)
            }
        }
        list.adapter = adapter
        val vm = ViewModelProvider(this).get(MenuFragmentViewModelImpl::class.java)
        vm.pageLD.observe(viewLifecycleOwner) { page ->
            if (page == null) return@observe
            // flatMapIndexed numbers all three lists even when one is null, so the types stay
            // fixed; e.g. two interstitials, null searches and one pick give [(0,a), (0,b),
            // (2,c)].
            rows = listOf(page.interstitials, page.searches, page.picks).flatMapIndexed { type, it -> it.orEmpty().map { row -> type to row } }
            adapter?.setData(rows.map { it.second })
        }
        vm.refreshWithSource("menu")
        vm.rowLD.observe(viewLifecycleOwner, SwitchingObserver(this, 13))
        refreshLD.observe(viewLifecycleOwner, CartPageObserver(this, 12))
        AppEventBus.liveData(LocationUtils.LOCATION_CHANGED).observe(viewLifecycleOwner, LiveDataObserverDispatcher(this, 20))
        // The button's selected state follows curationUpdatedLiveData rather than the click
        // itself.
        val curation = button(requireContext(), getString(R.string.menu_curated)) { vm.onCurationFilterChanged() }
        vm.curationUpdatedLiveData.observe(viewLifecycleOwner) { curation.isSelected = it }
        return column(requireContext(), button(requireContext(), getString(R.string.crystal_refresh)) { refreshLD.value = null }, curation, list)
    }

    override fun onStart() {
        super.onStart()
        // Refreshes only when the adapter already holds rows; a missing adapter or an empty list
        // skips it.
        if (!adapter?.items.isNullOrEmpty()) ViewModelProvider(this).get(MenuFragmentViewModelImpl::class.java).refreshRows()
    }

    override fun onMenuItemClicked(item: MenuRowData, position: Int) {
        // Swaps in the dish's customisation page in this fragment's own container id and adds the
        // change to the back stack, so back returns to the menu.
        parentFragmentManager.beginTransaction().replace(id, BaseMenuCustomizationFragment.newInstance(item.name, null)).addToBackStack(null).commit()
    }

    override fun onMenuSearchExploreItemClicked(item: MenuRowData?) = startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("zomato://search/suggestions?query=" + item?.name)))
}
