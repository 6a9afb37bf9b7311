package com.library.zomato.ordering.menucart.rv.viewholders

import android.view.ViewGroup
import android.widget.LinearLayout
import com.application.zomato.feedingindia.cartPage.view.ViewClickDispatcher
import androidx.recyclerview.widget.RecyclerView
import com.application.zomato.faq.views.ClickActionListener
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.button.ButtonData

/** The cart's savings row; its right and bottom buttons go to [interaction], tracked. */
class SavingsViewHolder(parent: ViewGroup, val interaction: Interaction?) : RecyclerView.ViewHolder(LinearLayout(parent.context)) {
    /** The savings and the button that applies them, by the loader it shows ([loaderSourceId]), and the button below them. */
    class SavingsData(val rightButtonData: ButtonData?, val loaderSourceId: String?, val bottomButtonData: ButtonData? = null)

    interface Interaction {
        fun onRightButtonClicked(buttonData: ButtonData?, loaderSourceId: String?)

        fun onBottomButtonClicked(buttonData: ButtonData?)
    }

    var data: SavingsData? = null
        private set
    val savingsData get() = data
    private val rightButton = ZButton(parent.context)
    private val bottomButton = ZButton(parent.context).apply { setOnClickListener(ViewClickDispatcher(this@SavingsViewHolder, 15)) }

    init {
        (itemView as LinearLayout).apply { orientation = LinearLayout.VERTICAL; addView(rightButton); addView(bottomButton) }
    }

    fun bind(data: SavingsData) {
        this.data = data
        rightButton.text = data.rightButtonData?.text
        rightButton.setOnClickListener(ClickActionListener(this, 14))
        bottomButton.text = data.bottomButtonData?.text
    }
}
