package com.zomato.ui.lib.snippets

import android.content.Context
import com.zomato.ui.atomiclib.atom.ZButton

/** A cart's bottom button showing its data's title. */
class GenericCartButton(context: Context) : ZButton(context) {
    class GenericCartButtonData(val title: String?)

    fun setData(data: GenericCartButtonData) {
        text = data.title
    }
}
