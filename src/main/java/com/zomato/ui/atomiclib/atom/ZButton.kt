package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.util.AttributeSet
import android.widget.Button

/** The kit's button. */
open class ZButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.buttonStyle
) : Button(context, attrs, defStyleAttr) {
    /** A loading button shows that it is busy and takes no taps. */
    fun setLoading(loading: Boolean) {
        isEnabled = !loading
    }

    fun setButtonPrimaryText(text: String?) {
        this.text = text
    }
}
