package com.application.zomato.search.events.model

import com.google.gson.annotations.SerializedName
import com.zomato.android.zcommons.recyclerview.RecyclerItem

class EventCollectionData(@SerializedName("has_more") val hasMore: Int = 0, val events: List<EventData>? = null) {
    fun hasMore() = hasMore

    fun events() = events
}

class EventData(val title: String? = null) : RecyclerItem {
    override val type get() = 1
}
