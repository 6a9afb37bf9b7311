package com.library.zomato.ordering.dine.commons.snippets.bottomSheet

import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.CodeDialogFragment
import com.zomato.ui.atomiclib.utils.button
import com.zomato.ui.atomiclib.utils.column

/** A dine-in sheet: its title and message, and a button that tells [listener] and closes. */
class ZDineBottomSheetData(val title: String?, val message: String?, val buttonText: String?)

class DineBottomSheet(val data: ZDineBottomSheetData, val listener: Listener) : CodeDialogFragment({ context ->
    val sheet = this as DineBottomSheet
    column(context, ZTextView(context).apply { text = sheet.data.title }, ZTextView(context).apply { text = sheet.data.message },
        button(context, sheet.data.buttonText) { sheet.listener.onBottomSheetButtonClicked(); dismiss() })
}) {
    fun interface Listener {
        fun onBottomSheetButtonClicked()
    }
}
