package com.zomato.ui.lib.organisms.snippets.imagetext.type26

import android.content.Context
import com.application.zomato.feedingindia.cartPage.view.ActionClickListener
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

/** A snippet's title; a tap hands its data to [interaction]. */
class ImageTextType26View(context: Context, val interaction: Interaction?) : ZTextView(context), DataBindable<ImageTextType26View.Data> {
    class Data(val title: String?, val clickAction: ActionItemData?) : UniversalRvData

    interface Interaction {
        fun onImageTextType26ItemClicked(data: Data?)
    }

    @JvmField
    var data: Data? = null

    init {
        setOnClickListener(ActionClickListener(this, 29))
    }

    override fun setData(data: Data?) {
        this.data = data
        text = data?.title
    }
}
