/*
 * Acts on a click only when kind is 16, treating target as a menu customisation fragment.
 */
package com.application.zomato.language.sideProfile.genericFormV2

import android.view.View
import android.widget.Toast
import com.application.zomato.R
import com.library.zomato.ordering.data.OrderItem
import com.library.zomato.ordering.menucart.repo.CartRepository
import com.library.zomato.ordering.menucart.views.BaseMenuCustomizationFragment

/** Kind 16 adds the customised dish, as many as its stepper shows, to the cart and closes its page. */
class GenericFormClickListener(private val target: Any?, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (kind != 16) return
        val fragment = target as BaseMenuCustomizationFragment
        // The item id comes from the TITLE argument; an empty quantity adds 0, and the completion
        // callback does nothing.
        CartRepository().addItem(OrderItem(item_id = fragment.requireArguments().getString(BaseMenuCustomizationFragment.TITLE)), fragment.quantityLD.value ?: 0) {}
        // The toast follows the call directly; nothing waits on the add's callback.
        Toast.makeText(fragment.requireContext(), R.string.item_added, Toast.LENGTH_SHORT).show()
        fragment.onCloseClicked()
    }
}
