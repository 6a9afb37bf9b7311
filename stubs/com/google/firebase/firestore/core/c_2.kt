// Stand-in for Firestore's renamed event listener wrapper, which stops delivering once muted, and its renamed query target.
package com.google.firebase.firestore.core

import com.google.firebase.firestore.FirebaseFirestoreException

class c_2<T>(@JvmField val b: a_2<T>) {
    /** Muted: no more events are delivered. */
    @JvmField
    var c = false

    interface a_2<T> {
        fun a(value: T?, error: FirebaseFirestoreException?)
    }
}

/** A query's target: the collection path it reads. */
data class s(val path: String)
