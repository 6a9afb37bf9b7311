package com.zomato.ui.atomiclib.utils

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

fun column(context: Context, vararg views: View): LinearLayout =
    LinearLayout(context).apply { orientation = LinearLayout.VERTICAL; views.forEach { addView(it) } }

fun button(context: Context, text: CharSequence?, listener: View.OnClickListener? = null): ZButton =
    ZButton(context).apply { this.text = text; setOnClickListener(listener) }

/** A vertical list of [items], a text row each, [rowHeight] px tall at least. */
fun textList(context: Context, items: List<CharSequence>, rowHeight: Int = 0): RecyclerView = RecyclerView(context).apply {
    layoutManager = LinearLayoutManager(context)
    adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = items.size
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(TextView(parent.context).apply { minHeight = rowHeight }) {}
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as TextView).text = items[position]
        }
    }
}

open class CodeFragment(private val build: Fragment.(Context) -> View) : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = build(inflater.context)
}

open class CodeDialogFragment(private val build: DialogFragment.(Context) -> View) : DialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = build(inflater.context)
}

abstract class TextSnippet<T>(context: Context, private val textOf: (T) -> String?, onClick: (TextSnippet<T>) -> View.OnClickListener) :
    ZTextView(context), DataBindable<T> {
    var item: T? = null

    init {
        setOnClickListener(onClick(this))
    }

    override fun setData(data: T?) {
        item = data
        text = data?.let(textOf)
    }
}
