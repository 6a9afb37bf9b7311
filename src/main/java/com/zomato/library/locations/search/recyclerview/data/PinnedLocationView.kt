/*
 * Row view for a pinned location: the title shows the location's display title, a title tap
 * selects the location and an action tap favourites it.
 */
package com.zomato.library.locations.search.recyclerview.data

import android.content.Context
import android.util.AttributeSet
import com.zomato.library.locations.search.recyclerview.LocationItemAdapter
import com.zomato.library.locations.search.recyclerview.viewmodel.PinnedLocationItemVM
import com.zomato.library.locations.search.recyclerview.views.LocationRowView
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class PinnedLocationView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    private val interaction: LocationItemAdapter.LocationItemInteraction,
    headerInteraction: LocationItemAdapter.HeaderInteraction?
) : LocationRowView(context, attrs, defStyleAttr), DataBindable<PinnedLocationItemVM> {
    private var viewModel: PinnedLocationItemVM? = null

    init {
        // Listeners are set once and read viewModel at tap time, so they act on the latest bound
        // item and do nothing before the first setData.
        title.setOnClickListener { viewModel?.item?.let { interaction.onLocationSelected(it) } }
        action.setOnClickListener { viewModel?.item?.let { interaction.onLocationFavourited(it) } }
    }

    override fun setData(data: PinnedLocationItemVM?) {
        viewModel = data
        title.text = data?.item?.location?.displayTitle
    }
}
