/*
 * The contract the order summary screen offers to callers: start a reorder from a bundle of
 * extras.
 */
package com.library.zomato.ordering.order.ordersummary

import android.os.Bundle

interface OrderSummaryView {
    fun startReorder(extras: Bundle)
}
