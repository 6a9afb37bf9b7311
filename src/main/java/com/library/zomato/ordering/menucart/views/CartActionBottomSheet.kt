/*
 * Bottom sheet whose content is a single ZButton made in the CodeDialogFragment content lambda.
 * That lambda casts its receiver to this class, observes buttonLD and fills it from a PageApi
 * fetch. CartActionClickListener dismisses the sheet before resolving its action against the
 * sheet's context.
 */
package com.library.zomato.ordering.menucart.views

import android.view.View
import androidx.lifecycle.MutableLiveData
import com.application.zomato.collections.v14.views.ObserverDispatcher
import com.library.zomato.commonskit.PageApi
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.CodeDialogFragment

class CartActionBottomSheet : CodeDialogFragment({ context ->
    val sheet = this as CartActionBottomSheet
    sheet.bottomButton = ZButton(context)
    sheet.buttonLD.observe(this, ObserverDispatcher(sheet, 8))
    PageApi.fetch("cart/action_sheet", ButtonData::class.java) { sheet.buttonLD.value = it }
    sheet.bottomButton
}) {
    // Holds null when the fetch returns nothing.
    val buttonLD = MutableLiveData<ButtonData?>()
    lateinit var bottomButton: ZButton
}

class CartActionClickListener(buttonData: ButtonData, type: Int, private val sheet: CartActionBottomSheet, private val action: ActionItemData) : View.OnClickListener {
    override fun onClick(v: View?) {
        sheet.dismiss()
        ActionItemResolver.resolve(action, sheet.requireContext())
    }
}
