package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.faq.views.ClickActionListener
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.button.ButtonData

/** The cart's savings row; its button goes to [interaction], tracked. */
class SavingsViewHolder(parent: ViewGroup, val interaction: Interaction?) : RecyclerView.ViewHolder(ZButton(parent.context)) {
    /** The savings and the button that applies them, by the loader it shows ([loaderSourceId]). */
    class SavingsData(val rightButtonData: ButtonData?, val loaderSourceId: String?)

    interface Interaction {
        fun onRightButtonClicked(buttonData: ButtonData?, loaderSourceId: String?)
    }

    var data: SavingsData? = null
        private set

    fun bind(data: SavingsData) {
        this.data = data
        (itemView as ZButton).text = data.rightButtonData?.text
        itemView.setOnClickListener(ClickActionListener(this, 14))
    }
}
