/*
 * Builds views in code: a vertical column, a RecyclerView with a linear layout manager, a button
 * with a click listener, fragments whose view comes from a lambda, and a text view bound to one
 * item.
 */
package com.zomato.ui.atomiclib.utils

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import android.view.View
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

fun column(context: Context, vararg views: View): LinearLayout =
    LinearLayout(context).apply { orientation = LinearLayout.VERTICAL; views.forEach { addView(it) } }

fun list(context: Context, adapter: RecyclerView.Adapter<*>?): RecyclerView = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context); this.adapter = adapter }

fun button(context: Context, text: CharSequence?, listener: View.OnClickListener? = null): ZButton =
    ZButton(context).apply { this.text = text; setOnClickListener(listener) }

/**
 * build runs on every onCreateView with this Fragment as receiver and the inflater's context; the
 * container is not passed to it.
 */
open class CodeFragment(private val build: Fragment.(Context) -> View) : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = build(inflater.context)
}

/**
 * Works like CodeFragment, with the DialogFragment as receiver.
 */
open class CodeDialogFragment(private val build: DialogFragment.(Context) -> View) : DialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = build(inflater.context)
}

/**
 * onClick receives the snippet itself, so its listener can read item at click time.
 */
abstract class TextSnippet<T>(context: Context, private val textOf: (T) -> String?, onClick: (TextSnippet<T>) -> View.OnClickListener) :
    ZTextView(context), DataBindable<T> {
    var item: T? = null

    init {
        setOnClickListener(onClick(this))
    }

    override fun setData(data: T?) {
        // The item is stored before the text so a click sees the item on screen; null data clears
        // the text.
        item = data
        text = data?.let(textOf)
    }
}
