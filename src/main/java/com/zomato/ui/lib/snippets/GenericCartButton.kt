/*
 * A ZButton whose label is set from a data object's nullable title.
 */
package com.zomato.ui.lib.snippets

import android.content.Context
import com.zomato.ui.atomiclib.atom.ZButton

class GenericCartButton(context: Context) : ZButton(context) {
    class GenericCartButtonData(val title: String?)

    fun setData(data: GenericCartButtonData) {
        text = data.title
    }
}
