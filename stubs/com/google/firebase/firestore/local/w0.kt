// Stand-in for Firestore's renamed local schema, which upgrades the database it holds.
package com.google.firebase.firestore.local

import android.database.sqlite.SQLiteDatabase

class w0(@JvmField val a: SQLiteDatabase)
