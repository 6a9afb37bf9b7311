package com.library.zomato.ordering.menucart.views

import androidx.lifecycle.MutableLiveData
import com.application.zomato.R
import com.application.zomato.feedingindia.cartPage.view.CartPageObserver
import com.library.zomato.ordering.orderscheduling.OrderScheduleSelectorFragment
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.CodeFragment
import com.zomato.ui.atomiclib.utils.button
import com.zomato.ui.atomiclib.utils.column

/** A menu tab: its schedule button opens the times to order for, and it shows the one picked. */
class MenuTabFragment : CodeFragment({ context ->
    val tab = this as MenuTabFragment
    tab.scheduleLD.observe(viewLifecycleOwner, CartPageObserver(tab, 13))
    column(context, button(context, getString(R.string.menu_schedule)) {
        tab.scheduleLD.value = OrderScheduleSelectorFragment.InitModel(resources.getStringArray(R.array.menu_schedule_slots).toList()) to tab
    }, tab.slot)
}), OrderScheduleSelectorFragment.Listener {
    val scheduleLD = MutableLiveData<Pair<OrderScheduleSelectorFragment.InitModel, OrderScheduleSelectorFragment.Listener>>()
    val slot by lazy { ZTextView(requireContext()) }

    override fun onSlotSelected(slot: String) {
        this.slot.text = slot
    }
}
