/*
 * Shows a header's title as a TextSnippet, with an ActionClickListener built from the lambda's
 * argument. The nested Data also carries a click action, and currentData reads the inherited item.
 */
package com.zomato.ui.lib.organisms.snippets.headers

import android.content.Context
import com.application.zomato.feedingindia.cartPage.view.ActionClickListener
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.TextSnippet
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class SnippetHeaderType4View(context: Context, val interaction: Interaction?) : TextSnippet<SnippetHeaderType4View.Data>(context, { it.title }, { ActionClickListener(it, 28) }) {
    class Data(val title: String?, val clickAction: ActionItemData?) : UniversalRvData

    interface Interaction {
        fun onHeaderType4Clicked(data: Data?)
    }

    val currentData get() = item
}
