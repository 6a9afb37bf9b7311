package com.library.zomato.ordering.menucart.views

import android.content.Context
import androidx.camera.camera2.internal.SwitchRunnable
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.textList
import com.application.zomato.R
import com.application.zomato.feedingindia.cartPage.view.CartPageObserver
import com.library.zomato.ordering.orderscheduling.OrderScheduleSelectorFragment
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.CodeFragment
import com.zomato.ui.atomiclib.utils.button
import com.zomato.ui.atomiclib.utils.column

/** A menu tab: its schedule button opens the times to order for; it shows the one picked, and its list of times scrolls to it. */
class MenuTabFragment : CodeFragment({ context ->
    val tab = this as MenuTabFragment
    tab.scheduleLD.observe(viewLifecycleOwner, CartPageObserver(tab, 13))
    column(context, button(context, getString(R.string.menu_schedule)) {
        tab.scheduleLD.value = OrderScheduleSelectorFragment.InitModel(resources.getStringArray(R.array.menu_schedule_slots).toList()) to tab
    }, tab.slot, textList(context, tab.slots).also { tab.recyclerView = it })
}), OrderScheduleSelectorFragment.Listener {
    /** Scrolls to its target ([a]) smoothly. */
    class SlotScroller(context: Context) : LinearSmoothScroller(context) {
        var a: Int
            get() = targetPosition
            set(value) { targetPosition = value }
    }

    val slots by lazy { resources.getStringArray(R.array.menu_schedule_slots).toList() }
    lateinit var recyclerView: RecyclerView
    val smoothScroller by lazy { SlotScroller(requireContext()) }
    /** Follows the scroll to a picked slot until it settles. */
    val scrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) recyclerView.removeOnScrollListener(this)
        }
    }

    val scheduleLD = MutableLiveData<Pair<OrderScheduleSelectorFragment.InitModel, OrderScheduleSelectorFragment.Listener>>()
    val slot by lazy { ZTextView(requireContext()) }

    override fun onSlotSelected(slot: String) {
        this.slot.text = slot
        view?.post(SwitchRunnable(3, this, slots.indexOf(slot)))
    }
}
