package com.library.zomato.ordering.order.ordersummary

import android.os.Bundle

/** The order summary's view: starts a reorder of the order that [extras] name. */
interface OrderSummaryView {
    fun startReorder(extras: Bundle)
}
