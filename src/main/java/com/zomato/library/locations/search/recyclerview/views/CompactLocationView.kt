/*
 * Compact location row: the title shows the item's title and retries through the bound view model,
 * while the action icon calls onDismiss.
 */
package com.zomato.library.locations.search.recyclerview.views

import android.content.Context
import android.util.AttributeSet
import com.zomato.library.locations.search.recyclerview.viewmodel.CompactLocationViewModel
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class CompactLocationView(context: Context, attrs: AttributeSet?, compactMode: Boolean, onDismiss: () -> Unit) :
    LocationRowView(context, attrs), DataBindable<CompactLocationViewModel> {
    private var viewModel: CompactLocationViewModel? = null

    init {
        // Compact mode limits the title to a single line.
        if (compactMode) title.maxLines = 1
        action.setOnClickListener { onDismiss() }
        // Reads viewModel at tap time, so nothing happens before the first setData.
        title.setOnClickListener { viewModel?.onRetry?.invoke() }
    }

    override fun setData(data: CompactLocationViewModel?) {
        viewModel = data
        title.text = data?.item?.title
    }
}
