package com.application.zomato.search.events.viewModel

import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import androidx.room.s
import com.application.zomato.search.events.model.EventData
import com.application.zomato.search.events.repository.EventsRepository
import com.zomato.android.zcommons.recyclerview.RecyclerItem
import com.zomato.ui.android.footer.data.HomeListFooterData
import com.zomato.ui.atomiclib.utils.rv.adapter.HelperAdapter

class EventsSearchViewModel : ViewModel() {
    var repository: EventsRepository? = EventsRepository()
    private val listAdapter = EventsListViewModel()

    fun adapter(): RecyclerView.Adapter<*> = listAdapter

    fun getAdapter() = adapter()

    fun onEventsLoaded() {
        listAdapter.setItems(repository?.collectionData()?.events().orEmpty())
        Handler(Looper.getMainLooper()).post(s(this, 1))
    }
}

class EventsListViewModel : RecyclerView.Adapter<RecyclerView.ViewHolder>(), HelperAdapter.ItemAdapter<RecyclerItem> {
    val items = mutableListOf<RecyclerItem>()

    fun setItems(list: List<RecyclerItem>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    override fun addItems(list: List<RecyclerItem>) {
        items.addAll(list)
        notifyItemRangeInserted(items.size - list.size, list.size)
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = object : RecyclerView.ViewHolder(TextView(parent.context)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        (holder.itemView as TextView).text = if (item is HomeListFooterData) item.disclaimer else (item as? EventData)?.title
    }
}
