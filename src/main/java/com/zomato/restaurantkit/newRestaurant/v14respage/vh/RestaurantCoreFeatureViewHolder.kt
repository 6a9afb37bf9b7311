package com.zomato.restaurantkit.newRestaurant.v14respage.vh

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.calvizo.calvizoCommonsKit.ui.snippets.typeFaqCard.TypeFaqCardClickListener
import com.zomato.restaurantkit.newRestaurant.v14respage.models.RestaurantCoreFeatureItemData
import com.zomato.ui.atomiclib.atom.ZTextView

class RestaurantCoreFeatureViewHolder(parent: ViewGroup, val interaction: Interaction) : RecyclerView.ViewHolder(ZTextView(parent.context)) {
    fun interface Interaction {
        fun openCoreFeaturesBottomSheetWrapperOnActivity(deeplink: String?)
    }

    fun bind(item: RestaurantCoreFeatureItemData) {
        (itemView as ZTextView).text = item.title
        itemView.setOnClickListener(TypeFaqCardClickListener(13, this, item))
    }
}
