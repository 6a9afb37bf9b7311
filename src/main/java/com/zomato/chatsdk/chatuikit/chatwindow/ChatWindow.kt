/*
 * A vertical RecyclerView for chat messages. addMessages reports rows appended at the end and
 * posts later work, and scrollToBottom jumps or animates to the last row.
 */
package com.zomato.chatsdk.chatuikit.chatwindow

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.room.s
import com.zomato.chatsdk.chatuikit.helpers.ScrollType

class ChatWindow(context: Context) : RecyclerView(context) {
    var shouldAutoScroll = true
    var pendingScrollPosition: Int? = null

    init {
        layoutManager = LinearLayoutManager(context)
    }

    fun addMessages(count: Int) {
        // Assumes the new rows are already the last count items: with 5 items and a count of 2, it
        // reports an insert at positions 3 and 4.
        adapter?.notifyItemRangeInserted(adapter!!.itemCount - count, count)
        post(s(this, 10))
    }

    fun scrollToBottom(type: ScrollType) {
        val last = (adapter?.itemCount ?: 0) - 1
        // An empty list or a missing adapter gives -1, so nothing scrolls.
        if (last < 0) return
        if (type == ScrollType.SMOOTH) smoothScrollToPosition(last) else scrollToPosition(last)
    }
}
