/*
 * Shows a title beside an optional right button. Right-button taps go to a DrawerClickListener
 * carrying the bound data and this view.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type37

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import com.application.zomato.user.drawer.DrawerClickListener
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import java.io.Serializable

class V2ImageTextSnippetDataType37(val title: String? = null, val rightButton: ButtonData? = null) : Serializable, UniversalRvData

class V2ImageTextSnippetType37View(context: Context, val interaction: Interaction?) : LinearLayout(context), DataBindable<V2ImageTextSnippetDataType37> {
    interface Interaction {
        fun onV2ImageTextSnippetType37RightButtonClicked(clickAction: ActionItemData?)
    }

    val title = ZTextView(context)
    val rightButton = ZTextView(context)

    init {
        // Zero width with weight 1 lets the title take all the room the button leaves.
        addView(title, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
        addView(rightButton)
    }

    override fun setData(data: V2ImageTextSnippetDataType37?) {
        // Binding null leaves the previous text, visibility and listener in place.
        data ?: return
        title.text = data.title
        rightButton.text = data.rightButton?.text
        // A missing rightButton is hidden with GONE, so the title gets its width too. Any
        // ButtonData shows the button, even one with null text.
        rightButton.visibility = if (data.rightButton == null) View.GONE else View.VISIBLE
        rightButton.setOnClickListener(DrawerClickListener(12, data, this))
    }
}
