/*
 * Lists rating item strings as ZTextViews above a bottom button, showing only as many as the
 * view-all config allows. setData keeps the data, sets the button text and rebuilds the list.
 */
package com.zomato.ui.lib.organisms.snippets.addRatingSnippets.addRatingSnippetType3

import android.content.Context
import android.widget.LinearLayout
import com.application.zomato.feedingindia.cartPage.view.ActionClickListener
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.button
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class AddRatingSnippetType3View(context: Context) : LinearLayout(context), DataBindable<AddRatingSnippetType3View.Data> {
    class ViewAllConfig(val bottomButton: ButtonData?, val visibleCount: Int?)

    class Data(val items: List<String>?, val viewAllConfig: ViewAllConfig?) : UniversalRvData

    @JvmField
    var data: Data? = null
    private val list = LinearLayout(context).apply { orientation = VERTICAL }
    val container = button(context, null, ActionClickListener(this, 26))

    init {
        orientation = VERTICAL
        addView(list)
        addView(container)
    }

    override fun setData(data: Data?) {
        this.data = data
        container.text = data?.viewAllConfig?.bottomButton?.text
        // The count falls back from visibleCount to the item count, then to 0. With 5 items and
        // visibleCount 3, 3 rows show; with no config, all 5 show.
        initializeAddRatingSnippetType3(data, data?.viewAllConfig?.visibleCount ?: data?.items?.size ?: 0)
    }

    /**
     * Removes all rows first, so repeated calls do not stack; count must not be negative, because
     * take rejects a negative count.
     */
    fun initializeAddRatingSnippetType3(data: Data?, count: Int) {
        list.removeAllViews()
        data?.items?.take(count)?.forEach { list.addView(ZTextView(context).apply { text = it }) }
    }
}
