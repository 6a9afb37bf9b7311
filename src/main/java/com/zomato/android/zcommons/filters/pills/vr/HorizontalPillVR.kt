/*
 * Renders the pill row as text view children and updates single pills in place. setData drops
 * every child and adds one per pill in list order, so a payload's position must index that same
 * order.
 */
package com.zomato.android.zcommons.filters.pills.vr

import android.content.Context
import android.widget.LinearLayout
import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.android.zcommons.filters.pills.data.HorizontalPillRvData
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.helper.PayloadBindable

/** A row of pills, each showing its filter's text; a payload updates one pill. */
class HorizontalPillVR(context: Context) : LinearLayout(context), DataBindable<HorizontalPillRvData>, PayloadBindable {
    sealed class PillPayload {
        class UpdatePill(val position: Int, val pillData: PillRenderer.PillData) : PillPayload()
    }

    override fun setData(data: HorizontalPillRvData?) {
        removeAllViews()
        data?.horizontalListItems.orEmpty().forEach { addView(ZTextView(context).apply { text = pillText(it) }) }
    }

    override fun applyPayload(payload: Any) {
        // An out-of-range position finds no child, so the payload is ignored.
        if (payload is PillPayload.UpdatePill) (getChildAt(payload.position) as? ZTextView)?.text = pillText(payload.pillData)
    }

    /**
     * Null unless the pill wraps a FilterItem that has text, so such pills show blank.
     */
    private fun pillText(pill: Any?) = ((pill as? PillRenderer.PillData)?.data as? FilterObject.FilterItem)?.textData?.text
}
