// Stand-in for Firestore's renamed event listener wrapper and query target.
package com.google.firebase.firestore.core

import com.google.firebase.firestore.FirebaseFirestoreException

class c_2<T>(@JvmField val b: a_2<T>) {
    @JvmField
    var c = false

    interface a_2<T> {
        fun a(value: T?, error: FirebaseFirestoreException?)
    }
}

data class s(val path: String)
