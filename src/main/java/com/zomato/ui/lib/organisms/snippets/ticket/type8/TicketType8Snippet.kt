/*
 * Shows the text of a TicketType8Data, which is a ButtonData that can also serve as a row. The
 * click listener is built once at construction from the listener and this view. Each bind only
 * replaces data, which stays readable from outside.
 */
package com.zomato.ui.lib.organisms.snippets.ticket.type8

import android.content.Context
import com.calvizo.calvizoCommonsKit.ui.snippets.orderrefund.ActionDispatchClickListener
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class TicketType8Data : ButtonData(), UniversalRvData

class TicketType8Snippet(context: Context, listener: TicketType8Listener?) : ZTextView(context), DataBindable<TicketType8Data> {
    fun interface TicketType8Listener {
        fun onTicketSnippetType8Clicked(data: TicketType8Data?)
    }

    var data: TicketType8Data? = null
        private set

    init {
        setOnClickListener(ActionDispatchClickListener(11, listener, this))
    }

    override fun setData(data: TicketType8Data?) {
        this.data = data
        text = data?.text
    }
}
