/*
 * Text snippet that takes its text from Data.title and builds its click listener as
 * ActionClickListener with kind 7; data exposes the base class's currently bound item.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.type6

import android.content.Context
import com.application.zomato.feedingindia.cartPage.view.ActionClickListener
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.TextSnippet
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class CrystalSnippetType6View(context: Context, val clickListener: ClickListener) : TextSnippet<CrystalSnippetType6View.Data>(context, { it.title }, { ActionClickListener(it, 7) }) {
    class Data(val title: String?, val clickAction: ActionItemData?) : UniversalRvData

    interface ClickListener {
        fun onCrystalSnippetType6Clicked(data: Data?)
    }

    val data get() = item
}
