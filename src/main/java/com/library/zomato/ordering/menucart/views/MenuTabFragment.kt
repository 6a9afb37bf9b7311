package com.library.zomato.ordering.menucart.views

import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.bookmarks.views.actionsheets.DispatchingObserver
import com.application.zomato.bookmarks.views.actionsheets.LiveDataDispatcher
import com.library.zomato.ordering.data.BookmarkClickActionData
import com.library.zomato.ordering.menucart.viewmodels.MenuTabFragmentViewModelImpl
import com.zomato.android.zcommons.refreshAction.data.MenuRefreshPageData
import com.zomato.android.zcommons.tabbed.data.ActionItemsBarData
import com.zomato.commons.events.AppEventBus
import com.zomato.commons.helpers.BasePreferencesManager
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.application.zomato.R
import com.application.zomato.feedingindia.cartPage.view.CartPageObserver
import com.library.zomato.ordering.orderscheduling.OrderScheduleSelectorFragment
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.CodeFragment
import com.zomato.ui.atomiclib.utils.button
import com.zomato.ui.atomiclib.utils.column

class MenuTabFragment : CodeFragment({ context ->
    val tab = this as MenuTabFragment
    tab.scheduleLD.observe(viewLifecycleOwner, CartPageObserver(tab, 13))
    tab.viewModel.rowsLiveData.observe(viewLifecycleOwner) { tab.adapter?.setData(it) }
    tab.viewModel.getShowFabTourLiveData().observe(viewLifecycleOwner) {
        tab.fabTour.visibility = View.VISIBLE
        BasePreferencesManager.putLong("last_fab_tour_shown_time_in_mill_sec", System.currentTimeMillis())
    }
    AppEventBus.liveData(BookmarkClickActionData::class.java).observe(viewLifecycleOwner, DispatchingObserver(tab, 15))
    AppEventBus.liveData(MenuRefreshPageData::class.java).observe(viewLifecycleOwner, LiveDataDispatcher(tab, 19))
    MenuTabFragment.refreshMenu(tab)
    column(context, button(context, getString(R.string.menu_schedule)) {
        tab.scheduleLD.value = OrderScheduleSelectorFragment.InitModel(resources.getStringArray(R.array.menu_schedule_slots).toList()) to tab
    }, tab.slot, RecyclerView(context).apply { layoutManager = LinearLayoutManager(context); adapter = tab.adapter }, tab.fabTour)
}), OrderScheduleSelectorFragment.Listener {
    val scheduleLD = MutableLiveData<Pair<OrderScheduleSelectorFragment.InitModel, OrderScheduleSelectorFragment.Listener>>()
    val slot by lazy { ZTextView(requireContext()) }
    val fabTour by lazy { ZTextView(requireContext()).apply { setText(R.string.menu_fab_tour); visibility = View.GONE } }
    val viewModel by lazy { ViewModelProvider(this).get(MenuTabFragmentViewModelImpl::class.java) }

    val adapter: UniversalAdapter? = UniversalAdapter { parent, _ -> View(parent.context) }.holder(ActionItemsBarData::class.java, { UniversalAdapter.Holder(ZTextView(it.context)) }) { bar ->
        (itemView as ZTextView).text = bar.actionItemsData.orEmpty().joinToString(" ") { it.title + if ((it.clickAction?.actionData as? BookmarkClickActionData)?.status == true) " ★" else "" }
    }

    companion object {
        @JvmStatic
        fun refreshMenu(fragment: MenuTabFragment) = fragment.viewModel.loadMenu(fragment.arguments?.getString("res_id"))
    }

    override fun onSlotSelected(slot: String) {
        this.slot.text = slot
    }
}
