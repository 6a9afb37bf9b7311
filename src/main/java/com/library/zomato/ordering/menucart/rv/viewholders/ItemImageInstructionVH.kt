/*
 * A row of two text views in a column. bind fills the first with the item's title and the second
 * with the fixed cooking instruction string, setting a listener on each. itemData keeps the last
 * bound item. uiState builds a fresh UiState holding that item's action on every read, with a null
 * action when nothing is bound.
 */
package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.feedingindia.cartPage.view.ViewClickDispatcher
import com.application.zomato.language.sideProfile.genericFormV2.ClickDispatcher
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.column

class ItemImageInstructionData(val title: String? = null, val imageUrl: String? = null, val clickActionData: ActionItemData? = null)

class ItemImageInstructionVH(parent: ViewGroup, val interaction: Interaction?) : RecyclerView.ViewHolder(column(parent.context, ZTextView(parent.context), ZTextView(parent.context))) {
    interface Interaction {
        fun onImageClicked(data: ItemImageInstructionData?)

        fun onImageInstructionClicked(clickAction: ActionItemData?, item: ItemImageInstructionData?)
    }

    class UiState(val clickActionData: ActionItemData?)

    var itemData: ItemImageInstructionData? = null
    val uiState get() = UiState(itemData?.clickActionData)

    fun bind(data: ItemImageInstructionData?) {
        itemData = data
        // Takes children 0 and 1 by index, which relies on the constructor placing the two text
        // views first and second in the column.
        val (image, instruction) = (0..1).map { (itemView as ViewGroup).getChildAt(it) as ZTextView }
        image.text = data?.title
        image.setOnClickListener(ClickDispatcher(this, 11))
        instruction.setText(R.string.cart_cooking_instruction)
        instruction.setOnClickListener(ViewClickDispatcher(this, 12))
    }
}
