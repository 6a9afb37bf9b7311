package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.setPaddingDimens

/** The kit's text view. */
open class ZTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TextView(context, attrs, defStyleAttr) {

    /** Padding from dimension resources; a null side keeps its padding. */
    fun setPaddingRes(start: Int? = null, top: Int? = null, end: Int? = null, bottom: Int? = null) =
        setPaddingDimens(this, start, top, end, bottom)

    /** Margins from dimension resources; a null side keeps its margin. */
    fun setMarginsRes(start: Int? = null, top: Int? = null, end: Int? = null, bottom: Int? = null) =
        AtomicViewUtils.setMarginsFromDimens(this, start, top, end, bottom)
}
