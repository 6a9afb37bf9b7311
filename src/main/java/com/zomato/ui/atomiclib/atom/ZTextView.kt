package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.text.StaticLayout
import android.util.AttributeSet
import android.widget.TextView
import com.zomato.ui.android.utils.ViewUtils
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

    /**
     * Shows [text] cut to [lines] lines, ending in an ellipsis when cut; the lines are measured at
     * the screen's width less [offsetWidth] px (the room the rest of the row takes).
     */
    fun setTruncatedText(text: String, lines: Int, offsetWidth: Int) {
        val width = (ViewUtils.getScreenWidth() - offsetWidth - totalPaddingLeft - totalPaddingRight).coerceAtLeast(1)
        val layout = StaticLayout.Builder.obtain(text, 0, text.length, paint, width).build()
        this.text = if (layout.lineCount <= lines) text else text.substring(0, layout.getLineEnd(lines - 1)).dropLast(1).trimEnd() + "…"
    }
}
