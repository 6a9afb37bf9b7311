/*
 * A frame with one text view that flips its selected state on each tap and shows the text for that
 * state. Every change of the state or of either text re-renders through showText.
 */
package com.zomato.android.zcommons.legacyViews

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.zomato.ui.atomiclib.atom.ZTextView

class ZUKToggleButton @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    FrameLayout(context, attrs, defStyleAttr) {
    val textView = ZTextView(context)
    private var normalText: CharSequence? = null
    private var selectedText: CharSequence? = null
    /**
     * Null until set; taps still toggle the state without it.
     */
    private var clickListener: ((Boolean) -> Unit)? = null

    init {
        addView(textView)
        setOnClickListener {
            // The state flips before the listener runs, so the listener receives the new value.
            isSelected = !isSelected
            clickListener?.invoke(isSelected)
        }
    }

    fun setToggleButtonClickListener(listener: (Boolean) -> Unit) {
        clickListener = listener
    }

    fun setText(text: CharSequence?) {
        normalText = text
        showText()
    }

    fun setSelectedText(text: CharSequence?) {
        selectedText = text
        showText()
    }

    fun setGradientColor(colorRes: Int) {
        setBackgroundColor(ContextCompat.getColor(context, colorRes))
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        showText()
    }

    private fun showText() {
        // When selected with no selected text, it falls back to the normal text.
        textView.text = if (isSelected) selectedText ?: normalText else normalText
    }
}
