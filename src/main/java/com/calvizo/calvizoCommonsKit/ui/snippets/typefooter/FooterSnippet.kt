/*
 * A footer text bound to button data. setData keeps the data and shows its text, while the click
 * listener is created once in init from the listener and this view.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typefooter

import android.content.Context
import com.calvizo.calvizoCommonsKit.ui.snippets.orderrefund.ActionDispatchClickListener
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class FooterSnippetData : ButtonData(), UniversalRvData

class FooterSnippet(context: Context, listener: FooterListener?) : ZTextView(context), DataBindable<FooterSnippetData> {
    fun interface FooterListener {
        fun onFooterClicked(data: FooterSnippetData?)
    }

    /**
     * Only setData writes this field. It is null before the first bind and after binding null.
     */
    var data: FooterSnippetData? = null
        private set

    init {
        // Installed once, so later setData calls change what the view shows but not the listener
        // object.
        setOnClickListener(ActionDispatchClickListener(2, listener, this))
    }

    override fun setData(data: FooterSnippetData?) {
        this.data = data
        text = data?.text
    }
}
