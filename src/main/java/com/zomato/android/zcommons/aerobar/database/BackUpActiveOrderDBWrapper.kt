/*
 * SQLite store of active orders in one table keyed by order id. saveActiveOrders replaces the
 * whole table inside a transaction, so a failure partway through rolls back to the previous rows.
 * getActiveOrders reads every row.
 */
package com.zomato.android.zcommons.aerobar.database

import android.content.ContentValues
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

class BackUpActiveOrderDBWrapper(val context: Context) : SQLiteOpenHelper(context, "active_orders.db", null, 1) {
    override fun onCreate(db: SQLiteDatabase) = db.execSQL("CREATE TABLE active_orders (order_id TEXT PRIMARY KEY, data TEXT)")

    override fun onUpgrade(db: SQLiteDatabase, oldVersion: Int, newVersion: Int) = Unit

    fun saveActiveOrders(orders: List<ActiveOrderTable>) = writableDatabase.run {
        beginTransaction()
        try {
            delete("active_orders", null, null)
            // insert returns -1 instead of throwing when an id repeats, so a list with repeated
            // ids keeps the first one and the transaction still commits.
            orders.forEach { insert("active_orders", null, ContentValues().apply { put("order_id", it.orderId); put("data", it.data) }) }
            setTransactionSuccessful()
        } finally {
            endTransaction()
        }
    }

    fun getActiveOrders(): List<ActiveOrderTable> = readableDatabase.query("active_orders", null, null, null, null, null, null).use {
        // generateSequence stops at the first null, which happens when the cursor runs out. use
        // closes the cursor even if reading fails.
        generateSequence { if (it.moveToNext()) ActiveOrderTable(it.getString(0), it.getString(1)) else null }.toList()
    }
}
