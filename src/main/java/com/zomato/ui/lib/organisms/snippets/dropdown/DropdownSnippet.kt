/*
 * Shows a scrolling vertical list of option texts that hides itself when empty. setOptions
 * rebuilds every row, gives each one a SwitchingClickListener made from this snippet and that row,
 * then sets visibility.
 */
package com.zomato.ui.lib.organisms.snippets.dropdown

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.application.zomato.faq.views.SwitchingClickListener
import com.zomato.ui.atomiclib.atom.ZTextView
import android.widget.ScrollView
import com.application.zomato.npsreview.view.ParentInterceptTouchListener

class DropdownSnippet @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val container: LinearLayout? = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }

    /**
     * Must stay declared after container: initializers run in order, and this block adds container
     * to the ScrollView.
     */
    val touchTargetView: ScrollView? = ScrollView(context).also {
        it.setOnTouchListener(ParentInterceptTouchListener(this, 1))
        it.addView(container)
        addView(it)
    }

    fun setOptions(options: List<String>) {
        container?.removeAllViews()
        options.forEach { container?.addView(ZTextView(context).apply { text = it; setOnClickListener(SwitchingClickListener(16, this@DropdownSnippet, this)) }) }
        onChildRemoved()
    }

    fun onChildRemoved() {
        // GONE with zero rows and VISIBLE otherwise, so an empty option list hides the whole
        // snippet.
        visibility = if (container?.childCount == 0) GONE else VISIBLE
    }
}
