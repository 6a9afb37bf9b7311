/*
 * A text snippet over Data holding a title and a click action. TextSnippet gets one lambda that
 * reads the title and one that wraps its argument in an ActionClickListener.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type26

import android.content.Context
import com.application.zomato.feedingindia.cartPage.view.ActionClickListener
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.TextSnippet
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class ImageTextType26View(context: Context, val interaction: Interaction?) : TextSnippet<ImageTextType26View.Data>(context, { it.title }, { ActionClickListener(it, 29) }) {
    class Data(val title: String?, val clickAction: ActionItemData?) : UniversalRvData

    interface Interaction {
        fun onImageTextType26ItemClicked(data: Data?)
    }

    // Returns the inherited item as the bound Data.
    val data get() = item
}
