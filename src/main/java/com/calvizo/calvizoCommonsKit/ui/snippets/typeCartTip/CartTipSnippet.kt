/*
 * Renders a tip row with a title and a reset text beside it. When a total is present, the title is
 * formatted together with that total and the reset text is shown. NaN marks "no total", and
 * setData maps null data to NaN as well, so one check drives both the title format and the reset
 * visibility.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeCartTip

import android.content.Context
import android.widget.LinearLayout
import com.application.zomato.R
import com.application.zomato.activities.ViewClickRouter
import com.calvizo.calvizoCommonsKit.ui.snippets.orderrefund.ActionDispatchClickListener
import com.calvizo.calvizoCommonsKit.ui.snippets.typeCartTip.data.CartTipSnippetData
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class CartTipSnippet(context: Context, val listener: Listener?) : LinearLayout(context), DataBindable<CartTipSnippetData> {
    fun interface Listener {
        fun onResetClick(data: CartTipSnippetData)
    }

    /**
     * A width of 0 with weight 1 lets the title take all the space the reset text does not need.
     */
    val titleView = ZTextView(context).also { addView(it, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f)) }
    val clickableView = ZTextView(context).also { it.setText(R.string.cart_tip_reset); addView(it) }

    init {
        titleView.setOnClickListener(ViewClickRouter(this, 4))
    }

    override fun setData(data: CartTipSnippetData?) {
        val total = data?.total ?: Double.NaN
        titleView.text = if (total.isNaN()) data?.title else context.getString(R.string.cart_tip_total, data?.title, total)
        clickableView.visibility = if (total.isNaN()) GONE else VISIBLE
        // Rebound on every setData so that the listener carries the current data; null data clears
        // the listener. With total 20.0 and title Tip, the title is the cart_tip_total format of
        // Tip and 20.0, and the reset text is visible.
        clickableView.setOnClickListener(data?.let { ActionDispatchClickListener(1, it, this) })
    }
}
