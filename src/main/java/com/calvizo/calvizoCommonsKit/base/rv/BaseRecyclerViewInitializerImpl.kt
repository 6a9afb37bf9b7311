/*
 * Sets the list's layout manager and adapter at construction, then sends each added callback
 * through LiveData to an observer bound to the owner.
 */
package com.calvizo.calvizoCommonsKit.base.rv

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.bookmarks.views.actionsheets.LiveDataDispatcher
import com.calvizo.calvizoCommonsKit.base.BaseRvInitCallback

/** Sets up a screen's list and tells each callback added. */
class BaseRecyclerViewInitializerImpl(val recyclerView: RecyclerView, adapter: RecyclerView.Adapter<*>, owner: LifecycleOwner) {
    /**
     * Keeps only the latest value, so callbacks added while the owner is inactive collapse into
     * the last one.
     */
    private val callbacks = MutableLiveData<BaseRvInitCallback>()

    init {
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = adapter
        callbacks.observe(owner, LiveDataDispatcher(this, 10))
    }

    fun addCallback(callback: BaseRvInitCallback) {
        callbacks.value = callback
    }
}
