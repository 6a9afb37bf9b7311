package com.zomato.android.zcommons.aerobar.database

/** A row of the local store of active orders: the order's id and what is known of it, when anything is. */
class ActiveOrderTable(val orderId: String, val data: String?)
