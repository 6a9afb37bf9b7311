// Stand-in for Firestore's renamed SQLite schema step: the local store's database (a).
package com.google.firebase.firestore.local

import android.database.sqlite.SQLiteDatabase

class w0(@JvmField val a: SQLiteDatabase)
