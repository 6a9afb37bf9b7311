/*
 * A RecyclerView holder for a checkbox row. bind stores the row's FeedbackCheckboxData, which
 * outside code can read but not set. It then sets a new ClickActionListener, built on this holder,
 * on the root view, replacing the previous one on each rebind. The Interaction may be null.
 */
package com.zomato.reviewsFeed.feedback.snippets.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.faq.views.ClickActionListener
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class FeedbackCheckboxSnippetVH(val view: View, val interaction: Interaction?) : RecyclerView.ViewHolder(view) {
    class FeedbackCheckboxData(val suffixIcon: IconData?) : UniversalRvData

    interface Interaction {
        fun onSuffixIconClicked(view: View, clickAction: ActionItemData, icon: IconData?)
    }

    var data: FeedbackCheckboxData? = null
        private set

    fun bind(data: FeedbackCheckboxData?) {
        this.data = data
        view.setOnClickListener(ClickActionListener(this, 28))
    }
}
