/*
 * Stacks a title above a bottom text taken from a ButtonData. The bottom text is made clickable
 * through a TypeFaqCardClickListener built from this view and that action.
 */
package com.zomato.ui.lib.organisms.snippets.rescards.v2type4

import android.content.Context
import android.widget.LinearLayout
import com.calvizo.calvizoCommonsKit.ui.snippets.typeFaqCard.TypeFaqCardClickListener
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class ZV2RestaurantCardType4Data(val title: String? = null, val bottomContainer: ButtonData? = null) : UniversalRvData

class ZV2RestaurantCardType4(context: Context, val interaction: Interaction?) : LinearLayout(context), DataBindable<ZV2RestaurantCardType4Data> {
    fun interface Interaction {
        fun onBottomContainerClicked(action: ActionItemData)
    }

    var currentData: ZV2RestaurantCardType4Data? = null
    private val title = ZTextView(context).also { addView(it) }
    private val bottom = ZTextView(context).also { addView(it) }

    init {
        // Orientation is set in init, after the property initializers have already added both
        // children. This does not change their order.
        orientation = VERTICAL
    }

    override fun setData(data: ZV2RestaurantCardType4Data?) {
        currentData = data
        title.text = data?.title
        bottom.text = data?.bottomContainer?.text
        // A null bottomContainer or action passes null, removing any listener left by an earlier
        // bind.
        bottom.setOnClickListener(data?.bottomContainer?.clickAction?.let { TypeFaqCardClickListener(18, this, it) })
    }
}
