// Stand-in for Firestore's renamed function type.
package com.google.firebase.firestore.util

interface f_2<T, R> {
    fun apply(input: T): R
}
