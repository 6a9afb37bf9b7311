/*
 * A single-method callback, usable as a lambda, for taps on bill items.
 */
package com.library.zomato.ordering.order.ordersummary

fun interface BillItemCallback {
    fun onBillItemClicked(billItemType: String?)
}
