/*
 * Inflates the gold thank-you content row and looks up each of its child views once, when the
 * holder is built, so binding code can fill them directly. The optional action listener is read by
 * ThankYouClickListener's code 0 handler, which opens the action button's deeplink through it.
 */
package com.application.zomato.red.thankyoupage.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.red.thankyoupage.ThankYouActionListener
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZCircularImageView
import com.zomato.ui.atomiclib.atom.ZTextView

/**
 * The row is inflated with attachToRoot false because RecyclerView attaches it itself; when
 * actionListener is left null, deeplink taps are dropped.
 */
class GoldThankYouContentViewHolder(
        viewGroup: ViewGroup,
        val actionListener: ThankYouActionListener? = null
) : RecyclerView.ViewHolder(
    LayoutInflater.from(viewGroup.context).inflate(R.layout.layout_gold_thank_you_content, viewGroup, false)
) {
    /**
     * Each view is stored under a non-null type, so an id missing from the layout fails with an
     * exception as soon as the holder is constructed.
     */
    val profileImage: ZCircularImageView = itemView.findViewById(R.id.profileImage)
    val labelText: ZTextView = itemView.findViewById(R.id.labelText)
    val titleText: ZTextView = itemView.findViewById(R.id.titleText)
    val membershipText: ZTextView = itemView.findViewById(R.id.membershipText)
    val validityText: ZTextView = itemView.findViewById(R.id.validityText)
    val footerText: ZTextView = itemView.findViewById(R.id.footerText)
    val button: ZButton = itemView.findViewById(R.id.button)
    val button2: ZButton = itemView.findViewById(R.id.button2)
}
