/*
 * A card built on TextSnippet. The first lambda picks the title to show from Data, and the second
 * builds the click listener from the view. Interaction is the host callback type, and cardData
 * exposes the item the base class holds.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typeaspirationcard

import android.content.Context
import com.application.zomato.feedingindia.cartPage.view.ViewClickDispatcher
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.TextSnippet
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

class AspirationCardView(context: Context, val interaction: Interaction?) : TextSnippet<AspirationCardView.Data>(context, { it.title }, { ViewClickDispatcher(it, 8) }) {
    class Data(val title: String?, val clickAction: ActionItemData?) : UniversalRvData

    interface Interaction {
        fun onTypeBaseProductCardItemClicked(data: Data?)
    }

    val cardData get() = item
}
