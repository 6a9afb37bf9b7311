package com.zomato.ui.atomiclib.atom

import android.content.Context
import android.util.AttributeSet
import android.widget.Button
import com.zomato.ui.atomiclib.data.button.ButtonData

open class ZButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.buttonStyle
) : Button(context, attrs, defStyleAttr) {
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

    fun setLoading(loading: Boolean) {
        isEnabled = !loading
    }
}
