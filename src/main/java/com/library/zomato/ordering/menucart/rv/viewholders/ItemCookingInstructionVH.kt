/*
 * A row with one text view inside a LinearLayout. bind stores the instruction, shows its text and
 * sets listeners on both the text and the whole row. onInstructionTextClicked forwards an
 * instruction to the holder's interaction and does nothing when the holder or its interaction is
 * null. onEditCustomisationClick forwards the holder's own stored instruction the same way.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.ViewGroup
import android.widget.LinearLayout
import com.application.zomato.faq.views.ClickActionListener
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.red.thankyoupage.viewholders.ThankYouClickListener
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData

class ItemCookingInstructionVH(parent: ViewGroup, val interaction: Interaction?) : RecyclerView.ViewHolder(LinearLayout(parent.context)) {
    interface Interaction {
        fun onCookingInstructionClicked(instruction: TextData?)
    }

    /**
     * Written only by bind, so it always holds the instruction from the last bind.
     */
    var instruction: TextData? = null
        private set
    private val text = ZTextView(parent.context).also { (itemView as LinearLayout).addView(it) }

    fun bind(instruction: TextData?) {
        this.instruction = instruction
        text.text = instruction?.text
        text.setOnClickListener(ThankYouClickListener(3, instruction, this))
        itemView.setOnClickListener(ClickActionListener(this, 13))
    }

    companion object {
        @JvmStatic
        fun onInstructionTextClicked(instruction: TextData?, vh: ItemCookingInstructionVH?) {
            vh?.interaction?.onCookingInstructionClicked(instruction)
        }

        @JvmStatic
        fun onEditCustomisationClick(vh: ItemCookingInstructionVH) = onInstructionTextClicked(vh.instruction, vh)
    }
}
