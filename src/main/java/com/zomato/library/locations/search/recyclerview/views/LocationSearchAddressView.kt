/*
 * Address header row: title taps call onAddAddress, and the action icon calls the bound view
 * model's onClear, which is skipped until setData has run.
 */
package com.zomato.library.locations.search.recyclerview.views

import android.content.Context
import android.util.AttributeSet
import com.zomato.library.locations.search.recyclerview.viewmodel.AddressHeaderViewModel
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class LocationSearchAddressView(context: Context, attrs: AttributeSet?, onAddAddress: () -> Unit) :
    LocationRowView(context, attrs), DataBindable<AddressHeaderViewModel> {
    private var viewModel: AddressHeaderViewModel? = null

    init {
        title.setOnClickListener { onAddAddress() }
        action.setOnClickListener { viewModel?.onClear?.invoke() }
    }

    override fun setData(data: AddressHeaderViewModel?) {
        viewModel = data
        // The title text comes from the bound address field's title.
        title.text = data?.item?.title
    }
}
