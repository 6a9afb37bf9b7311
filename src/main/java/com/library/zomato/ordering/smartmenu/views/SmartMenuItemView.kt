/*
 * A text view that carries action data and an Interaction receiver, both set by its owner after
 * construction. Its click listener is attached once in init, when the view is created.
 */
package com.library.zomato.ordering.smartmenu.views

import android.content.Context
import com.application.zomato.activities.ViewClickRouter
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData

class SmartMenuItemView(context: Context) : ZTextView(context) {
    var data: ActionItemData? = null
    var interaction: Interaction? = null

    interface Interaction {
        fun onItemClicked(data: ActionItemData?)
    }

    init {
        setOnClickListener(ViewClickRouter(this, 10))
    }
}
