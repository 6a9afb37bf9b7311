/*
 * Gives Java callers a static setTextData that binds ZTextData to a TextView through the utils
 * package's two-argument setTextData.
 */
package com.zomato.ui.atomiclib.atom.staticviews

import android.widget.TextView
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.utils.setTextData as bindText

object StaticTextViewUtils {
    @JvmStatic
    fun setTextData(view: TextView, data: ZTextData?, startPadding: Int, endPadding: Int, keepVisible: Boolean, allCaps: Boolean, defaults: Int) = bindText(view, data)
}
