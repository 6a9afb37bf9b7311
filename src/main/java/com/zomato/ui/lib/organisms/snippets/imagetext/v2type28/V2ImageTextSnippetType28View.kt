package com.zomato.ui.lib.organisms.snippets.imagetext.v2type28

import android.content.Context
import com.calvizo.calvizoCommonsKit.ui.snippets.typeFaqCard.TypeFaqCardClickListener
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/** An image and text snippet's [title] and the action its click takes. */
class V2ImageTextSnippetDataType28(val title: String? = null, val clickAction: ActionItemData? = null) : UniversalRvData

/** An image and text snippet; a click hands its data to [interaction]. */
class V2ImageTextSnippetType28View(context: Context, val interaction: Interaction?) : ZTextView(context), DataBindable<V2ImageTextSnippetDataType28> {
    fun interface Interaction {
        fun onSnippetClicked(data: V2ImageTextSnippetDataType28?)
    }

    override fun setData(data: V2ImageTextSnippetDataType28?) {
        text = data?.title
        setOnClickListener(TypeFaqCardClickListener(17, this, data))
    }
}
