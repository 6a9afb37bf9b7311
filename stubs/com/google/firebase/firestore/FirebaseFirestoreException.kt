// Stand-in for Firestore's error type.
package com.google.firebase.firestore

/**
 * Carries only a message, without the error code that Firestore's exception holds.
 */
class FirebaseFirestoreException(message: String) : Exception(message)
