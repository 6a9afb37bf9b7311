/*
 * Binds full data or just a selection payload; both set isSelected, while only setData changes the
 * item a click hands on.
 */
package com.zomato.ui.lib.utils.rv.viewrenderer

import android.content.Context
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.helper.PayloadBindable
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type38.V2ImageTextSnippetDataType38

/** Shows a pickable snippet, marked while picked; a tap hands it to [onTap]. */
class V2ImageTextSnippetType38VR(context: Context, onTap: (V2ImageTextSnippetDataType38) -> Unit) :
    ZTextView(context), DataBindable<V2ImageTextSnippetDataType38>, PayloadBindable {
    /**
     * Null until setData runs, so earlier clicks do nothing.
     */
    private var item: V2ImageTextSnippetDataType38? = null

    init {
        setOnClickListener { item?.let(onTap) }
    }

    override fun setData(data: V2ImageTextSnippetDataType38?) {
        item = data
        text = data?.title
        isSelected = data?.isSelected == true
    }

    override fun applyPayload(payload: Any) {
        // Payloads of other types are ignored; the title and stored item stay as bound.
        if (payload is SelectionPayload) isSelected = payload.isSelected
    }

    class SelectionPayload(val isSelected: Boolean)
}
