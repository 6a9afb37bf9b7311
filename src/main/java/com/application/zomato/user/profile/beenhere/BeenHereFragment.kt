/*
 * Its ViewModel fetches the place list for the user id argument and wraps it in an in-memory
 * PagedList. Its adapter binds each item's string form to a TextView and can add one extra status
 * row. The fragment creates the RecyclerView, keeps the adapter in a field, observes the list
 * through a dispatcher and starts the load when the view is created.
 */
package com.application.zomato.user.profile.beenhere

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.paging.PagedList
import androidx.paging.PagedListAdapter
import androidx.paging.PositionalDataSource
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.application.zomato.bookmarks.views.actionsheets.LiveDataObserverDispatcher
import com.library.zomato.commonskit.PageApi
import com.zomato.commons.network.LoadState

/** The places a user (the link's "user_id") has been to, from the API, paged; a failed load says why in the list. */
class BeenHereFragment : Fragment() {
    class Page(val places: List<String>?)

    class BeenHereViewModel : ViewModel() {
        val places = MutableLiveData<PagedList<Any?>?>()

        /**
         * A null page sets the LiveData to null rather than to an empty list; a page with no
         * places gives an empty PagedList.
         */
        fun load(userId: String?) = PageApi.fetch("user/been_here?user_id=$userId", Page::class.java) { page ->
            places.value = page?.let { pagedList(it.places.orEmpty()) }
        }

        /**
         * All items are already in memory, so the data source only slices the list. Both executors
         * run inline, so every load finishes on the calling thread.
         */
        private fun pagedList(items: List<Any?>): PagedList<Any?> = PagedList.Builder(object : PositionalDataSource<Any?>() {
            override fun loadInitial(params: LoadInitialParams, callback: LoadInitialCallback<Any?>) {
                // The compute helpers clamp to the list size. With 45 items and the default
                // initial hint of three pages (60), all 45 load at once starting at 0.
                val start = computeInitialLoadPosition(params, items.size)
                callback.onResult(items.subList(start, start + computeInitialLoadSize(params, start, items.size)), start, items.size)
            }

            override fun loadRange(params: LoadRangeParams, callback: LoadRangeCallback<Any?>) =
                callback.onResult(items.subList(params.startPosition, minOf(items.size, params.startPosition + params.loadSize)))
        }, PAGE_SIZE).setNotifyExecutor(Runnable::run).setFetchExecutor(Runnable::run).build()
    }

    class Adapter : PagedListAdapter<Any?, RecyclerView.ViewHolder>(object : DiffUtil.ItemCallback<Any?>() {
        /**
         * Equality decides both identity and contents, so two equal strings count as the same row.
         */
        override fun areItemsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem

        override fun areContentsTheSame(oldItem: Any, newItem: Any) = oldItem == newItem
    }) {
        // A non-null state adds one status row after the list.
        private var loadState: LoadState? = null

        fun setLoadState(state: LoadState) {
            loadState = state
            // Refreshes all rows because the extra row may appear, disappear or change its text.
            notifyDataSetChanged()
        }

        // For example, 45 loaded places plus a load state give 46 rows.
        override fun getItemCount() = super.getItemCount() + if (loadState == null) 0 else 1

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(TextView(parent.context)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as TextView).text = if (position < super.getItemCount()) getItem(position)?.toString()
                else holder.itemView.context.getString(if (loadState == LoadState.FAILED) R.string.page_not_loaded else R.string.no_internet)
        }
    }

    /**
     * Set in onCreateView so that code outside it can reach the adapter.
     */
    var adapter: Adapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).apply { layoutManager = LinearLayoutManager(context); adapter = Adapter().also { this@BeenHereFragment.adapter = it } }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val model = ViewModelProvider(this).get(BeenHereViewModel::class.java)
        // The observer uses the view lifecycle, so a recreated view gets a fresh observer and
        // receives the last list again.
        model.places.observe(viewLifecycleOwner, LiveDataObserverDispatcher(this, 4))
        // Runs on every view creation, so each recreation fetches again even though the ViewModel
        // is kept.
        model.load(arguments?.getString("user_id"))
    }

    companion object {
        const val PAGE_SIZE = 20
    }
}
