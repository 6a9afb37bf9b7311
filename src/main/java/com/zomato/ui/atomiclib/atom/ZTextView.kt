/*
 * A TextView base that sets padding and margins from dimension resources and cuts its text to a
 * line count, ending it with an ellipsis.
 */
package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.text.StaticLayout
import android.util.AttributeSet
import android.widget.TextView
import com.zomato.ui.android.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.AtomicViewUtils
import com.zomato.ui.atomiclib.utils.setPaddingDimens

open class ZTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TextView(context, attrs, defStyleAttr) {

    fun setPaddingRes(start: Int? = null, top: Int? = null, end: Int? = null, bottom: Int? = null) =
        setPaddingDimens(this, start, top, end, bottom)

    fun setMarginsRes(start: Int? = null, top: Int? = null, end: Int? = null, bottom: Int? = null) =
        AtomicViewUtils.setMarginsFromDimens(this, start, top, end, bottom)

    fun setTruncatedText(text: String, lines: Int, offsetWidth: Int) {
        // Width left for text; kept at least 1 so the layout can still be built when offset and
        // padding exceed the screen width.
        val width = (ViewUtils.getScreenWidth() - offsetWidth - totalPaddingLeft - totalPaddingRight).coerceAtLeast(1)
        val layout = StaticLayout.Builder.obtain(text, 0, text.length, paint, width).build()
        this.text = if (layout.lineCount <= lines) text else text.substring(0, layout.getLineEnd(lines - 1)).dropLast(1).trimEnd() + "…"
    }
}
