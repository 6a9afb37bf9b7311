// Stands in for Firestore's Stream: the states of a server stream.
package com.google.firebase.firestore.remote

interface Stream {
    enum class State { Initial, Open, Error, Backoff }
}
