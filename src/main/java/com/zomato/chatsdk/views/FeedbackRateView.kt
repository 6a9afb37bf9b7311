/*
 * Shows a row of rating icons, one per FeedbackRatingViewData, and declares a listener interface
 * for the chosen rating.
 */
package com.zomato.chatsdk.views

import android.content.Context
import android.widget.ImageView
import android.widget.LinearLayout
import com.application.zomato.user.drawer.DrawerClickListener
import com.zomato.chatsdk.chatuikit.data.FeedbackRatingViewData
import com.zomato.ui.atomiclib.utils.AtomicViewUtils

class FeedbackRateView(context: Context) : LinearLayout(context) {
    interface RatingListener {
        fun onRatingSelected(data: FeedbackRatingViewData)
    }

    var isRatingEnabled = true
    var ratingListener: RatingListener? = null
    var ratingItems: List<FeedbackRatingViewData>? = null
        private set

    fun setData(items: List<FeedbackRatingViewData>) {
        ratingItems = items
        // Clearing first makes setData a full rebuild, so calling it again replaces the icons
        // instead of adding to them.
        removeAllViews()
        items.forEach { data ->
            addView(ImageView(context).apply {
                // Each icon shows selectedData or unSelectedData according to the item's selected
                // flag, so a change of selection needs another setData call.
                AtomicViewUtils.setImageData(this, if (data.selected) data.selectedData else data.unSelectedData)
                setOnClickListener(DrawerClickListener(6, this@FeedbackRateView, data))
            })
        }
    }
}
