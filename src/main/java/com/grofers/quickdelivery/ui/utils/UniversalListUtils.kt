/*
 * Binds a RecyclerView to a LiveData stream of rows: observeListUpdates sets the item view cache
 * size once, then replaces the adapter's items with each list emitted while owner is active.
 */
package com.grofers.quickdelivery.ui.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.BaseRvAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

object UniversalListUtils {
    class ListBinding(val recyclerView: RecyclerView)

    @JvmStatic
    fun observeListUpdates(binding: ListBinding, owner: LifecycleOwner, listener: Any?, updates: LiveData<List<UniversalRvData>>, cacheSize: Int) {
        binding.recyclerView.setItemViewCacheSize(cacheSize)
        /**
         * The adapter must already be a BaseRvAdapter when the first list arrives, or the cast
         * throws.
         */
        updates.observe(owner) { (binding.recyclerView.adapter as BaseRvAdapter).setItems(it) }
    }
}
