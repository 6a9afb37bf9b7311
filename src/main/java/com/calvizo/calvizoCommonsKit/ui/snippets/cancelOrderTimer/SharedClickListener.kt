/*
 * Click listener that resolves the status page bottom button's action with the clicked view's
 * context; missing data or a missing button passes a null action.
 */
package com.calvizo.calvizoCommonsKit.ui.snippets.cancelOrderTimer

import android.view.View
import com.library.zomato.ordering.utils.ActionItemResolver
import com.zomato.dining.zomatoPayV3.statusPage.data.ZPayDiningStatusPageBottomContainer

class SharedClickListener(private val type: Int, private val owner: Any, private val data: ZPayDiningStatusPageBottomContainer?) : View.OnClickListener {
    override fun onClick(v: View) = ActionItemResolver.resolve(data?.button?.clickAction, v.context)
}
