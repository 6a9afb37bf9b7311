/*
 * Base row with a title and an action icon, inflated from one layout into this LinearLayout.
 */
package com.zomato.library.locations.search.recyclerview.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZIconFontTextView
import com.zomato.ui.atomiclib.atom.ZTextView

open class LocationRowView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {
    val title: ZTextView
    val action: ZIconFontTextView

    /**
     * Runs before any subclass init, so subclasses can attach listeners to title and action.
     */
    init {
        View.inflate(context, R.layout.location_row_view, this)
        layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        title = findViewById(R.id.title)
        action = findViewById(R.id.action)
    }
}
