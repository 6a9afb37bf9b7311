package com.zomato.ui.atomiclib.utils

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import com.zomato.ui.atomiclib.atom.ZButton

/** A vertical column of [views], for screens built in code. */
fun column(context: Context, vararg views: View): LinearLayout =
    LinearLayout(context).apply { orientation = LinearLayout.VERTICAL; views.forEach { addView(it) } }

/** A button showing [text] whose clicks [listener] takes. */
fun button(context: Context, text: CharSequence?, listener: View.OnClickListener? = null): ZButton =
    ZButton(context).apply { this.text = text; setOnClickListener(listener) }
