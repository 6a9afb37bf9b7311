package com.zomato.ui.lib.organisms.snippets.headers

import android.content.Context
import com.application.zomato.feedingindia.cartPage.view.ActionClickListener
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/** A section's header; a tap hands it to [interaction]. */
class SnippetHeaderType4View(context: Context, val interaction: Interaction?) : ZTextView(context), DataBindable<SnippetHeaderType4View.Data> {
    class Data(val title: String?, val clickAction: ActionItemData?) : UniversalRvData

    interface Interaction {
        fun onHeaderType4Clicked(data: Data?)
    }

    var currentData: Data? = null

    init {
        setOnClickListener(ActionClickListener(this, 28))
    }

    override fun setData(data: Data?) {
        currentData = data
        text = data?.title
    }
}
