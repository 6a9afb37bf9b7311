package com.calvizo.calvizoCommonsKit.ui.snippets.typeCartTip

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.application.zomato.R
import com.application.zomato.activities.ViewClickRouter

/** The cart's tip row: its button adds or removes the tip, and a tap on the row's title does the same. */
class CartTipSnippet @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    val titleView = TextView(context).apply { setText(R.string.cart_tip_title) }
    val clickableView = Button(context).apply { setText(R.string.cart_tip_add) }

    init {
        addView(titleView)
        addView(clickableView)
        clickableView.setOnClickListener {
            it.isSelected = !it.isSelected
            clickableView.setText(if (it.isSelected) R.string.cart_tip_remove else R.string.cart_tip_add)
        }
        titleView.setOnClickListener(ViewClickRouter(this, 4))
    }
}
