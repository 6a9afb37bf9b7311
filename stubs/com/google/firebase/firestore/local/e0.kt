// Stand-in for Firestore's renamed SQLite mutation queue: g decodes a stored batch of writes.
package com.google.firebase.firestore.local

class e0 {
    class Batch(val batchId: Int, val mutations: String)

    /**
     * Decodes plain UTF-8 text, not the protobuf batch Firestore stores.
     */
    fun g(batchId: Int, bytes: ByteArray) = Batch(batchId, bytes.decodeToString())
}
