package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import com.zomato.ui.atomiclib.data.button.ButtonData

/** The kit's button. */
open class ZButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.buttonStyle
) : Button(context, attrs, defStyleAttr) {
    /** Shows [data]'s text, with [paddingRes] around it; no data hides the button. */
    fun setButtonData(data: ButtonData?, paddingRes: Int) {
        text = data?.text
        visibility = if (data == null) GONE else VISIBLE
        resources.getDimensionPixelOffset(paddingRes).let { setPadding(it, it, it, it) }
    }

    fun setButtonEnabled(enabled: Boolean) {
        isEnabled = enabled
    }

    fun isButtonEnabled(): Boolean? = isEnabled

    fun setButtonColor(color: Int) = setBackgroundColor(color)

    /** A loading button shows that it is busy and takes no taps. */
    fun setLoading(loading: Boolean) {
        isEnabled = !loading
    }
}
