package com.library.zomato.ordering.orderscheduling

import com.zomato.ui.atomiclib.utils.CodeDialogFragment
import com.zomato.ui.atomiclib.utils.button
import com.zomato.ui.atomiclib.utils.column

class OrderScheduleSelectorFragment : CodeDialogFragment({ context ->
    val fragment = this as OrderScheduleSelectorFragment
    column(context, *fragment.initModel?.slots.orEmpty().map { slot -> button(context, slot) { fragment.listener?.onSlotSelected(slot); dismiss() } }.toTypedArray())
}) {
    class InitModel(val slots: List<String>? = null)

    interface Listener {
        fun onSlotSelected(slot: String)
    }

    interface Callback : Listener

    var initModel: InitModel? = null
    var listener: Listener? = null

    companion object {
        fun newInstance(initModel: InitModel, listener: Listener) = OrderScheduleSelectorFragment().also { it.initModel = initModel; it.listener = listener }
    }
}
