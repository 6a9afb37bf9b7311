/*
 * A cart row that shows one order item as a quantity-and-name title, an "add one" button beside
 * it, and a single-line cooking-instruction field below. setData keeps the bound item. The click
 * and editor listeners are set once in init and read that item when they fire, so they forward to
 * CartFragmentViewModel only while a non-null item is bound.
 */
package com.library.zomato.ordering.menucart.views

import android.content.Context
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.menucart.rv.data.cart.CartOrderItemData
import com.library.zomato.ordering.menucart.viewmodels.CartFragmentViewModel
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class CartOrderItemView(context: Context, viewModel: CartFragmentViewModel) : LinearLayout(context), DataBindable<CartOrderItemData> {
    val title = ZTextView(context)
    val addButton = ZTextView(context)
    val instruction = EditText(context)
    /**
     * A recycled row reuses the same listeners, so they must read this field to act on whichever
     * item the row shows now.
     */
    private var item: OrderItem? = null

    init {
        orientation = VERTICAL
        layoutParams = RecyclerView.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        val padding = resources.getDimensionPixelSize(R.dimen.sushi_spacing_page_side)
        // Vertical padding is half the side padding; for example, a side padding of 32px gives
        // 16px at top and bottom.
        setPadding(padding, padding / 2, padding, padding / 2)
        addView(LinearLayout(context).apply {
            addView(title, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
            addView(addButton)
        })
        addView(instruction)
        addButton.setText(R.string.cart_add_one)
        addButton.setOnClickListener { item?.let(viewModel::onAddOneTapped) }
        instruction.setHint(R.string.cart_cooking_instruction)
        instruction.isSingleLine = true
        instruction.imeOptions = EditorInfo.IME_ACTION_DONE
        // Returning false lets the editor's default handling of the Done action still run after
        // the view model is told. With no item bound, the typed text is not sent anywhere.
        instruction.setOnEditorActionListener { field, _, _ -> item?.let { viewModel.onCookingInstructionTyped(it, field.text.toString()) }; false }
    }

    override fun setData(data: CartOrderItemData?) {
        item = data?.orderItem
        // Null data sets the title to null, which empties it, so a recycled row keeps no stale
        // text.
        title.text = item?.let { context.getString(R.string.cart_item_quantity_name, it.quantity, it.item_name) }
        // Only the first cooking instruction is shown; a null item, list or instruction empties
        // the field.
        instruction.setText(item?.cookingInstructionsData?.firstOrNull()?.instruction)
    }
}
