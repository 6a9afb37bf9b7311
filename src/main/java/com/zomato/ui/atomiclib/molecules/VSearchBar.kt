package com.zomato.ui.atomiclib.molecules

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.EditText
import android.widget.FrameLayout
import com.application.zomato.npsreview.view.DispatchRunnable

/** A search field that reports its text once typing pauses for [DEBOUNCE_MS]. */
class VSearchBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    fun interface TextChangedListener {
        fun onTextChanged(text: String)
    }

    var textChangedListener: TextChangedListener? = null
    val editText = EditText(context).also { addView(it) }
    private var pendingReport: Runnable? = null

    init {
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                pendingReport?.let { removeCallbacks(it) }
                pendingReport = DispatchRunnable(14, this@VSearchBar, s.toString()).also { postDelayed(it, DEBOUNCE_MS) }
            }
        })
    }

    companion object {
        const val DEBOUNCE_MS = 300L
    }
}
