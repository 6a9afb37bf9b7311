/*
 * Shows an FAQ card row: a title that takes the free width and a save-icon button at its end. Each
 * setData rebinds both click listeners so they carry the newest data. The button's clicks go to
 * the injected interaction provider.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeFaqCard

import android.content.Context
import android.widget.ImageButton
import android.widget.LinearLayout
import com.zomato.android.zcommons.utils.ui.CommonsSnippetInteractionProvider
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class FaqCardData(val title: String? = null, val clickAction: ActionItemData? = null) : UniversalRvData

class FaqCardSnippet(context: Context, private val clicks: CommonsSnippetInteractionProvider) : LinearLayout(context), DataBindable<FaqCardData> {
    private val title = ZTextView(context).also { addView(it, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)) }
    private val print = ImageButton(context).also { it.setImageResource(android.R.drawable.ic_menu_save); addView(it) }

    override fun setData(data: FaqCardData?) {
        title.text = data?.title
        // The lambda captures the data from this call. With null data, the provider receives a
        // null action.
        print.setOnClickListener { clicks.handleActionItem(data?.clickAction) }
        // The title's listener is given the print button and the title text, not the whole data
        // object.
        title.setOnClickListener(TypeFaqCardClickListener(0, print, data?.title))
    }
}
