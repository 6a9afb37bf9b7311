// Stand-in for Tink's renamed secret bytes: a copy of a key's bytes.
package com.google.crypto.tink.util

class a_2 private constructor(private val bytes: ByteArray) {
    fun size() = bytes.size

    fun toByteArray(): ByteArray = bytes.copyOf()

    companion object {
        // Takes no SecretKeyAccess, which Tink's SecretBytes requires.
        @JvmStatic
        fun a(bytes: ByteArray) = a_2(bytes.copyOf())
    }
}
