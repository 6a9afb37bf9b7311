/*
 * Defines a text row's data and the ZTextView that shows it. The renderer data wraps
 * ZTextViewItemData, and the view reads the title and side padding from it.
 */
package com.zomato.ui.lib.data.ztextview

import android.content.Context
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class ZTextViewItemData(val titleData: ZTextData?, val layoutConfigData: LayoutConfigData? = null)

class ZTextViewItemRendererData(val data: ZTextViewItemData?) : UniversalRvData

/** Shows a text row: its title, padded at the sides as its layout says. */
class ZTextViewItemView(context: Context) : ZTextView(context), DataBindable<ZTextViewItemRendererData> {
    override fun setData(data: ZTextViewItemRendererData?) {
        // spSidePaddingHorizontal is a dimension resource id, and 0 means none. Only a nonzero id
        // is resolved to pixels; otherwise both sides get 0.
        val padding = data?.data?.layoutConfigData?.spSidePaddingHorizontal?.takeIf { it != 0 }?.let(resources::getDimensionPixelOffset) ?: 0
        // Top and bottom padding are always reset to 0.
        setPadding(padding, 0, padding, 0)
        ViewUtils.setTextData(this, data?.data?.titleData)
    }
}
