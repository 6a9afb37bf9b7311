/*
 * Binds a fixed list of event keys to plain text rows, with one ZTextView per holder.
 */
package com.grofers.analyticsnotifier.eventlist.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.language.sideProfile.genericFormV2.ClickDispatcher
import com.zomato.ui.atomiclib.atom.ZTextView

class EventListAdapter(val events: List<String>) : RecyclerView.Adapter<EventListAdapter.EventListViewHolder>() {
    /**
     * Each holder keeps a reference to the adapter and attaches its click dispatcher once, when
     * the holder is created, so recycling a holder never adds more listeners.
     */
    class EventListViewHolder(parent: ViewGroup, val adapter: EventListAdapter) : RecyclerView.ViewHolder(ZTextView(parent.context)) {
        init {
            itemView.setOnClickListener(ClickDispatcher(this, 9))
        }
    }

    override fun getItemCount() = events.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = EventListViewHolder(parent, this)

    /**
     * The cast holds because every holder's itemView is the ZTextView built in the holder's
     * constructor.
     */
    override fun onBindViewHolder(holder: EventListViewHolder, position: Int) {
        (holder.itemView as ZTextView).text = events[position]
    }
}
