/*
 * Holds the events screen's state: a repository whose resource LiveData it watches, a hand-written
 * adapter holding the rows, LiveData for the header and overlay, and a listener and callback list
 * that the fragment attaches. When data loads it resets the overlay and posts a runnable to the
 * main looper. The adapter binds every row to a plain TextView and picks its text by the row's
 * class.
 */
package com.application.zomato.search.events.viewModel

import android.os.Handler
import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.application.zomato.R
import com.application.zomato.bookmarks.views.actionsheets.LiveDataDispatcher
import com.application.zomato.search.events.model.EventCtlHorizontalRvData
import com.application.zomato.search.events.model.EventHeaderData
import com.zomato.android.zcommons.overlay.NitroOverlayData
import androidx.recyclerview.widget.RecyclerView
import androidx.room.s
import com.application.zomato.search.events.model.EventData
import com.application.zomato.search.events.repository.EventsRepository
import com.zomato.android.zcommons.recyclerview.RecyclerItem
import com.zomato.ui.android.footer.data.HomeListFooterData
import com.application.zomato.faq.views.ClickActionListener
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.ui.android.footer.viewmodel.HomeListFooterViewModel
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.adapter.HelperAdapter

class EventsSearchViewModel : ViewModel() {
    interface Listener {
        fun onResultsLoaded()

        fun onTitleReceived(title: String)
    }

    /**
     * A minimal observable: notifyChange runs every registered callback in order, and the owner
     * must clear callbacks when its views go away.
     */
    class BindingModel {
        var headerData: EventHeaderData? = null
        val callbacks = mutableListOf<() -> Unit>()

        fun notifyChange() = callbacks.forEach { it() }
    }

    var repository: EventsRepository? = EventsRepository()
    private val listAdapter = EventsListViewModel()
    var listener: Listener? = null
    val bindingModel = BindingModel()
    val headerLiveData = MutableLiveData<EventHeaderData>()
    val overlayLiveData = MutableLiveData(NitroOverlayData())
    val loadMoreOverlayData = EventsOverlayItem()
    private val resourceObserver = LiveDataDispatcher(this, 5)

    init {
        // observeForever ignores lifecycles, so the matching removeObserver in onCleared is what
        // stops updates once the view model is cleared.
        repository?.resourceLiveData?.observeForever(resourceObserver)
    }

    override fun onCleared() {
        repository?.resourceLiveData?.removeObserver(resourceObserver)
    }

    fun adapter(): RecyclerView.Adapter<*> = listAdapter

    fun getAdapter() = listAdapter

    /**
     * True only when the final row is an EventsOverlayItem; an empty list gives false.
     */
    fun hasOverlayItem() = listAdapter.items.lastOrNull() is EventsOverlayItem

    fun onDataLoaded() {
        overlayLiveData.value = NitroOverlayData()
        Handler(Looper.getMainLooper()).post(s(this, 1))
    }

    fun setOverlay(data: NitroOverlayData) {
        overlayLiveData.value = data
    }

    /**
     * Overlay type 2 is the same value EventsOverlayItem binds as loading.
     */
    fun showLoading() = setOverlay(NitroOverlayData().apply { setOverlayType(2) })
}

class EventsListViewModel : RecyclerView.Adapter<RecyclerView.ViewHolder>(), HelperAdapter.ItemAdapter<RecyclerItem> {
    val items = mutableListOf<RecyclerItem>()

    /**
     * Replaces every row and redraws the whole list, since no finer change is known.
     */
    fun setItems(list: List<RecyclerItem>) {
        items.clear()
        items.addAll(list)
        notifyDataSetChanged()
    }

    fun appendItems(list: List<RecyclerItem>) = addItems(list)

    /**
     * The position must lie in 0..size, or add throws IndexOutOfBoundsException.
     */
    fun addItem(position: Int, item: RecyclerItem) {
        items.add(position, item)
        notifyItemInserted(position)
    }

    fun updateItem(position: Int, item: RecyclerItem) {
        items[position] = item
        notifyItemChanged(position)
    }

    fun removeItem(position: Int) {
        items.removeAt(position)
        notifyItemRemoved(position)
    }

    override fun addItems(list: List<RecyclerItem>) {
        items.addAll(list)
        // The new rows sit at the end, so they start at the new size minus their count; for
        // example, 10 rows plus 3 notifies from 10 for 3.
        notifyItemRangeInserted(items.size - list.size, list.size)
    }

    override fun getItemCount() = items.size

    /**
     * Every view type gets a bare TextView, so rows differ only in the text bound to them.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = object : RecyclerView.ViewHolder(TextView(parent.context)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The row's class picks its text: the header title, the categories joined with a middle
        // dot, an overlay string, or an event title; an unknown row gets null. For an overlay row,
        // overlayType 2 wins over ncvType 2, and anything else reads as a load failure.
        val item = items[position]
        (holder.itemView as TextView).text = when (item) {
            is HomeListFooterData -> item.disclaimer.also {
                // The footer view model is given a lambda that resolves any URL it passes as a
                // deeplink action in the row's context.
                holder.itemView.setOnClickListener(ClickActionListener(HomeListFooterViewModel(HomeListFooterViewModel.FooterData(it, item.disclaimerUrl)) { url ->
                    ActionItemResolver.resolve(ActionItemData("deeplink", url), holder.itemView.context)
                }, -1))
            }
            is EventHeaderData -> item.title
            is EventCtlHorizontalRvData -> item.ctls.joinToString(" · ")
            is EventsOverlayItem -> holder.itemView.context.getString(if (item.overlayType == 2) R.string.loading_more else if (item.ncvType == 2) R.string.events_no_more else R.string.load_more_failed)
            else -> (item as? EventData)?.title
        }
    }
}

/** The events list's last row: loading (type 2), an error or no more. */
class EventsOverlayItem : RecyclerItem {
    override val type get() = 998
    @JvmField var overlayType = 0
    /**
     * ncvType starts at 1, so a fresh item with overlayType 0 binds the load-failed text.
     */
    @JvmField var ncvType = 1

    fun setOverlayType(type: Int) {
        overlayType = type
    }

    fun setNcvType(type: Int) {
        ncvType = type
    }
}
