/*
 * Holds one feedback label: a TextView added to the row at construction with WRAP_CONTENT width
 * and height (-2). bind sets the label text and then posts an s built on this holder to the label.
 */
package com.zomato.reviewsFeed.feedback.snippets.viewholder

import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.room.s

/** A feedback row: its label keeps its own width when it fits the row, else takes the row's remaining width. */
class FeedbackSnippetViewHolder(val rootView: LinearLayout) : RecyclerView.ViewHolder(rootView) {
    val labelView = TextView(rootView.context).also { rootView.addView(it, LinearLayout.LayoutParams(-2, -2)) }

    fun bind(label: String?) {
        labelView.text = label
        labelView.post(s(this, 14))
    }
}
