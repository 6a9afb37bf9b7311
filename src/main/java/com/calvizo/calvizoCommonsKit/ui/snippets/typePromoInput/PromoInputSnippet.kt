/*
 * A single text view. setData shows the promo title and installs a click listener that holds this
 * snippet and the data. onPromoInputClicked resolves the data's action against this view's
 * context.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.typePromoInput

import android.content.Context
import com.application.zomato.faq.views.SwitchingClickListener
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class PromoInputSnippet(context: Context) : ZTextView(context), DataBindable<PromoInputData> {
    override fun setData(data: PromoInputData?) {
        text = data?.title?.text
        // Null data installs a null listener, so rebinding to null drops the previous row's
        // listener.
        setOnClickListener(data?.let { SwitchingClickListener(1, this, it) })
    }

    /**
     * A null clickAction is passed to the resolver unchanged.
     */
    fun onPromoInputClicked(data: PromoInputData) = ActionItemResolver.resolve(data.clickAction, context)
}
