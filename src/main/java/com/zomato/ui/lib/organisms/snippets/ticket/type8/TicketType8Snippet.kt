package com.zomato.ui.lib.organisms.snippets.ticket.type8

import android.content.Context
import com.calvizo.calvizoCommonsKit.ui.snippets.orderrefund.ActionDispatchClickListener
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/** A ticket's text and the action its click takes. */
class TicketType8Data : ButtonData(), UniversalRvData

/** A ticket; a click hands its data to the listener. */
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
