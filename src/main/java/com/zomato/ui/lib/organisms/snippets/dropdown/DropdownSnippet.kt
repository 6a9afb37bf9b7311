package com.zomato.ui.lib.organisms.snippets.dropdown

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ScrollView
import com.application.zomato.npsreview.view.ParentInterceptTouchListener

/** A dropdown whose options scroll inside it: while a finger is on them, the page around does not scroll. */
class DropdownSnippet @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val touchTargetView: ScrollView? = ScrollView(context).also {
        it.setOnTouchListener(ParentInterceptTouchListener(this, 1))
        addView(it)
    }
}
