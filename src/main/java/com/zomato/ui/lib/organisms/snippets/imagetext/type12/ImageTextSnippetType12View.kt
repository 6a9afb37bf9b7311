/*
 * Binds an ImageTextSnippetDataType12 into a horizontal row of a title and a trailing dot badge,
 * and reports taps to an optional Interaction. On each bind, the caller's hasBadge predicate
 * decides from the row's id whether the badge shows. By default it answers false, so the badge
 * stays hidden.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type12

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import com.application.zomato.R
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class ImageTextSnippetType12View(
    context: Context,
    private val interaction: Interaction?,
    private val hasBadge: (String?) -> Boolean = { false }
) : LinearLayout(context), DataBindable<ImageTextSnippetDataType12> {
    interface Interaction {
        fun onSnippetClicked(snippetDataType12: ImageTextSnippetDataType12)
    }

    val title = ZTextView(context)
    val badge = ZTextView(context).apply { text = "●"; setTextColor(context.getColor(R.color.sushi_red_500)) }
    private var data: ImageTextSnippetDataType12? = null

    init {
        addView(title, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(badge)
        // The listener reads data at tap time, so a tap before any bind, or after binding null,
        // reaches no Interaction.
        setOnClickListener { data?.let { interaction?.onSnippetClicked(it) } }
    }

    override fun setData(data: ImageTextSnippetDataType12?) {
        this.data = data
        title.text = data?.title
        badge.visibility = if (hasBadge(data?.id)) View.VISIBLE else View.GONE
    }
}
