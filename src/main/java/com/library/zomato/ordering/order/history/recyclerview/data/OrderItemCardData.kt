/*
 * One order in the history list; isActive defaults to false and resId to 0.
 */
package com.library.zomato.ordering.order.history.recyclerview.data

class OrderItemCardData(val tabId: String?, val title: String?, val isActive: Boolean = false, val resId: Int = 0)
