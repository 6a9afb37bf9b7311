package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.red.thankyoupage.viewholders.ThankYouClickListener
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData

class ItemCookingInstructionVH(parent: ViewGroup, val interaction: Interaction?) : RecyclerView.ViewHolder(ZTextView(parent.context)) {
    interface Interaction {
        fun onCookingInstructionClicked(instruction: TextData?)
    }

    var instruction: TextData? = null
        private set

    fun bind(instruction: TextData?) {
        this.instruction = instruction
        (itemView as ZTextView).text = instruction?.text
        itemView.setOnClickListener(ThankYouClickListener(3, instruction, this))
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
