/*
 * A text view bound to tooltip data: it shows the title and, on click, hands itself and the data
 * to a dispatch listener.
 */
package com.zomato.ui.lib.utils

import android.content.Context
import com.calvizo.calvizoCommonsKit.ui.snippets.orderrefund.ActionDispatchClickListener
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.tooltip.TooltipType1ItemData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class TooltipView(context: Context, val listener: Listener?) : ZTextView(context), DataBindable<TooltipType1ItemData> {
    fun interface Listener {
        fun onTooltipClicked(action: ActionItemData?, data: TooltipType1ItemData?)
    }

    override fun setData(data: TooltipType1ItemData?) {
        text = data?.title
        // Replaced on each bind, so a click always carries the latest data, even null.
        setOnClickListener(ActionDispatchClickListener(12, this, data))
    }
}
