package com.zomato.ui.atomiclib.utils.rv.mvvm

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.zcommons.recyclerview.RecyclerItem
import com.zomato.ui.atomiclib.utils.rv.ViewModelViewHolder
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter

abstract class RecyclerViewAdapter<T : RecyclerItem> : UniversalAdapter({ parent, _ -> View(parent.context) }) {
    abstract fun onCreateViewHolder(parent: RecyclerView, viewType: Int): ViewModelViewHolder<*>

    fun setItems(list: List<T>) = setData(list)

    override fun getItemViewType(position: Int): Int = (items[position] as RecyclerItem).type

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder = onCreateViewHolder(parent as RecyclerView, viewType)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ViewModelViewHolder<*>).bind(items[position])
    }
}
