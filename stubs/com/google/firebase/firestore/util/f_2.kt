// Stand-in for Firestore's renamed Function: maps a query's row to what it holds.
package com.google.firebase.firestore.util

interface f_2<I, O> {
    fun apply(input: I): O
}
