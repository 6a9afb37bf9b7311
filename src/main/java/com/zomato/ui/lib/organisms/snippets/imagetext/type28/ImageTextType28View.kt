/*
 * Holds a title and a click action for a type 28 row and binds them into a framed title view. The
 * only click listener is set once at construction: a DrawerClickListener given the Interaction and
 * this view. Each bind just swaps itemData and the text. itemData can be read from outside but is
 * written only here.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type28

import android.content.Context
import android.widget.FrameLayout
import com.application.zomato.user.drawer.DrawerClickListener
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable
import java.io.Serializable

class ImageTextSnippetDataType28(val title: String? = null, val clickAction: ActionItemData? = null) : Serializable, UniversalRvData

class ImageTextType28View(context: Context, interaction: Interaction?) : FrameLayout(context), DataBindable<ImageTextSnippetDataType28> {
    interface Interaction {
        fun onType28ItemClicked(data: ImageTextSnippetDataType28?)
    }

    val title = ZTextView(context)
    var itemData: ImageTextSnippetDataType28? = null
        private set

    init {
        addView(title)
        setOnClickListener(DrawerClickListener(11, interaction, this))
    }

    override fun setData(data: ImageTextSnippetDataType28?) {
        itemData = data
        title.text = data?.title
    }
}
