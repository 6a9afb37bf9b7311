package com.calvizo.calvizoCommonsKit.ui.snippets.type6

import android.content.Context
import com.application.zomato.feedingindia.cartPage.view.ActionClickListener
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData

/** A tracking page's snippet: its title; a tap hands it to [clickListener] when it has an action. */
class CrystalSnippetType6View(context: Context, val clickListener: ClickListener) : ZTextView(context) {
    class Data(val title: String?, val clickAction: ActionItemData?)

    interface ClickListener {
        fun onCrystalSnippetType6Clicked(data: Data?)
    }

    @JvmField
    var data: Data? = null

    init {
        setOnClickListener(ActionClickListener(this, 7))
    }

    fun setData(data: Data?) {
        this.data = data
        text = data?.title
    }
}
