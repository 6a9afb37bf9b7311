/*
 * A recycler row that shows one rating bar above one text view per rating tag. bind rebuilds the
 * row from scratch each time, and each tag view gets a click listener built from that tag and this
 * holder.
 */
package com.zomato.crystal.view.snippets.viewholder

import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RatingBar
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.red.thankyoupage.viewholders.ThankYouClickListener
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.lib.organisms.snippets.crystal.data.RatingTagData

class CrystalRatingViewHolder(parent: ViewGroup, val interaction: Interaction?) :
    RecyclerView.ViewHolder(LinearLayout(parent.context).apply { orientation = LinearLayout.VERTICAL }) {
    // Created once per holder and re-added by every bind, so its rating survives rebinding.
    val ratingBar = RatingBar(parent.context)

    interface Interaction {
        fun onRatingTagsChanged()
    }

    fun bind(tags: List<RatingTagData>) {
        val layout = itemView as LinearLayout
        // Clearing first keeps tag views from piling up when the holder is recycled. It also
        // detaches ratingBar so it can be added again.
        layout.removeAllViews()
        layout.addView(ratingBar)
        tags.forEach { tag ->
            layout.addView(ZTextView(layout.context).apply {
                text = tag.title?.text
                setOnClickListener(ThankYouClickListener(8, tag, this@CrystalRatingViewHolder))
            })
        }
    }

    fun updateRating(rating: Int, selected: Boolean) {
        // Deselecting resets the bar to 0 whatever the rating: (4, true) shows 4 stars, and (4,
        // false) shows none.
        ratingBar.rating = if (selected) rating.toFloat() else 0f
    }
}
