/*
 * Builds a search bar view from SearchBarData. It uses placeholderText as the shown text and an
 * ActionClickListener made with this holder, which carries the Interaction.
 */
package com.zomato.ui.lib.organisms.searchbar

import android.content.Context
import com.application.zomato.feedingindia.cartPage.view.ActionClickListener
import com.zomato.ui.atomiclib.data.SearchBarData
import com.zomato.ui.atomiclib.utils.TextSnippet

class SearchBarHolder(context: Context, val interaction: Interaction) {
    interface Interaction {
        fun onSearchBarClicked()
    }

    val view = object : TextSnippet<SearchBarData>(context, { it.placeholderText }, { ActionClickListener(this@SearchBarHolder, 25) }) {}
}
