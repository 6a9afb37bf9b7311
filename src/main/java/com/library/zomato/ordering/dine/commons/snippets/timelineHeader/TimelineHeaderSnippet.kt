package com.library.zomato.ordering.dine.commons.snippets.timelineHeader

import android.content.Context
import com.application.zomato.feedingindia.cartPage.view.ViewClickDispatcher
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/** A timeline's header; a tap hands its action to [interaction]. */
class TimelineHeaderSnippet(context: Context, val interaction: Interaction?) : ZTextView(context), DataBindable<TimelineHeaderSnippet.Data> {
    class Data(val title: String?, val clickAction: ActionItemData?) : UniversalRvData

    interface Interaction {
        fun onHeaderClicked(clickAction: ActionItemData?)
    }

    @JvmField
    var data: Data? = null

    init {
        setOnClickListener(ViewClickDispatcher(this, 10))
    }

    override fun setData(data: Data?) {
        this.data = data
        text = data?.title
    }
}
