package com.library.zomato.ordering.order.history.recyclerview.data

/** A past or active order in the history: its id ([tabId]) and title. */
class OrderItemCardData(val tabId: String?, val title: String?, val isActive: Boolean = false)
