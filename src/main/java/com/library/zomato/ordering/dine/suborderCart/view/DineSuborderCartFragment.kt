package com.library.zomato.ordering.dine.suborderCart.view

import androidx.lifecycle.MutableLiveData
import com.application.zomato.R
import com.application.zomato.feedingindia.cartPage.view.CartPageObserver
import com.library.zomato.commonskit.PageApi
import com.library.zomato.ordering.dine.commons.snippets.bottomSheet.DineBottomSheet
import com.library.zomato.ordering.dine.commons.snippets.bottomSheet.ZDineBottomSheetData
import com.zomato.ui.atomiclib.utils.CodeFragment
import com.zomato.ui.atomiclib.utils.button

class DineSuborderCartFragment : CodeFragment({ context ->
    val fragment = this as DineSuborderCartFragment
    fragment.sheetLD.observe(viewLifecycleOwner, CartPageObserver(fragment, 7))
    button(context, getString(R.string.dine_place_order)) {
        PageApi.fetch("dine/suborder/place", ZDineBottomSheetData::class.java) { it?.let { fragment.sheetLD.value = it } }
    }
}) {
    val sheetLD = MutableLiveData<ZDineBottomSheetData?>()
}

class DineSuborderCartListener(private val fragment: DineSuborderCartFragment) : DineBottomSheet.Interaction {
    override fun onBottomSheetAction(data: ZDineBottomSheetData) {
        fragment.activity?.finish()
    }
}
