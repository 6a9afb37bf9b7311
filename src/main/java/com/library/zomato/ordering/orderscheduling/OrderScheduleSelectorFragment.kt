/*
 * A dialog listing schedule slots as buttons. The CodeDialogFragment lambda seeds the ViewModel's
 * slotsLD from initModel and adds one button per slot. Picking a slot notifies listener and
 * dismisses the dialog. The lambda reads initModel and listener, so newInstance must set them
 * before the view is built.
 */
package com.library.zomato.ordering.orderscheduling

import androidx.lifecycle.MutableLiveData
import com.application.zomato.collections.v14.views.ObserverDispatcher
import com.library.zomato.commonskit.PageApi
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.utils.CodeDialogFragment
import com.zomato.ui.atomiclib.utils.button
import com.zomato.ui.atomiclib.utils.column

class OrderScheduleSelectorFragment : CodeDialogFragment({ context ->
    val fragment = this as OrderScheduleSelectorFragment
    val slots = column(context)
    /**
     * Each delivery appends buttons; the slots column is not cleared first.
     */
    fragment.viewModel?.slotsLD?.observe(this) { it.forEach { slot -> slots.addView(button(context, slot) { fragment.listener?.onSlotSelected(slot); dismiss() }) } }
    /**
     * An initModel without slots gives an empty list, so no buttons are shown.
     */
    fragment.viewModel?.slotsLD?.value = fragment.initModel?.slots.orEmpty()
    fragment.fetchLD.observe(this, ObserverDispatcher(fragment, 14))
    slots
}) {
    class InitModel(val slots: List<String>? = null, val actionData: ApiCallActionData? = null)

    class ViewModel {
        val slotsLD = MutableLiveData<List<String>>()

        /**
         * A null url fetches nothing. A fetched model without slots leaves slotsLD unchanged.
         */
        fun fetchData(url: String?, postBody: String?, extra: Any?) = url?.let { PageApi.fetch(it, InitModel::class.java) { model -> model?.slots?.let(slotsLD::setValue) } }
    }

    // A plain class, not an androidx ViewModel, so it is created anew with each fragment instance.
    var viewModel: ViewModel? = ViewModel()
    val fetchLD = MutableLiveData<Any?>(null)

    interface Listener {
        fun onSlotSelected(slot: String)
    }

    interface Callback : Listener

    var initModel: InitModel? = null
    var listener: Listener? = null

    companion object {
        /**
         * These fields are not stored in arguments, so a fragment the system recreates has null
         * initModel and listener.
         */
        fun newInstance(initModel: InitModel, listener: Listener) = OrderScheduleSelectorFragment().also { it.initModel = initModel; it.listener = listener }
    }
}
