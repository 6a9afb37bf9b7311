/*
 * Review screen showing a header and one button for the item named in the arguments. The item
 * carries a "rate_delivery" action whose payload holds the TAB_ID argument. A click goes through
 * SwitchingClickListener together with the item. The interaction set during view creation writes
 * the clicked item's name into this view's header.
 */
package com.zomato.library.mediakit.reviews.writeReviewV2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.application.zomato.R
import com.application.zomato.faq.views.SwitchingClickListener
import com.zomato.library.mediakit.reviews.api.model.CrystalDeliveryRatingClickActionData
import com.zomato.library.mediakit.reviews.api.model.DeliveryOrderItemData
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.button
import com.zomato.ui.atomiclib.utils.column

class WriteReviewV2Fragment : Fragment() {
    interface Interaction {
        fun onOrderItemClicked(item: DeliveryOrderItemData)
    }

    var interaction: Interaction? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val header = ZTextView(context).apply { setText(R.string.review_pick_item) }
        // Replaced on every view creation, so it always points at the current header.
        interaction = object : Interaction {
            override fun onOrderItemClicked(item: DeliveryOrderItemData) {
                header.text = item.name
            }
        }
        // Missing arguments give a null name and tab id rather than an error.
        val item = DeliveryOrderItemData(arguments?.getString(ITEM), ActionItemData("rate_delivery", CrystalDeliveryRatingClickActionData(arguments?.getString(TAB_ID))))
        return column(context, header, button(context, item.name, SwitchingClickListener(13, item, this)))
    }

    companion object {
        const val ITEM = "item"
        const val TAB_ID = "tab_id"
    }
}
