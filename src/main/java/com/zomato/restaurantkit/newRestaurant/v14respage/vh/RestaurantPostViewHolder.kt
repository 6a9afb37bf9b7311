package com.zomato.restaurantkit.newRestaurant.v14respage.vh

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.faq.views.SwitchingClickListener
import com.application.zomato.red.thankyoupage.viewholders.ThankYouClickListener
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.text.TextData

class RestaurantPostViewHolder(parent: ViewGroup, val interaction: Interaction) : RecyclerView.ViewHolder(ZTextView(parent.context)) {
    interface Interaction {
        fun onRatingInfoClicked(clickAction: ActionItemData)

        fun onPostClicked(postId: String) = onRatingInfoClicked(ActionItemData("deeplink", "zomato://post?id=$postId"))
    }

    fun bind(ratingInfo: TextData?, clickAction: ActionItemData?, postId: String? = null) {
        (itemView as ZTextView).text = ratingInfo?.text
        itemView.setOnClickListener(clickAction?.let { ThankYouClickListener(12, this, it) } ?: postId?.let { SwitchingClickListener(14, this, it) })
    }
}
