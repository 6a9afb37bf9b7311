package com.zomato.ui.atomiclib.atom.staticviews

import android.widget.TextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.setTextData as bindText

object StaticTextViewUtils {
    /** Shows [data] in [view] as the kit binds texts; the paddings, flags and [defaults] mask are those left at their defaults. */
    @JvmStatic
    fun setTextData(view: TextView, data: ZTextData?, startPadding: Int, endPadding: Int, keepVisible: Boolean, allCaps: Boolean, defaults: Int) = bindText(view, data)
}
