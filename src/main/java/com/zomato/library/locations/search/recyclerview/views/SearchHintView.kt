/*
 * Hint row: the action icon calls the constructor's onClear at once, while a title tap runs the
 * bound view model's onRetry, if any.
 */
package com.zomato.library.locations.search.recyclerview.views

import android.content.Context
import android.util.AttributeSet
import com.zomato.library.locations.search.recyclerview.viewmodel.HintViewModel
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class SearchHintView(context: Context, attrs: AttributeSet?, onClear: () -> Unit) :
    LocationRowView(context, attrs), DataBindable<HintViewModel> {
    private var viewModel: HintViewModel? = null

    init {
        action.setOnClickListener { onClear() }
        title.setOnClickListener { viewModel?.onRetry?.invoke() }
    }

    override fun setData(data: HintViewModel?) {
        viewModel = data
        // The title is null when no view model or item is bound.
        title.text = data?.item?.title
    }
}
