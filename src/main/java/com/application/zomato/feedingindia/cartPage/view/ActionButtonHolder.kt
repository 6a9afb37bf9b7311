package com.application.zomato.feedingindia.cartPage.view

import android.content.Context
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.column

class ActionButtonHolder(context: Context) {
    var data: ButtonData? = null
    val actionButton = ZButton(context)
    val view = column(context, actionButton).also { it.setOnClickListener(ViewClickDispatcher(this, 0)) }

    fun bind(button: ButtonData) {
        data = button
        actionButton.text = button.text
        actionButton.setOnClickListener { ActionItemResolver.resolve(button.clickAction, it.context) }
    }
}
