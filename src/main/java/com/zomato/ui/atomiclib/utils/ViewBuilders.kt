package com.zomato.ui.atomiclib.utils

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import android.view.View
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/** A vertical column of [views], for screens built in code. */
fun column(context: Context, vararg views: View): LinearLayout =
    LinearLayout(context).apply { orientation = LinearLayout.VERTICAL; views.forEach { addView(it) } }

/** A button showing [text] whose clicks [listener] takes. */
fun button(context: Context, text: CharSequence?, listener: View.OnClickListener? = null): ZButton =
    ZButton(context).apply { this.text = text; setOnClickListener(listener) }

/** A screen built in code: [build] makes its view. */
open class CodeFragment(private val build: Fragment.(Context) -> View) : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = build(inflater.context)
}

/** A sheet built in code: [build] makes its view. */
open class CodeDialogFragment(private val build: DialogFragment.(Context) -> View) : DialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = build(inflater.context)
}

/** A snippet showing the text that [textOf] picks out of its data. */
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
