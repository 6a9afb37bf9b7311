package com.zomato.ui.atomiclib.utils.rv.adapter

import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.text.TextData
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.R
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import com.zomato.ui.atomiclib.utils.rv.helper.PayloadBindable

/** Each item class is a view type, made by [createView] or by its own [holder]. */
open class UniversalAdapter(
    private val createView: (parent: ViewGroup, itemClass: Class<out UniversalRvData>) -> View
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    open class Holder(view: View) : RecyclerView.ViewHolder(view) {
        @Suppress("UNCHECKED_CAST")
        fun bindItem(item: UniversalRvData) {
            (itemView as? DataBindable<UniversalRvData>)?.setData(item)
        }
    }

    val items: MutableList<UniversalRvData> = mutableListOf()
    private val viewTypes = mutableListOf<Class<out UniversalRvData>>()
    private val holders = HashMap<Class<*>, Pair<(ViewGroup) -> RecyclerView.ViewHolder, (RecyclerView.ViewHolder, Any) -> Unit>>()

    @Suppress("UNCHECKED_CAST")
    fun <D : UniversalRvData, H : RecyclerView.ViewHolder> holder(itemClass: Class<D>, create: (ViewGroup) -> H, bind: H.(D) -> Unit) = apply {
        holders[itemClass] = create to { holder, item -> (holder as H).bind(item as D) }
    }

    fun setData(data: List<UniversalRvData>) {
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    fun clearItems() {
        val count = items.size
        items.clear()
        notifyItemRangeRemoved(0, count)
    }

    fun addItems(data: List<UniversalRvData>) {
        items.addAll(data)
        notifyItemRangeInserted(items.size - data.size, data.size)
    }

    fun getItem(position: Int): UniversalRvData? = items.getOrNull(position)

    enum class LoadMoreRequestState { STARTED, FINISHED, FAILED, ERROR }

    companion object {
        fun textRows() = UniversalAdapter { parent, _ -> View(parent.context) }.holder(TextData::class.java, { Holder(ZTextView(it.context)) }) { (itemView as ZTextView).text = it.text }
    }

    class LoadMoreData(val state: LoadMoreRequestState) : UniversalRvData

    init {
        holder(LoadMoreData::class.java, { Holder(TextView(it.context)) }) {
            (itemView as TextView).setText(if (it.state == LoadMoreRequestState.STARTED) R.string.loading_more else R.string.load_more_failed)
        }
    }

    fun setLoadMoreRequestState(state: LoadMoreRequestState) {
        items.removeAll { it is LoadMoreData }
        if (state != LoadMoreRequestState.FINISHED) items.add(LoadMoreData(state))
        notifyDataSetChanged()
    }

    fun updateLoadMoreState(state: LoadMoreRequestState) = setLoadMoreRequestState(state)

    fun appendItems(data: List<UniversalRvData>) {
        items.addAll(items.indexOfFirst { it is LoadMoreData }.takeIf { it >= 0 } ?: items.size, data)
        notifyDataSetChanged()
    }

    fun addItem(position: Int, item: UniversalRvData) {
        items.add(position, item)
        notifyItemInserted(position)
    }

    fun addItems(position: Int, data: List<UniversalRvData>) {
        items.addAll(position, data)
        notifyItemRangeInserted(position, data.size)
    }

    fun removeItems(position: Int, count: Int) {
        repeat(count) { items.removeAt(position) }
        notifyItemRangeRemoved(position, count)
    }

    fun updateItem(position: Int, item: UniversalRvData) {
        items[position] = item
        notifyItemChanged(position)
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        val itemClass = items[position].javaClass
        if (itemClass !in viewTypes) viewTypes.add(itemClass)
        return viewTypes.indexOf(itemClass)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        viewTypes[viewType].let { holders[it]?.first?.invoke(parent) ?: Holder(createView(parent, it)) }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        holders[item.javaClass]?.second?.invoke(holder, item) ?: (holder as Holder).bindItem(item)
    }

    fun i(position: Int, payload: Any?) = notifyItemChanged(position, payload)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        val view = holder.itemView as? PayloadBindable
        if (payloads.isEmpty() || view == null) onBindViewHolder(holder, position) else payloads.forEach(view::applyPayload)
    }
}
