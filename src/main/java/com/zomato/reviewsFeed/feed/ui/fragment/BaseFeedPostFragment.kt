/*
 * The view builder passed to CodeFragment runs with this fragment as its receiver. It creates the
 * one-column list and attaches the adapter. It also observes newPostLiveData for the view's
 * lifecycle and fetches "feed/posts". Finally it lays out the input, the post button and the list
 * in a column. A tap publishes the typed text as a row, and the fetch replaces all of the
 * adapter's rows.
 */
package com.zomato.reviewsFeed.feed.ui.fragment

import android.widget.EditText
import androidx.camera.view.SwitchingObserver
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.library.zomato.commonskit.PageApi
import com.zomato.reviewsFeed.feed.snippets.models.FeedSnippetType11Data
import com.zomato.ui.android.recyclerViews.universalRV.models.UniversalOverlayData
import com.zomato.ui.atomiclib.utils.CodeFragment
import com.zomato.ui.atomiclib.utils.button
import com.zomato.ui.atomiclib.utils.column
import com.zomato.ui.atomiclib.utils.rv.adapter.BaseRvAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/** The feed's posts from the API, more loading at its end; a post the user writes joins them. */
open class BaseFeedPostFragment : CodeFragment({ context ->
    with(this as BaseFeedPostFragment) {
        val text = EditText(context)
        // This assigns the lateinit list, so getRecyclerView throws until the builder has run.
        recyclerView = RecyclerView(context).also { it.layoutManager = GridLayoutManager(context, 1); it.adapter = adapter }
        newPostLiveData.observe(viewLifecycleOwner, SwitchingObserver(this, 23))
        // Each post string becomes one row, followed by a single loading row. For example, two
        // posts give three rows, and a null page or null list gives only the loading row.
        PageApi.fetch("feed/posts", Page::class.java) { page -> adapter.setItems(page?.posts.orEmpty().map(::FeedSnippetType11Data) + UniversalOverlayData()) }
        // The text is read when the button is tapped, so an empty input still posts an empty row.
        column(context, text, button(context, getString(R.string.feed_post)) { newPostLiveData.value = FeedSnippetType11Data(text.text.toString()) }, recyclerView)
    }
}) {
    class Page(val posts: List<String>?)

    // Holds only the latest post, so each new tap replaces the previous value.
    val newPostLiveData = MutableLiveData<UniversalRvData>()
    // Rows render as text chosen by their class: a post shows its own text, and the loading row
    // shows the loading string.
    private val adapter = BaseRvAdapter().text(FeedSnippetType11Data::class.java) { it.text }.text(UniversalOverlayData::class.java) { getString(R.string.loading) }
    private lateinit var recyclerView: RecyclerView

    fun getAdapter() = adapter

    fun getRecyclerView() = recyclerView
}
