package com.zomato.chatsdk.chatuikit.chatwindow

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.room.s
import com.zomato.chatsdk.chatuikit.helpers.ScrollType

class ChatWindow(context: Context) : RecyclerView(context) {
    var shouldAutoScroll = true
    var pendingScrollPosition: Int? = null
    private val messages = mutableListOf<String>()

    init {
        layoutManager = LinearLayoutManager(context)
        adapter = object : Adapter<ViewHolder>() {
            override fun getItemCount() = messages.size

            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = object : ViewHolder(TextView(parent.context)) {}

            override fun onBindViewHolder(holder: ViewHolder, position: Int) {
                (holder.itemView as TextView).text = messages[position]
            }
        }
    }

    fun addMessages(new: List<String>) {
        messages += new
        adapter?.notifyItemRangeInserted(messages.size - new.size, new.size)
        post(s(this, 10))
    }

    fun scrollToBottom(type: ScrollType) {
        val last = messages.size - 1
        if (last < 0) return
        if (type == ScrollType.SMOOTH) smoothScrollToPosition(last) else scrollToPosition(last)
    }
}
