/*
 * A text view overlay whose visibility and text follow the type in its data.
 */
package com.zomato.android.zcommons.overlay

import android.content.Context
import android.view.View
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZTextView

/** Covers a page: nothing (type 0), a message (1) or a loader (2, 3). */
open class BaseNitroOverlay(context: Context) : ZTextView(context) {
    var data: NitroOverlayData? = NitroOverlayData()
        private set

    fun setItem(item: NitroOverlayData?) {
        data = item
        val type = item?.overlayType ?: 0
        visibility = if (type == 0) View.GONE else View.VISIBLE
        val ncv = item?.noContentViewData
        // Type 1 shows the title; with no title it shows no-network text when the view data's type
        // is 0 and error text otherwise, null view data included. Every other visible type shows
        // loading text.
        text = if (type != 1) context.getString(R.string.loading) else ncv?.title ?: context.getString(if (ncv?.type == 0) R.string.overlay_no_network else R.string.overlay_error)
    }

    fun setOverlayType(type: Int) = setItem((data ?: NitroOverlayData()).apply { setOverlayType(type) })
}
