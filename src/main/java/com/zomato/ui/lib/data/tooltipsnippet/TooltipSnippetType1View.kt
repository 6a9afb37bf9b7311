/*
 * Shows a TooltipSnippetType1Data as text in a ZTextView; the data type is ButtonData that can
 * also sit in a list. The click listener is set once at construction from the Interaction and this
 * view, and setData only swaps the stored data and the text.
 */
package com.zomato.ui.lib.data.tooltipsnippet

import android.content.Context
import com.calvizo.calvizoCommonsKit.ui.snippets.typeFaqCard.TypeFaqCardClickListener
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class TooltipSnippetType1Data : ButtonData(), UniversalRvData

class TooltipSnippetType1View(context: Context, interaction: Interaction?) : ZTextView(context), DataBindable<TooltipSnippetType1Data> {
    fun interface Interaction {
        fun onTooltipSnippetType1Clicked(data: TooltipSnippetType1Data?)
    }

    var snippetData: TooltipSnippetType1Data? = null

    init {
        setOnClickListener(TypeFaqCardClickListener(15, interaction, this))
    }

    override fun setData(data: TooltipSnippetType1Data?) {
        snippetData = data
        text = data?.text
    }
}
