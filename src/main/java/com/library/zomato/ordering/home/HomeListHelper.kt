/*
 * Removes or replaces one snippet in an adapter, found by equality, and notifies only that
 * position. For example, with items [A, B, C] and snippet B with no update, index 1 is removed.
 */
package com.library.zomato.ordering.home

import com.zomato.ui.atomiclib.utils.rv.adapter.UniversalAdapter
import com.zomato.ui.lib.data.action.RemoveOrUpdateTabSnippetItemActionData

object HomeListHelper {
    @JvmStatic
    fun removeOrUpdateTabSnippetItem(adapter: UniversalAdapter?, data: RemoveOrUpdateTabSnippetItemActionData?) {
        // A null adapter, item list, data or snippet ends the call without any change.
        val position = adapter?.items?.indexOf(data?.snippet ?: return) ?: return
        if (position < 0) return
        val updated = data.updatedSnippet
        if (updated == null) {
            adapter.items.removeAt(position)
            adapter.notifyItemRemoved(position)
        } else {
            adapter.items[position] = updated
            adapter.notifyItemChanged(position)
        }
    }
}
