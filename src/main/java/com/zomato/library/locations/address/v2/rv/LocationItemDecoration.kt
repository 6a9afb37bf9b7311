/*
 * Sets spacing around rows of a RecyclerView whose adapter is a UniversalAdapter, choosing offsets
 * by the bound item's class and, for LocationData, by its type. Offsets come from two inputs:
 * topSpacing for the outer edges of type 1 and type 3 rows, and spacing, divided with integer
 * division, for gaps between rows. Form fields also get page-side horizontal insets. Any other
 * item, or any other adapter, keeps the offsets set by the superclass.
 */
package com.zomato.library.locations.address.v2.rv

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.android.locationkit.data.LocationHeaderV3Data
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.library.locations.address.v2.models.AddressField
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2

class LocationItemDecoration(val topSpacing : Int, val spacing : Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // RecyclerView's default implementation zeroes outRect, so items matched by no branch
        // below get no extra space.
        super.getItemOffsets(outRect, view, parent, state)
        val childAdapterPosition = parent.getChildAdapterPosition(view)
        (parent.adapter as? UniversalAdapter)?.let { uAdapter ->
            val item = uAdapter.getItem(childAdapterPosition)
            // With spacing 16 and topSpacing 24, type 1 gets top 24 and bottom 8, type 2 gets top
            // 4 and bottom 0, and type 3 gets top 8 and bottom 24.
            when (item) {
                is LocationData -> {
                    when (item.type) {
                        1 -> {
                            outRect.top = topSpacing
                            outRect.bottom = spacing / 2
                        }
                        2 -> {
                            val addressField = item as? AddressField
                            if (addressField?.identifier == "CompleteAddress") {
                                // Integer division applies, so a spacing of 10 gives a top of 2.
                                outRect.top = spacing / 4
                                outRect.bottom = 0
                            } else {
                                outRect.top = spacing / 4
                                outRect.bottom = 0
                            }

                        }
                        3 -> {
                            outRect.top = spacing / 2
                            outRect.bottom = topSpacing
                        }
                    }
                }

                is LocationHeaderV3Data -> {
                    // Headers sit half a spacing from each neighbour.
                    outRect.top = spacing / 2
                    outRect.bottom = spacing / 2
                }
                is FormFieldDataType2 -> {
                    // Top stays at the superclass value, and both horizontal insets come from the
                    // shared page-side dimension.
                    outRect.bottom = spacing
                    outRect.left = ResourceUtils.h(R.dimen.sushi_spacing_page_side)
                    outRect.right = ResourceUtils.h(R.dimen.sushi_spacing_page_side)
                }

            }
        }

    }
}
