/*
 * One stored active order: its id, which is the table key, and optional data text.
 */
package com.zomato.android.zcommons.aerobar.database

class ActiveOrderTable(val orderId: String, val data: String?)
