package com.zomato.ui.lib.organisms.searchbar

import android.content.Context
import com.application.zomato.feedingindia.cartPage.view.ActionClickListener
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.SearchBarData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/** The search bar row of a list: its hint; a tap tells [interaction]. */
class SearchBarHolder(context: Context, val interaction: Interaction) {
    interface Interaction {
        fun onSearchBarClicked()
    }

    val view: ZTextView = object : ZTextView(context), DataBindable<SearchBarData> {
        override fun setData(data: SearchBarData?) = bind(data)
    }.apply { setOnClickListener(ActionClickListener(this@SearchBarHolder, 25)) }

    fun bind(data: SearchBarData?) {
        view.text = data?.placeholderText
    }
}
