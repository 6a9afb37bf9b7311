package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.language.sideProfile.genericFormV2.ClickDispatcher
import com.zomato.ui.atomiclib.atom.ZTextView

/** A dish's picture with its cooking instruction. */
class ItemImageInstructionData(val title: String? = null, val imageUrl: String? = null)

/** A row showing a dish's picture; a tap goes to [interaction]. */
class ItemImageInstructionVH(parent: ViewGroup, val interaction: Interaction?) : RecyclerView.ViewHolder(ZTextView(parent.context)) {
    interface Interaction {
        fun onImageClicked(data: ItemImageInstructionData?)
    }

    var itemData: ItemImageInstructionData? = null

    fun bind(data: ItemImageInstructionData?) {
        itemData = data
        (itemView as ZTextView).text = data?.title
        itemView.setOnClickListener(ClickDispatcher(this, 11))
    }
}
