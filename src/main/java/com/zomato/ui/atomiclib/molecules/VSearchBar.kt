/*
 * Search field: an EditText with a clear label stacked at its end, posting a runnable with the
 * text only after typing pauses for DEBOUNCE_MS.
 */
package com.zomato.ui.atomiclib.molecules

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.Gravity
import android.widget.EditText
import android.widget.TextView
import com.application.zomato.R
import com.application.zomato.feedingindia.cartPage.view.ActionClickListener
import android.widget.FrameLayout
import com.application.zomato.npsreview.view.DispatchRunnable

class VSearchBar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    fun interface TextChangedListener {
        fun onTextChanged(text: String)
    }

    fun interface Listener {
        fun onTextCleared()
    }

    var textChangedListener: TextChangedListener? = null
    var listener: Listener? = null
    val editText = EditText(context).also { addView(it) }
    /**
     * The same EditText, exposed as a plain TextView.
     */
    val actualText: TextView get() = editText
    val cachedText = TextView(context)
    var lastQueriedText: String? = null
    val text get() = editText.text.toString()
    /**
     * The runnable last posted for a text change, kept so the next change can cancel it.
     */
    private var pendingReport: Runnable? = null

    init {
        // Added after the EditText, so the frame draws it above, pinned to the end edge.
        addView(TextView(context).apply { setText(R.string.search_clear); setOnClickListener(ActionClickListener(this@VSearchBar, 24)) }, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.END))
        editText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) {
                // Typing "p", "pi", "piz" within 300 ms of each other cancels the first two, so
                // only the runnable carrying "piz" runs.
                pendingReport?.let { removeCallbacks(it) }
                pendingReport = DispatchRunnable(14, this@VSearchBar, s.toString()).also { postDelayed(it, DEBOUNCE_MS) }
            }
        })
    }

    companion object {
        const val DEBOUNCE_MS = 300L
    }
}
