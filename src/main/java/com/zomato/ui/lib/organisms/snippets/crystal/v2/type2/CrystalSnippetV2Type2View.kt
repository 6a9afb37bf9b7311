/*
 * Shows a ZButton labeled with the data's right button text. Unlike the DataBindable views,
 * setData here is a plain method. The ActionClickListener is set once at construction, and
 * @JvmField exposes data to Java as a plain field.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.v2.type2

import android.content.Context
import com.application.zomato.feedingindia.cartPage.view.ActionClickListener
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData

class CrystalSnippetV2Type2View(context: Context) : ZButton(context) {
    class Data(val rightButton: ButtonData?)

    interface Interaction {
        fun onCrystalSnippetV2Type2Clicked(action: ActionItemData?)
    }

    @JvmField
    var data: Data? = null
    var interaction: Interaction? = null

    init {
        setOnClickListener(ActionClickListener(this, 27))
    }

    fun setData(data: Data?) {
        this.data = data
        text = data?.rightButton?.text
    }
}
