/*
 * Shows the data's title text and, on each bind, sets a fresh ThankYouClickListener built from
 * this view and the data. With null data the listener is removed, so the row no longer acts on an
 * earlier item.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.type1

import android.content.Context
import com.application.zomato.red.thankyoupage.viewholders.ThankYouClickListener
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class CrystalSnippetType1(context: Context) : ZTextView(context), DataBindable<CrystalSnippetDataType1> {
    var interaction: Interaction? = null

    interface Interaction {
        fun onCrystalSnippet1Clicked(data: CrystalSnippetDataType1)
    }

    override fun setData(data: CrystalSnippetDataType1?) {
        text = data?.title?.text
        setOnClickListener(data?.let { ThankYouClickListener(15, this, it) })
    }
}
