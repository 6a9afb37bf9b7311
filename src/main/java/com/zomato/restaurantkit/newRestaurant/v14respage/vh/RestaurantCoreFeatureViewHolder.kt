package com.zomato.restaurantkit.newRestaurant.v14respage.vh

import android.view.ViewGroup
import com.calvizo.calvizoCommonsKit.ui.snippets.typeFaqCard.TypeFaqCardClickListener
import com.zomato.restaurantkit.newRestaurant.v14respage.models.RestaurantCoreFeatureItemData
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** A restaurant's core feature; a click opens its sheet through [interaction]. */
class RestaurantCoreFeatureViewHolder(parent: ViewGroup, val interaction: Interaction) : UniversalAdapter.Holder(ZTextView(parent.context)) {
    fun interface Interaction {
        fun openCoreFeaturesBottomSheetWrapperOnActivity(deeplink: String?)
    }

    override fun bindItem(item: UniversalRvData) {
        (itemView as ZTextView).text = (item as RestaurantCoreFeatureItemData).title
        itemView.setOnClickListener(TypeFaqCardClickListener(13, this, item))
    }
}
