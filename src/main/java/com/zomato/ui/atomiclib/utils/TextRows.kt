/*
 * Builds simple text lists: an adapter whose rows are ZTextViews bound from list items, and a
 * vertical RecyclerView holding any adapter.
 */
package com.zomato.ui.atomiclib.utils

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/**
 * Default textOf reads text from TextData or ButtonData and gives null for any other item.
 */
fun textAdapter(onClick: ((UniversalRvData) -> Unit)? = null, textOf: (UniversalRvData) -> String? = { (it as? TextData)?.text ?: (it as? ButtonData)?.text }) =
    UniversalAdapter { parent, _ ->
        object : ZTextView(parent.context), DataBindable<UniversalRvData> {
            override fun setData(data: UniversalRvData?) {
                text = data?.let(textOf)
                // The listener is set on every bind, but a click with no data or no onClick does
                // nothing.
                setOnClickListener { data?.let { onClick?.invoke(it) } }
            }
        }
    }

class TextRowsPage(val items: List<TextData>?)

fun listView(context: Context, adapter: RecyclerView.Adapter<*>) = RecyclerView(context).also {
    it.layoutManager = LinearLayoutManager(context)
    it.adapter = adapter
}

/**
 * Two arguments select the package's setTextData(view, data) rather than this extension.
 */
fun android.widget.TextView.setTextData(data: com.zomato.ui.atomiclib.data.text.ZTextData?) = setTextData(this, data)
