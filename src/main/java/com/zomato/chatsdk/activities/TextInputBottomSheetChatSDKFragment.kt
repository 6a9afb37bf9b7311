package com.zomato.chatsdk.activities

import android.widget.EditText
import com.application.zomato.R
import com.application.zomato.feedingindia.cartPage.view.ViewClickDispatcher
import com.zomato.ui.atomiclib.utils.CodeDialogFragment
import com.zomato.ui.atomiclib.utils.button
import com.zomato.ui.atomiclib.utils.column

/** A sheet to type a reply in: send hands the trimmed text to the screen ([listener]) and closes. */
class TextInputBottomSheetChatSDKFragment : CodeDialogFragment({ context ->
    val sheet = this as TextInputBottomSheetChatSDKFragment
    sheet.editText = EditText(context)
    column(context, sheet.editText!!, button(context, getString(R.string.chat_send), ViewClickDispatcher(sheet, 25)))
}) {
    class InputData(var editableText: String? = null)

    interface Listener {
        fun onTextSubmitted(data: InputData?)
    }

    var editText: EditText? = null
    val inputData: InputData? = InputData()
    val listener get() = activity as? Listener
}
