/*
 * Binds a title and a click action into a text view. Each bind installs a TypeFaqCardClickListener
 * holding this view and that bind's data.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type28

import android.content.Context
import com.calvizo.calvizoCommonsKit.ui.snippets.typeFaqCard.TypeFaqCardClickListener
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class V2ImageTextSnippetDataType28(val title: String? = null, val clickAction: ActionItemData? = null) : UniversalRvData

class V2ImageTextSnippetType28View(context: Context, val interaction: Interaction?) : ZTextView(context), DataBindable<V2ImageTextSnippetDataType28> {
    fun interface Interaction {
        fun onSnippetClicked(data: V2ImageTextSnippetDataType28?)
    }

    override fun setData(data: V2ImageTextSnippetDataType28?) {
        text = data?.title
        // A fresh listener per bind means a recycled view never keeps the data of an earlier row.
        setOnClickListener(TypeFaqCardClickListener(17, this, data))
    }
}
