/*
 * Row view for one location: it inflates its own layout and shows title, subtitle and distance
 * from the bound item. A tap calls the constructor's clickListener whatever is bound, a long press
 * favourites the bound item, and the info icon gets a new DrawerClickListener on every bind.
 */
package com.zomato.library.locations.search.recyclerview.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.camera.core.i1
import com.application.zomato.R
import com.application.zomato.user.drawer.DrawerClickListener
import com.zomato.library.locations.search.recyclerview.LocationItemAdapter
import com.zomato.library.locations.search.recyclerview.viewmodel.LocationItemVM
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class LocationItemView(
    context: Context,
    attrs: AttributeSet?,
    clickListener: () -> Unit,
    val headerListener: LocationItemAdapter.HeaderInteraction?,
    val locationClickListener: LocationItemAdapter.LocationItemInteraction?,
    private val compactMode: Boolean
) : LinearLayout(context, attrs), DataBindable<LocationItemVM> {
    private val title: ZTextView
    private val subtitle: ZTextView
    private val distance: ZTextView
    private val info: View
    private var viewModel: LocationItemVM? = null

    init {
        orientation = VERTICAL
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        // View.inflate with this as root adds the layout's children to this row, which is why the
        // findViewById calls below find them.
        View.inflate(context, R.layout.location_item_view, this)
        title = findViewById(R.id.title)
        subtitle = findViewById(R.id.subtitle)
        distance = findViewById(R.id.distance)
        info = findViewById(R.id.info)
        setOnClickListener { clickListener() }
        // Returns true, consuming the press, only when an item is bound and locationClickListener
        // is set; otherwise the expression yields null and the press is not consumed.
        setOnLongClickListener { viewModel?.item?.let { locationClickListener?.onLocationFavourited(it) } != null }
    }

    override fun setData(data: LocationItemVM?) {
        viewModel = data
        val location = data?.item?.location
        title.text = location?.displayTitle
        subtitle.text = location?.displaySubtitle
        // Compact mode always hides the subtitle; otherwise it shows only when non-empty.
        subtitle.visibility = if (compactMode || location?.displaySubtitle.isNullOrEmpty()) View.GONE else View.VISIBLE
        distance.text = location?.distanceText
        distance.visibility = if (location?.distanceText.isNullOrEmpty()) View.GONE else View.VISIBLE
        // Rebuilt on every bind so the listener carries the current item.
        info.setOnClickListener(DrawerClickListener(9, data?.item, this))
        post(i1(this, 13))
    }

    companion object {
        /**
         * Sets the private title to its selected state; living in the companion gives it that
         * access.
         */
        @JvmStatic
        fun a(view: LocationItemView) {
            view.title.isSelected = true
        }
    }
}
