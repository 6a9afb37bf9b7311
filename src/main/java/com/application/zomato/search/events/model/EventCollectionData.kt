/*
 * Gson models for a page of events, plus the row items the events list binds; each row kind
 * reports its own fixed type value and a data id.
 */
package com.application.zomato.search.events.model

import com.google.gson.annotations.SerializedName
import com.zomato.ui.android.mvvm.recyclerview.DataIdRecyclerItem

class EventCollectionData(
    @SerializedName("has_more") val hasMore: Int = 0,
    val events: List<EventData>? = null,
    val title: String? = null,
    val headerTitle: String? = null,
    val ctls: List<String>? = null
) {
    fun hasMore() = hasMore

    fun events() = events
}

class EventData(val title: String? = null, val id: Int = 0) : DataIdRecyclerItem {
    override val type get() = 1
    override val dataId get() = id
}

/** The row of the event categories. */
class EventCtlHorizontalRvData(val ctls: List<String>) : DataIdRecyclerItem {
    override val type get() = 2
    /**
     * A List hash depends on its contents, so equal category lists give equal ids.
     */
    override val dataId get() = ctls.hashCode()
}

/** The list's header. */
class EventHeaderData(val title: String?) : DataIdRecyclerItem {
    override val type get() = 3
    /**
     * A null title hashes to 0 through Kotlin's nullable hashCode.
     */
    override val dataId get() = title.hashCode()
}
