// Stands in for Firestore's Assert, its hard assertion renamed b.
package com.google.firebase.firestore.util

object Assert {
    @JvmStatic
    fun b(condition: Boolean, format: String, vararg args: Any?) = b(condition, String.format(format, *args))

    @JvmStatic
    fun b(condition: Boolean, message: String) {
        if (!condition) throw AssertionError("INTERNAL ASSERTION FAILED: $message")
    }
}
