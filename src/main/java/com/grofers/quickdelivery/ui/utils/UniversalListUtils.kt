package com.grofers.quickdelivery.ui.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.BaseRvAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

object UniversalListUtils {
    /** A list screen's list. */
    class ListBinding(val recyclerView: RecyclerView)

    /** Shows each list that [updates] posts in [binding]'s list, whose adapter is BaseRvAdapter; [cacheSize] rows are kept off screen. */
    @JvmStatic
    fun observeListUpdates(binding: ListBinding, owner: LifecycleOwner, listener: Any?, updates: LiveData<List<UniversalRvData>>, cacheSize: Int) {
        binding.recyclerView.setItemViewCacheSize(cacheSize)
        updates.observe(owner) { (binding.recyclerView.adapter as BaseRvAdapter).setItems(it) }
    }
}
