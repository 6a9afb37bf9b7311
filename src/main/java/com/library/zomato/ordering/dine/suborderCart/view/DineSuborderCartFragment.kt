/*
 * Builds a two-button column for a dine sub-order cart and sends every outcome through four
 * LiveData fields, which the builder block observes with dispatcher objects. Placing the order
 * fetches bottom-sheet data from the API. DineSuborderCartListener is a
 * DineBottomSheet.Interaction: it turns a sheet action into a deeplink on actionLD, or finishes
 * the activity when the action has no type.
 */
package com.library.zomato.ordering.dine.suborderCart.view

import androidx.lifecycle.MutableLiveData
import com.application.zomato.R
import com.application.zomato.tabbed.home.LiveDataDispatchObserver
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.application.zomato.brandreferral.view.SwitchingObserver
import com.application.zomato.collections.v14.views.ObserverDispatcher
import com.application.zomato.feedingindia.cartPage.view.CartPageObserver
import com.library.zomato.commonskit.PageApi
import com.library.zomato.ordering.dine.commons.snippets.bottomSheet.DineBottomSheet
import com.library.zomato.ordering.dine.commons.snippets.bottomSheet.ZDineBottomSheetData
import com.zomato.ui.atomiclib.utils.CodeFragment
import com.zomato.ui.atomiclib.utils.button
import com.zomato.ui.atomiclib.utils.column

class DineSuborderCartFragment : CodeFragment({ context ->
    val fragment = this as DineSuborderCartFragment
    fragment.sheetLD.observe(viewLifecycleOwner, CartPageObserver(fragment, 7))
    fragment.messageLD.observe(viewLifecycleOwner, ObserverDispatcher(fragment, 5))
    fragment.closeLD.observe(viewLifecycleOwner, SwitchingObserver(fragment, 7))
    fragment.actionLD.observe(viewLifecycleOwner, LiveDataDispatchObserver(fragment, 8))
    column(context, button(context, getString(R.string.dine_place_order)) {
        // A non-null result goes to sheetLD, while a null result posts the localized failure
        // message to messageLD instead.
        PageApi.fetch("dine/suborder/place", ZDineBottomSheetData::class.java) { it?.let { fragment.sheetLD.value = it } ?: fragment.messageLD.setValue(getString(R.string.dine_order_failed)) }
    }, button(context, getString(R.string.close_button)) { fragment.closeLD.value = null })
}) {
    val sheetLD = MutableLiveData<ZDineBottomSheetData?>()
    val messageLD = MutableLiveData<String?>()
    // Carries no data: the close button sets it to null, and LiveData notifies its observers on
    // every set, so each tap reaches them.
    val closeLD = MutableLiveData<Any?>()
    val actionLD = MutableLiveData<ActionItemData?>()

    // The removal is committed asynchronously through the parent fragment manager.
    fun dismiss() = parentFragmentManager.beginTransaction().remove(this).commit()
}

class DineSuborderCartListener(private val fragment: DineSuborderCartFragment) : DineBottomSheet.Interaction {
    override fun onBottomSheetAction(data: ZDineBottomSheetData) {
        // The let block yields Unit, so finish runs only when actionType is null, and with no
        // attached activity nothing happens.
        data.actionType?.let { fragment.actionLD.value = ActionItemData("deeplink", it) } ?: fragment.activity?.finish()
    }
}
