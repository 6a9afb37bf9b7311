/*
 * Shows an error item's title as red text.
 */
package com.zomato.library.locations.search.recyclerview.views

import android.content.Context
import com.application.zomato.R
import com.zomato.library.locations.search.recyclerview.viewmodel.ErrorItemVM
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class ErrorItemView(context: Context) : ZTextView(context), DataBindable<ErrorItemVM> {
    init {
        // The colour is set once at creation; setData changes only the text, which is null when
        // data or item is null.
        setTextColor(context.getColor(R.color.sushi_red_500))
    }

    override fun setData(data: ErrorItemVM?) {
        text = data?.item?.title
    }
}
