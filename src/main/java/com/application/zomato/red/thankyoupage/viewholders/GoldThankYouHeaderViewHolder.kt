/*
 * Inflates the gold thank-you header row and sizes it to a fixed share of the screen height.
 */
package com.application.zomato.red.thankyoupage.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.android.utils.ViewUtils

class GoldThankYouHeaderViewHolder(viewGroup: ViewGroup) : RecyclerView.ViewHolder(
    LayoutInflater.from(viewGroup.context).inflate(R.layout.layout_gold_thank_you_header, viewGroup, false)
) {

    /**
     * This is null when the layout root is not an ImageView, and then the sizing below is skipped.
     */
    val headerImage = itemView as? ImageView

    /**
     * The screen height is multiplied before dividing so the integer math keeps precision; for
     * example, a 2000 px screen gives 70000 / 100 = 700 px.
     */
    init {
        // Header takes 35% of the screen height
        headerImage?.layoutParams?.height = (ViewUtils.getScreenHeight() * 35) / 100
    }
}
