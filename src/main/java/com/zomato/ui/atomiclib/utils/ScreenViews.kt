package com.zomato.ui.atomiclib.utils

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZButton

/** A button showing [text] whose click goes to [listener]. */
fun Context.button(text: Int, listener: View.OnClickListener?) = ZButton(this).apply {
    setText(text)
    setOnClickListener(listener)
}

/** [views] one under another. */
fun Context.column(vararg views: View) = LinearLayout(this).apply {
    orientation = LinearLayout.VERTICAL
    views.forEach(::addView)
}
