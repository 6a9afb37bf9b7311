/*
 * A RecyclerView holder that carries an optional view model and binds items through it.
 */
package com.zomato.ui.atomiclib.utils.rv

import android.view.View
import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

open class ViewModelViewHolder<VM>(itemView: View, val viewModel: VM?) : UniversalAdapter.Holder(itemView) {
    /**
     * The view model takes the raw item first, so the view then binds the updated model, or the
     * item itself when there is no model.
     */
    @Suppress("UNCHECKED_CAST")
    open fun bind(item: Any?) {
        (viewModel as? DataBindable<Any?>)?.setData(item)
        (itemView as? DataBindable<Any?>)?.setData(viewModel ?: item)
    }
}
