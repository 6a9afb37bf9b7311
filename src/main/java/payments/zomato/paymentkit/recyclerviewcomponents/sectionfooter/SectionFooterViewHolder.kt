/*
 * Shows a footer item's title in a ZTextView made from the parent's context. bind gives the row a
 * click listener built from CLICK_TYPE, the interaction and the item.
 */
package payments.zomato.paymentkit.recyclerviewcomponents.sectionfooter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.red.thankyoupage.viewholders.ThankYouClickListener
import com.zomato.ui.atomiclib.atom.ZTextView

class SectionFooterViewHolder(parent: ViewGroup, private val interaction: Interaction?) : RecyclerView.ViewHolder(ZTextView(parent.context)) {
    interface Interaction {
        fun onSectionFooterClicked(item: SectionFooterItem)
    }

    fun bind(item: SectionFooterItem) {
        (itemView as ZTextView).text = item.title?.text
        // Set on every bind, so a recycled row's listener holds the item the row now shows.
        itemView.setOnClickListener(ThankYouClickListener(CLICK_TYPE, interaction, item))
    }

    private companion object {
        const val CLICK_TYPE = 18
    }
}
