/*
 * A FrameLayout that keeps an optional overlayType and forwards scrollToPosition to its descendant
 * RecyclerView with id recycler_view, throwing if that view is missing.
 */
package com.library.zomato.ordering.menucart.views

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R

class CartRvHolder(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    var overlayType: Int? = null

    fun scrollToPosition(position: Int) = findViewById<RecyclerView>(R.id.recycler_view)!!.scrollToPosition(position)
}
