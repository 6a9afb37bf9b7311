/*
 * Shows an alert of a title, a message and one button, all read from the view model that
 * newInstance attaches. The view builder casts its receiver back to this dialog to reach that
 * model, so a dialog not made through newInstance shows null texts.
 */
package com.zomato.android.zcommons.dialogs

import com.application.zomato.feedingindia.cartPage.view.ActionClickListener
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.AlertData
import com.zomato.ui.atomiclib.utils.CodeDialogFragment
import com.zomato.ui.atomiclib.utils.button
import com.zomato.ui.atomiclib.utils.column

class ZCustomAlertDialog : CodeDialogFragment({ context ->
    val data = (this as ZCustomAlertDialog).viewModel?.data
    column(context, ZTextView(context).apply { text = data?.title }, ZTextView(context).apply { text = data?.message }, button(context, data?.buttonText, ActionClickListener(this, 16)))
}) {
    fun interface ButtonClickListener {
        fun onButtonClick(data: Any?)
    }

    class ViewModel(val data: AlertData, val onPrimaryButtonClick: ButtonClickListener?)

    var viewModel: ViewModel? = null

    companion object {
        fun newInstance(data: AlertData, onPrimaryButtonClick: ButtonClickListener?) = ZCustomAlertDialog().also { dialog ->
            dialog.viewModel = ViewModel(data, onPrimaryButtonClick ?: ButtonClickListener { dialog.dismiss() })
        }
    }
}
