/*
 * Text view bound to a bill row. It joins the non-null title and value with two spaces, so "Tax"
 * with a null value gives "Tax". Clicks go to an ActionDispatchClickListener holding this view and
 * the row.
 */
package com.library.zomato.ordering.deprecated.billInfo

import android.content.Context
import com.calvizo.calvizoCommonsKit.ui.snippets.orderrefund.ActionDispatchClickListener
import com.library.zomato.ordering.order.ordersummary.BillItemCallback
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.utils.rv.helper.DataBindable

class BillInfoView(context: Context, val billItemCallback: BillItemCallback?) : ZTextView(context), DataBindable<BillItemData> {
    override fun setData(data: BillItemData?) {
        text = listOfNotNull(data?.title, data?.value).joinToString("  ")
        setOnClickListener(ActionDispatchClickListener(3, this, data))
    }
}
