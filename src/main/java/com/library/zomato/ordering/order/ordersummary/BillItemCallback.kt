package com.library.zomato.ordering.order.ordersummary

/** Hears a click on a bill's line, by the line's type. */
fun interface BillItemCallback {
    fun onBillItemClicked(billItemType: String?)
}
