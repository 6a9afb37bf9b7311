/*
 * Wraps a list view in a column with a ProgressBar passed first; loaderView is that first child.
 */
package com.zomato.library.locations.address.v2.rv

import android.view.View
import android.widget.ProgressBar
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.column

class AddressListViewHolder(list: View) : RecyclerView.ViewHolder(column(list.context, ProgressBar(list.context), list)) {
    val loaderView: View = (itemView as android.view.ViewGroup).getChildAt(0)
}
