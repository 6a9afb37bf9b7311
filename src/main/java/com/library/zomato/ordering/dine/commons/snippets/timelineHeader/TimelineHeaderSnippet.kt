/*
 * Text snippet over Data rows. TextSnippet is given one lambda that picks the row's title and
 * another that builds a ViewClickDispatcher from its argument; data exposes the current item.
 */
package com.library.zomato.ordering.dine.commons.snippets.timelineHeader

import android.content.Context
import com.application.zomato.feedingindia.cartPage.view.ViewClickDispatcher
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.TextSnippet
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class TimelineHeaderSnippet(context: Context, val interaction: Interaction?) : TextSnippet<TimelineHeaderSnippet.Data>(context, { it.title }, { ViewClickDispatcher(it, 10) }) {
    class Data(val title: String?, val clickAction: ActionItemData?) : UniversalRvData

    interface Interaction {
        fun onHeaderClicked(clickAction: ActionItemData?)
    }

    val data get() = item
}
