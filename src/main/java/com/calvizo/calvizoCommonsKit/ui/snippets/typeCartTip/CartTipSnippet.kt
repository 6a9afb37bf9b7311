package com.calvizo.calvizoCommonsKit.ui.snippets.typeCartTip

import android.content.Context
import android.widget.LinearLayout
import com.application.zomato.R
import com.calvizo.calvizoCommonsKit.ui.snippets.orderrefund.ActionDispatchClickListener
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartTip.data.CartTipSnippetData
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/** The tip row: the tip given and a reset, which clears it and tells [listener]. */
class CartTipSnippet(context: Context, val listener: Listener?) : LinearLayout(context), DataBindable<CartTipSnippetData> {
    fun interface Listener {
        fun onResetClick(data: CartTipSnippetData)
    }

    private val title = ZTextView(context).also { addView(it, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)) }
    private val reset = ZTextView(context).also { it.setText(R.string.cart_tip_reset); addView(it) }

    override fun setData(data: CartTipSnippetData?) {
        val total = data?.total ?: Double.NaN
        title.text = if (total.isNaN()) data?.title else context.getString(R.string.cart_tip_total, data?.title, total)
        reset.visibility = if (total.isNaN()) GONE else VISIBLE
        reset.setOnClickListener(data?.let { ActionDispatchClickListener(1, it, this) })
    }
}
