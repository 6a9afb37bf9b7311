/*
 * A button whose label joins an icon string and a text. The bound data is kept in snippetData, and
 * the click dispatcher is attached once in init rather than on every bind.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typebuttonandicon

import android.content.Context
import com.application.zomato.language.sideProfile.genericFormV2.ClickDispatcher
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class ButtonAndIconSnippetData(val text: String? = null, val icon: String? = null, val clickAction: ActionItemData? = null) : UniversalRvData

class ButtonAndIconSnippet(context: Context, val buttonAndIconInteraction: Interaction?) : ZButton(context), DataBindable<ButtonAndIconSnippetData> {
    interface Interaction {
        fun onTypeButtonClicked(data: ButtonAndIconSnippetData?)
    }

    var snippetData: ButtonAndIconSnippetData? = null

    init {
        setOnClickListener(ClickDispatcher(this, 8))
    }

    override fun setData(data: ButtonAndIconSnippetData?) {
        snippetData = data
        // Null parts are dropped before joining. Icon ic with text Add gives "ic Add", text alone
        // gives "Add", and both null give an empty label.
        text = listOfNotNull(data?.icon, data?.text).joinToString(" ")
    }
}
