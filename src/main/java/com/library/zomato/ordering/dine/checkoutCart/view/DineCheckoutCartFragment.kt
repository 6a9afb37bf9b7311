package com.library.zomato.ordering.dine.checkoutCart.view

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import com.application.zomato.R
import com.application.zomato.bookmarks.views.actionsheets.LiveDataDispatcher
import com.library.zomato.commonskit.PageApi
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.button
import com.library.zomato.ordering.dine.commons.snippets.bottomSheet.DineSheetCommunicator
import com.library.zomato.ordering.dine.commons.snippets.bottomSheet.DineSheetPageFragment

/** The dine-in checkout: under its options, paying asks the API, whose answer may carry the action to take next. */
class DineCheckoutCartFragment : DineSheetPageFragment("dine/checkout/sheet", 12) {
    class PayAnswer(val successAction: ActionItemData? = null)

    val successActionLiveData = MutableLiveData<ActionItemData?>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        successActionLiveData.observe(viewLifecycleOwner, LiveDataDispatcher(this, 12))
        (view as ViewGroup).addView(button(view.context, getString(R.string.card_pay)) {
            PageApi.fetch("dine/checkout/pay", PayAnswer::class.java) { successActionLiveData.value = it?.successAction }
        })
    }
}

class DineCheckoutBottomSheetCommunicator(fragment: DineCheckoutCartFragment) : DineSheetCommunicator(fragment)
